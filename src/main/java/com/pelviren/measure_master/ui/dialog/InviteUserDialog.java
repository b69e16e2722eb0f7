/*
 * Shows the current user's invite code, an invite link and a QR code for that link, and lets the
 * user copy either or share the link to WeChat. As a Dialog subclass its views are inflated in
 * onCreate, which the first super.show() triggers. The overridden show() then styles the window
 * and refills the views from AccountManager each time it opens. The WeChat API object is a static
 * field registered in initView and used by the share sheet's buttons. The share sheet and its
 * request are built on first use and reused after.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.image.QRCodeUtil;
import com.pelviren.measure_master.util.wxutil.Util;

import java.util.Objects;

public class InviteUserDialog extends Dialog implements View.OnClickListener {

    /**
     * Base link; both the displayed link and the QR code append ?inviteCode= to it.
     */
    private String mShareUrl = "http://mobile.example/register.html";
    private TextView tvInviteCode;
    private TextView tvCopyInviteCode;
    private TextView tvLink;
    private TextView tvCopyLink;
    private ImageView ivQrcode;
    private Button btnBack;
    private LinearLayout llWechatInvite;
    private Context mContext;
    /**
     * Built on the first WeChat tap and kept, so the link captured then is the one every later
     * share sends.
     */
    private Dialog shareDialog;
    private LatteDelegate mDelegate;
    private TextView tvContent;

    /**
     * The delegate supplies the dialog's context and, later, the resources for the share thumbnail
     * and sheet width.
     */
    public InviteUserDialog(LatteDelegate delegate) {

        super(delegate.getContext(), R.style.normal_dialog);
        mContext = delegate.getContext();
        this.mDelegate = delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Assigns the static iwxapi on each onCreate; the share buttons' null checks depend on
        // this having run.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invite_user, null);
        setContentView(view);
        tvInviteCode = view.findViewById(R.id.tv_invite_code);
        tvCopyInviteCode = view.findViewById(R.id.tv_copy_invite_code);
        ivQrcode = view.findViewById(R.id.iv_qrcode);
        tvLink = view.findViewById(R.id.tv_link);
        tvCopyLink = view.findViewById(R.id.tv_copy_link);
        btnBack = view.findViewById(R.id.btn_back);
        llWechatInvite = view.findViewById(R.id.ll_wechat_invite);
        tvContent = view.findViewById(R.id.tv_content);

        tvCopyLink.setOnClickListener(this);
        tvCopyInviteCode.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        llWechatInvite.setOnClickListener(this);
        // Unlike the other dialogs in this package, Back and outside taps close this one.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // super.show() comes first because on the first call it triggers onCreate, which inflates
        // the views that initData writes to.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        initData();
    }

    private void initData() {
        // Read on every show, so a changed invite code or agency flag appears the next time the
        // dialog opens.
        UserProfile userProfile = AccountManager.getCurrentUser();
        String inviteCode = userProfile.getInvite_code();
        if (!TextUtils.isEmpty(inviteCode)) {
            tvInviteCode.setText(inviteCode);
        }
        if (TextUtils.isEmpty(mShareUrl)) {
            Log.i("AAAA", "链接为空");
        } else {
            // With no code the link ends in "?inviteCode="; with code X1 it ends in
            // "?inviteCode=X1".
            tvLink.setText(mShareUrl + "?inviteCode=" + (inviteCode == null ? "" : inviteCode));
        }
        if (TextUtils.isEmpty(inviteCode)) {
            inviteCode = "";
        }
        // The QR code always encodes the base URL plus the parameter, even when the code is empty,
        // at 800x800 px with QR error-correction level "H".
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(mShareUrl + "?inviteCode=" + inviteCode, 800, 800,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                null, 0.2F);
        ivQrcode.setImageBitmap(bitmap);
        // An agency flag of 1 selects the proxy invite text; any other value selects the ordinary
        // user text.
        if (userProfile.getIs_agency()==1){
            tvContent.setText(mContext.getString(R.string.proxy_invite));
        }else {
            tvContent.setText(mContext.getString(R.string.user_invite));
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                dismiss();
                break;
            case R.id.ll_wechat_invite:
                if (TextUtils.isEmpty(mShareUrl)) {
                    ToastUtils.showLong("您还没有链接");
                } else {
                    // compandLink adds the parameter only when a code exists, so with no code the
                    // shared link has no parameter while the displayed one ends in "?inviteCode=".
                    String compandLink = compandLink(mShareUrl);
                    shareLink(compandLink);
                }
                break;
            case R.id.tv_copy_invite_code:
                // Copies the label's current text rather than the profile's code; a blank label
                // gives the missing-code toast instead.
                String inviteCode = tvInviteCode.getText().toString().trim();
                if (!TextUtils.isEmpty(inviteCode)) {
                    ClipboardUtils.copyText(inviteCode);
                    ToastUtils.showLong("已经将信息保存到剪切板");
                } else {
                    ToastUtils.showLong("您还没有邀请码");
                }
                break;
            case R.id.tv_copy_link:
                // The copied text is the link as initData last built it.
                String link = tvLink.getText().toString().trim();
                if (!TextUtils.isEmpty(link)) {
                    ClipboardUtils.copyText(link);
                    ToastUtils.showLong("已经将信息保存到剪切板");
                } else {
                    ToastUtils.showLong("您还没有链接");
                }
                break;
        }
    }

    /**
     * Returns null with a toast for an empty link; otherwise the link plus ?inviteCode=X1 for a
     * code X1, or the link unchanged when the code is empty or there is no current user.
     */
    private String compandLink(String link) {
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showLong("邀请链接出错了");
            return null;
        }
        UserProfile userProfile = AccountManager.getCurrentUser();
        if (userProfile != null) {
            String inviteCode = userProfile.getInvite_code();
            if (!TextUtils.isEmpty(inviteCode)) {
                link += "?inviteCode=" + inviteCode;
            }
        } else {
            Log.i("AAAA", "should not happend");
        }
        return link;
    }


    /**
     * Static, so it is shared by all instances and outlives any one dialog; set in initView.
     */
    private static IWXAPI iwxapi; //微信 API
    private void shareLink(String link) {
        if (shareDialog == null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = link;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "邀您注册";
            msg.description = "测量大师:\n让测量安装一步到位。";
            Bitmap thumb = BitmapFactory.decodeResource(mDelegate.getResources(), R.mipmap.wechat_share);
            // Scales the thumbnail to 120x150 and recycles the source bitmap (the true flag)
            // before it becomes the message's thumbData.
            Bitmap result = ImageUtils.compressByScale(thumb, 120, 150, true);
            msg.thumbData = Util.bmpToByteArray(result, true);

            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
            shareDialog.setContentView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Forces the sheet to the full display width in pixels.
            layoutParams.width = mDelegate.getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);

            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            // One request object serves both buttons; each tap only sets its scene before sending.
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Computed once when the sheet is built, so repeated shares reuse the same transaction
            // id.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            LinearLayout share_friend = view.findViewById(R.id.ll_share_friend);
            LinearLayout share_friend_circle = view.findViewById(R.id.ll_share_friend_circle);
            share_friend.setOnClickListener(v -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // Fails fast with a NullPointerException carrying this message if iwxapi was never
                // set.
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
            });

            share_friend_circle.setOnClickListener(v -> {
                // The timeline scene posts to WeChat Moments rather than to a single chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
            });
        }
        shareDialog.show();
    }

    private String buildTransaction(final String type) {
        // The id is the type followed by the current time in milliseconds, e.g. "measure_master"
        // plus that number; a null type gives the milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
