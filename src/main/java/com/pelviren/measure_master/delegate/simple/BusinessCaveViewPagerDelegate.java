/*
 * Shows one measurement image as a pager page and lets the user save it to the gallery or share it
 * to WeChat. Both actions render the MarkShowView to a bitmap, stamp the logo near its lower-right
 * corner and write a JPEG into the DCIM folder. Saving then only asks the media scanner to index
 * the file, while sharing also uploads it and, on a successful reply, opens a bottom dialog whose
 * two entries send the local image to a chat or to Moments. The WeChat API object is created in
 * onBindView and kept in a static field, so sharing depends on onBindView having run first.
 */
package com.pelviren.measure_master.delegate.simple;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.measure.MarkShowView;
import com.pelviren.measure_master.util.wxutil.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 测量
 */
public class BusinessCaveViewPagerDelegate extends LatteDelegate implements MarkShowView.ActionListener {
    /**
     * Bound by ButterKnife from delegate_cave_viewpagerbusiness; markView is the source of every
     * saved or shared bitmap.
     */
    @BindView(R.id.mark_view)
    MarkShowView markView;
    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.banner_page)
    TextView bannerPage;

    //用于绑定微信
    private static IWXAPI iwxapi;
    /**
     * Caches both source and transformed images on disk and turns off the fade-in, so revisiting a
     * page shows the preview at once.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private String thumbUrl;
    /**
     * Only its size is read here, for the page counter; the parent passes the same list object to
     * every page.
     */
    private List<String> caveList = new ArrayList<>();
    private String userType;
    /**
     * One-based page number from the parent (index + 1), shown in the counter.
     */
    private int pos;
    /**
     * Kept in a field so onDestroyView can close a dialog that is still open.
     */
    private Dialog shareDialog;
    /**
     * Written by save() before it returns normally and read by onClick right after, so it holds
     * the result of the current save.
     */
    private boolean saveSucceeded;


    public BusinessCaveViewPagerDelegate(List<String> caveList, String thumbUrl, int pos, String userType) {
        this.thumbUrl = thumbUrl;
        this.caveList = caveList;
        this.pos = pos;
        this.userType = userType;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_viewpagerbusiness;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        //第二步：使用在app中已经注册过的appId创建api对象（如果没有，则设置一个appId）
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "WX_APP_ID_PLACEHOLDER", true);
        //第三步：注册api到微信
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        // The API object was just stored in a static field shared by all pages, so every page's
        // onBindView replaces it and the share buttons use the most recent one.
        markView.setOnActionListener(this);
        // Only a non-empty URL goes to the mark view; the Glide load below runs either way.
        if (!TextUtils.isEmpty(thumbUrl)) {
            markView.setImageLayer(thumbUrl);
        }
        Glide.with(getContext()).load(thumbUrl).apply(GLIDE_OPTIONS2).into(ivView);
        // With pos already one-based, the third of five images reads "3/5".
        bannerPage.setText(pos + "/" + caveList.size());
    }





    @OnClick({R.id.tv_save, R.id.tv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            // save() runs synchronously on this thread, so saveSucceeded is current by the time it
            // is checked below.
            case R.id.tv_save:
                //保存图片
                save();
                // The toast reflects what ImageUtils.save reported.
                if (saveSucceeded) {
                    ToastUtils.showShort("保存成功！");
                } else {
                    ToastUtils.showShort("保存失败！");
                }
                break;
            case R.id.tv_share:
                // Repeats save()'s render, watermark and write steps inline, keeping file2 for the
                // upload callback.
                Bitmap logoBitmap2 = ImageUtils.getBitmap(R.drawable.ic_dashi_logo);
                Bitmap infoBitmap2 = ImageUtils.view2Bitmap(markView);
                int logoBitmapWidth2 = logoBitmap2.getWidth();
                int logoBitmapHeight2 = logoBitmap2.getHeight();
                int infoBitmapWidth2 = infoBitmap2.getWidth();
                int infoBitmapHeight2 = infoBitmap2.getHeight();

                // The logo's top-left goes 50 px in from the right and 80 px up from the bottom: a
                // 1080x1920 view with a 200x100 logo puts it at (830, 1740). Alpha 255 is fully
                // opaque and false leaves the source bitmap unrecycled.
                infoBitmap2 = ImageUtils.addImageWatermark(infoBitmap2, logoBitmap2, infoBitmapWidth2 - logoBitmapWidth2 - 50, infoBitmapHeight2 - logoBitmapHeight2 - 80, 255, false);
                // The file name is the current epoch millisecond count plus .jpg, placed in the
                // public DCIM folder.
                String bitmapName2 = System.currentTimeMillis() + ".jpg";
                String savePath2 = PathUtils.getExternalDcimPath();
                File file2 = new File(savePath2, bitmapName2);
                // A failed write ends the share flow here, before scanning or uploading.
                if (!ImageUtils.save(infoBitmap2, file2, Bitmap.CompressFormat.JPEG)) {
                    ToastUtils.showShort("保存失败！");
                    break;
                }
                // Lets gallery apps see the new JPEG; the callback only logs the path and content
                // URI.
                MediaScannerConnection.scanFile(getContext(), new String[]{savePath2 + "/" + bitmapName2}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        LogUtils.i(path + "  " + uri);
                    }
                });
                // Uploads the watermarked file with a loader shown; only a successful reply moves
                // on to the share dialog, while an unsuccessful one shows the server message.
                RestClient.builder()
                        .url("/api/uploads")
                        .loader(getContext())
                        .file(file2)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // The reply can arrive after the page has been destroyed, so
                                // nothing is shown then.
                                if (isDestory) {
                                    return;
                                }
                                if (responseEntity.isSuccessful()) {
                                    JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                    String imgUrl2 = jsonObject.getString("src");
                                    showShareDialog(imgUrl2, file2.getAbsolutePath());
                                } else {
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            }
                        }).build().upload();
                break;
        }
    }

    // 分享弹窗

    private void showShareDialog(String imgUrl, String filePath) {
        // The file is decoded again only to make the thumbnail; the message itself carries
        // filePath, so the full image is read from disk.
        Bitmap shareBitmap = ImageUtils.getBitmap(filePath);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        WXImageObject wxImageObject = new WXImageObject();
        wxImageObject.setImagePath(filePath);
        wxMediaMessage.mediaObject = wxImageObject;
        wxMediaMessage.title = "测量大师";
        wxMediaMessage.description = "测量大师:\n让测量安装一步到位。";
        // Scaled to a fixed 200x200 with filtering, ignoring the original aspect ratio.
        Bitmap bmp = Bitmap.createScaledBitmap(shareBitmap, 200, 200, true);
        wxMediaMessage.thumbData = Util.bmpToByteArray(bmp, true);
        shareDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Read after setContentView has attached the view, then widened to the full screen width
        // so the sheet spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        // One request object is shared by both buttons; each click sets its scene just before
        // sending.
        req.message = wxMediaMessage;
        LinearLayout shareFriendLayout = contentView.findViewById(R.id.ll_share_friend);
        LinearLayout shareFriendCircleLayout = contentView.findViewById(R.id.ll_share_friend_circle);
        LinearLayout llPlaybill = contentView.findViewById(R.id.ll_share_playbill);
        LinearLayout llCopyLink = contentView.findViewById(R.id.ll_copy_link);
        shareFriendLayout.setOnClickListener(view -> {
            // Session sends to a single chat; requireNonNull throws with its message if the static
            // API was never created.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        shareFriendCircleLayout.setOnClickListener(view -> {
            //分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            //调用api接口，发送数据
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        // Only the two WeChat entries stay visible; the poster and copy-link entries of the shared
        // layout are hidden.
        llPlaybill.setVisibility(View.GONE);
        llCopyLink.setVisibility(View.GONE);

        shareDialog.show();
    }

    /**
     * Gives the type followed by the millisecond count, e.g. "img" then the count; a null type
     * gives the count alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The result is reported through saveSucceeded rather than a return value, and nothing is
     * uploaded.
     */
    private void save() {
        Bitmap logoBitmap = ImageUtils.getBitmap(R.drawable.ic_dashi_logo);
        Bitmap infoBitmap = ImageUtils.view2Bitmap(markView);
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        int infoBitmapWidth = infoBitmap.getWidth();
        int infoBitmapHeight = infoBitmap.getHeight();

        // Same placement as the share path: 50 px from the right, 80 px from the bottom, fully
        // opaque.
        infoBitmap = ImageUtils.addImageWatermark(infoBitmap, logoBitmap, infoBitmapWidth - logoBitmapWidth - 50, infoBitmapHeight - logoBitmapHeight - 80, 255, false);
        String bitmapName = System.currentTimeMillis() + ".jpg";
        String savePath = PathUtils.getExternalDcimPath();
        File file = new File(savePath, bitmapName);
        saveSucceeded = ImageUtils.save(infoBitmap, file, Bitmap.CompressFormat.JPEG);
        if (!saveSucceeded) {
            return;
        }
        MediaScannerConnection.scanFile(getContext(), new String[]{savePath + "/" + bitmapName}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                LogUtils.i(path + "  " + uri);
            }
        });
    }

    @Override
    public void click() {

    }

    @Override
    public void inputAction(String value) {

    }

    @Override
    public void inputArcAction(String a, String b, String c) {

    }

    @Override
    public void inputAngleValue(String value) {

    }

    @Override
    public void updateLineUI(int id, int visible) {

    }

    @Override
    public void inputTextContent(String value, int x, int y) {

    }

    @Override
    public void updateValue(String value) {

    }

    @Override
    public void showArc(boolean isShow) {

    }

    @Override
    public void showDelete(boolean isShow) {

    }

    @Override
    public void showCancel(boolean isShow) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // An upload reply can open the share dialog just before the page goes away; it is closed
        // here along with the view.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroyView();
    }
}
