/*
 * Share screen for an invite code. The code comes from the arguments, and onBindView shows it with
 * the current user's name and avatar. Buttons snapshot the layout: the whole layout is saved as a
 * JPEG in the DCIM folder and announced to the media scanner, and the share area is sent to a
 * WeChat chat or to the timeline. Other buttons copy the code or go back. A WeChat API client is
 * created and registered each time the view is bound.
 */
package com.pelviren.measure_master.delegate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.wxutil.WeChatShareUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import me.yokeyword.fragmentation.ISupportFragment;

public class BillShareDelegate extends LatteDelegate {
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.ll_share_friend)
    LinearLayout llShareFriend;

    @BindView(R.id.ll_share_friend_circle)
    LinearLayout llShareFriendCircle;

    @BindView(R.id.ll_share_save)
    LinearLayout llShareSave;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Static, so all instances share it; each onBindView replaces it.
     */
    private static IWXAPI iwxapi;
    private UserProfile mUser;
    /**
     * Avatar loads are cached on disk, show the default avatar while loading, are resized to 140
     * px and skip the fade animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    private String inviateCode;
    /**
     * Stores the code under the "inviateCode" key that onCreate reads back.
     */
    public static ISupportFragment newInstance(String inviateCode) {
        final Bundle args = new Bundle();
        BillShareDelegate fragment = new BillShareDelegate();
        args.putString("inviateCode", inviateCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviateCode = getArguments().getString("inviateCode");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_bill_share;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Creates the API client on the application context and registers the same app id string
        // with WeChat.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        mUser = AccountManager.getCurrentUser();
        String str = getString(R.string.share_bill_title);
        // share_bill_title is used as a format string, with the user's name filling its
        // placeholder.
        tvName.setText(String.format(str, mUser.getName()));
        Glide.with(getContext())
                .load(mUser.getAvatar())
                .apply(GLIDE_OPTIONS)
                .into(ivAvatar);
        tvInviteCode.setText(inviateCode);
    }

    @OnClick({R.id.ll_share_save, R.id.ll_share_friend, R.id.ll_share_friend_circle, R.id.tv_copy, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_save: // 保存分享
                // Saves a snapshot of llLayout, the full layout. The share buttons below capture
                // only llShare.
                Bitmap bitmap =  ImageUtils.view2Bitmap(llLayout);
                String path = PathUtils.getExternalDcimPath();
                // A millisecond timestamp name keeps repeated saves from overwriting each other
                // unless two happen in the same millisecond.
                String name = System.currentTimeMillis() + ".jpg";
                // On a failed write the toast shows and the break skips the media scan.
                if (!ImageUtils.save(bitmap, new File(path, name), Bitmap.CompressFormat.JPEG)) {
                    ToastUtils.showShort("保存失败！");
                    break;
                }
                // 通知图库刷新
                MediaScannerConnection.scanFile(getContext(),
                        new String[]{path+"/"+name}, new String[]{"image/jpeg"},
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                LogUtils.i(path + "  " + uri);
                            }
                        });
                // The success toast does not wait for the scan to finish.
                ToastUtils.showShort("保存成功！");

                break;
            case R.id.ll_share_friend: // 好友分享
                bitmap = ImageUtils.view2Bitmap(llShare);
                // The friend and timeline shares differ only in the scene constant passed to
                // sharePic.
                WeChatShareUtil.getInstance(getContext()).sharePic(bitmap, SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.ll_share_friend_circle: // 朋友圈
                bitmap =  ImageUtils.view2Bitmap(llShare);
                WeChatShareUtil.getInstance(getContext()).sharePic(bitmap, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.tv_copy: // 复制邀请码到剪切板
                ClipboardUtils.copyText(inviateCode);
                ToastUtils.showLong("复制到剪贴板");
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;

            default:break;

        }
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond time to type, for example "img" plus the millis; a null
        // type gives the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Measures v with EXACTLY specs, lays it out at the origin, and draws it over a white
     * ARGB_8888 bitmap of the resulting size. For example, width 720 and height 1280 give a
     * 720×1280 bitmap with white wherever the view draws nothing.
     */
    public Bitmap createBitmap3(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }
}
