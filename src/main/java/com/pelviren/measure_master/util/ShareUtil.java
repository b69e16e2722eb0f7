/*
 * Builds WeChat share sheets. Each public method prepares a WeChat API handle and fills a
 * bottom-anchored dialog whose four buttons are shown or hidden by boolean flags; a tap sends a
 * SendMessageToWX request, copies a link or opens the share settings. shareWeb and shareImg build
 * the message before the dialog appears. shareProjectDetailWeb first fetches the project's share
 * roles and shows the default one, then leaves building the link to getShareUrl, which asks the
 * server for a share id on each tap. The static iwxapi and shareDialog fields are shared by every
 * method and replaced on each call, and buildTransaction gives every request a timestamped tag.
 */
package com.pelviren.measure_master.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.share.ShareSettingDelegate;
import com.pelviren.measure_master.delegate.share.bean.ShareSettingBean;
import com.pelviren.measure_master.delegate.share.bean.ShareUrlBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.wxutil.Util;

import java.util.List;
import java.util.Objects;

public class ShareUtil {

    /**
     * Holds the most recently created bottom sheet. Click handlers read this field when tapped,
     * not when created, so a later share call replaces the dialog that earlier handlers dismiss.
     */
    private static Dialog shareDialog;
    /**
     * WeChat API handle, recreated and registered at the start of each share flow; for the project
     * detail sheet this happens only once the role request succeeds. The send handlers require it
     * to be non-null.
     */
    private static IWXAPI iwxapi;

    /**
     * Shows the sheet for sharing a web page. shareUrl goes into the WeChat message, while copyUrl
     * is what the copy button puts on the clipboard. mBean is only dereferenced when the
     * share-settings button is tapped, so it matters only when isShowBill shows that button.
     */
    public static void shareWeb(LatteDelegate latteDelegate, String shareUrl,
                                String shareTitle,
                                String shareDescription,
                                boolean isShowWxFriend,
                                boolean isShowWxCircle,
                                boolean isShowBill,
                                boolean isShowCopy,
                                String copyUrl,
                                ProjectBean mBean) {

        Context context = latteDelegate.getContext();
        // Built from the application context rather than the delegate's own context; the true
        // argument turns on the SDK's app signature check.
        iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // Registering the app id with WeChat must happen before sendReq for the request to be
        // accepted.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareTitle;
        message.description = shareDescription;
        // The bundled share icon is scaled to 100 by 100 pixels and turned into the byte array
        // WeChat shows as the link's thumbnail. The true flag lets compressByScale recycle the
        // decoded source bitmap.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wechat_share);
        Bitmap thumbBmp = ImageUtils.compressByScale(bmp, 100, 100, true);
        message.thumbData = Util.bmpToByteArray(thumbBmp, true);

        /*创建底部弹窗*/
        shareDialog = new Dialog(context, R.style.BottomDialog);
        // Inflated with no parent; its layout params are read only after setContentView has
        // attached the view to the dialog window.
        View contentView = LayoutInflater.from(context).inflate(R.layout.delegate_share_bottom, null);
        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is set to the full screen width in pixels so the sheet spans edge to edge. The
        // window is then pinned to the bottom with the slide animation style.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // One request object is shared by both WeChat buttons. Each handler sets its scene just
        // before sending, so the tapped button decides where the message goes.
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("measure_master");
        req.message = message;
        LinearLayout mShareFriend = (LinearLayout) contentView.findViewById(R.id.ll_share_friend);
        LinearLayout mShareFriendCircle = (LinearLayout) contentView.findViewById(R.id.ll_share_friend_circle);
        LinearLayout mSharePlayBill = (LinearLayout) contentView.findViewById(R.id.ll_share_playbill);
        LinearLayout mCopyLink = (LinearLayout) contentView.findViewById(R.id.ll_copy_link);
        // Each false flag hides its button with GONE, which also removes the space the button
        // would take in the row.
        mShareFriend.setVisibility(isShowWxFriend ? View.VISIBLE : View.GONE);
        mShareFriendCircle.setVisibility(isShowWxCircle ? View.VISIBLE : View.GONE);
        mSharePlayBill.setVisibility(isShowBill ? View.VISIBLE : View.GONE);
        mCopyLink.setVisibility(isShowCopy ? View.VISIBLE : View.GONE);
        //分享到微信好友
        mShareFriend.setOnClickListener(v -> {
            // WXSceneSession sends to a single chat, while WXSceneTimeline in the next handler
            // posts to Moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        //分享到朋友圈
        mShareFriendCircle.setOnClickListener(v -> {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        //跳转至分享设置
        mSharePlayBill.setOnClickListener(v -> {
            // Opens the share-settings screen for this project. mBean is dereferenced here, at tap
            // time, not when the sheet is built.
            latteDelegate.getSupportDelegate().start(ShareSettingDelegate.newInstance(mBean.getId()));
            shareDialog.dismiss();
        });
        //复制链接
        mCopyLink.setOnClickListener(v -> {
            // Copies copyUrl, not shareUrl, then shows a long toast and closes the sheet.
            ClipboardUtils.copyText(copyUrl);
            ToastUtils.showLong("复制到剪贴板");
            shareDialog.dismiss();
        });

        shareDialog.show();
    }

    /**
     * Shows the sheet for sharing a local image file at path. Only the two WeChat buttons get
     * click handlers, so the settings and copy buttons do nothing when tapped, even if their flags
     * make them visible.
     */
    public static void shareImg(LatteDelegate latteDelegate, String path,
                                String shareTitle,
                                String shareDescription,
                                boolean isShowWxFriend,
                                boolean isShowWxCircle,
                                boolean isShowBill,
                                boolean isShowCopy) {

        Context context = latteDelegate.getContext();
        iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // The file is decoded only to make the thumbnail; the image itself reaches WeChat by path
        // through WXImageObject.
        Bitmap bmp = ImageUtils.getBitmap(path);
        WXMediaMessage msg = new WXMediaMessage();
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(path);
        msg.title = shareTitle;
        msg.description = shareDescription;
        msg.mediaObject = imgObj;
        // The thumbnail is stretched to exactly 200 by 200 pixels, whatever the source's aspect
        // ratio.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        /*创建底部弹窗*/
        shareDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.delegate_share_bottom, null);
        shareDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is img followed by the current millisecond count; the web and project shares use
        // the measure_master prefix instead.
        req.transaction = buildTransaction("img");
        req.message = msg;
        LinearLayout mShareFriend = (LinearLayout) contentView.findViewById(R.id.ll_share_friend);
        LinearLayout mShareFriendCircle = (LinearLayout) contentView.findViewById(R.id.ll_share_friend_circle);
        LinearLayout mSharePlayBill = (LinearLayout) contentView.findViewById(R.id.ll_share_playbill);
        LinearLayout mCopyLink = (LinearLayout) contentView.findViewById(R.id.ll_copy_link);
        mShareFriend.setVisibility(isShowWxFriend ? View.VISIBLE : View.GONE);
        mShareFriendCircle.setVisibility(isShowWxCircle ? View.VISIBLE : View.GONE);
        mSharePlayBill.setVisibility(isShowBill ? View.VISIBLE : View.GONE);
        mCopyLink.setVisibility(isShowCopy ? View.VISIBLE : View.GONE);
        //分享到好友
        mShareFriend.setOnClickListener(v -> {
            req.scene = SendMessageToWX.Req.WXSceneSession;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });
        //分享到朋友圈
        mShareFriendCircle.setOnClickListener(v -> {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
            iwxapi.sendReq(req);
            shareDialog.dismiss();
        });

        shareDialog.show();
    }

    /**
     * 显示项目分享设置信息
     */
    public static void shareProjectDetailWeb(LatteDelegate latteDelegate, String shareUrl,
                                             String shareTitle,
                                             String shareDescription,
                                             boolean isShowWxFriend,
                                             boolean isShowWxCircle,
                                             boolean isShowBill,
                                             boolean isShowCopy,
                                             String copyUrl,
                                             ProjectBean mBean) {
        // Fetches the project's share-role settings with a GET request while a loader is shown.
        // The sheet is built only inside the success callback, so on error or failure only
        // SimpleError and SimpleFailure respond.
        RestClient.builder()
                .url("/api/account/share-project")
                .params("project_id", mBean.getId())
                .loader(latteDelegate.getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            // The body is parsed as a list of ShareSettingBean. A null list gets a
                            // retry toast and no sheet.
                            List<ShareSettingBean> list = JSONArray.parseArray(response.getObj(), ShareSettingBean.class);
                            if (list == null) {
                                ToastUtils.showShort("获取数据失败，请稍后重试");
                            } else {
                                // Defaults to the internal-staff label when no entry has
                                // is_default equal to 1; otherwise the first default entry found
                                // wins.
                                String role = "内部人员";
                                for (ShareSettingBean bean : list) {
                                    if (bean.getIs_default() == 1) {
                                        role = bean.getRole();
                                        break;
                                    }
                                }
                                // Maps the server's role codes to display labels. Any other value,
                                // including the default label itself, matches no case and is shown
                                // unchanged. For example, a default entry with role partner ends
                                // up as the partner label.
                                switch (role) {
                                    case "owner":
                                        role = "业主";
                                        break;
                                    case "internal":
                                        role = "内部人员";
                                        break;
                                    case "partner":
                                        role = "合作方";
                                        break;
                                    case "other":
                                        role = "其他";
                                        break;
                                }
                                Context context = latteDelegate.getContext();
                                // This callback runs after the network round trip. If the delegate
                                // has no context by then, no WeChat handle or dialog is created.
                                if (context == null) {
                                    return;
                                }
                                iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                                iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                                /*创建底部弹窗*/
                                shareDialog = new Dialog(context, R.style.BottomDialog);
                                // Uses a separate layout that adds the tv_name line, and its
                                // settings entry is a TextView rather than a LinearLayout.
                                View contentView = LayoutInflater.from(context).inflate(R.layout.delegate_share_project_detail, null);
                                shareDialog.setContentView(contentView);
                                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                                contentView.setLayoutParams(layoutParams);
                                shareDialog.getWindow().setGravity(Gravity.BOTTOM);
                                shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

                                LinearLayout mShareFriend = contentView.findViewById(R.id.ll_share_friend);
                                LinearLayout mShareFriendCircle = contentView.findViewById(R.id.ll_share_friend_circle);
                                TextView mSharePlayBill = contentView.findViewById(R.id.ll_share_playbill);
                                LinearLayout mCopyLink = contentView.findViewById(R.id.ll_copy_link);
                                TextView mTvName = contentView.findViewById(R.id.tv_name);
                                mShareFriend.setVisibility(isShowWxFriend ? View.VISIBLE : View.GONE);
                                mShareFriendCircle.setVisibility(isShowWxCircle ? View.VISIBLE : View.GONE);
                                mSharePlayBill.setVisibility(isShowBill ? View.VISIBLE : View.GONE);
                                mCopyLink.setVisibility(isShowCopy ? View.VISIBLE : View.GONE);
                                // Shows the resolved role. The WeChat and copy buttons below pass
                                // only a type code to getShareUrl (1 chat, 2 Moments, 3 copy), so
                                // the link is fetched fresh on each tap.
                                mTvName.setText("当前分享角色：" + role);
                                //分享到微信好友
                                mShareFriend.setOnClickListener(v -> getShareUrl(context, shareTitle, shareDescription, mBean, shareDialog, 1));
                                //分享到朋友圈
                                mShareFriendCircle.setOnClickListener(v -> getShareUrl(context, shareTitle, shareDescription, mBean, shareDialog, 2));
                                //跳转至分享设置
                                mSharePlayBill.setOnClickListener(v -> {
                                    // The settings entry is the only button in this sheet that
                                    // acts without a network call.
                                    latteDelegate.getSupportDelegate().start(ShareSettingDelegate.newInstance(mBean.getId()));
                                    shareDialog.dismiss();
                                });
                                //复制链接
                                mCopyLink.setOnClickListener(v -> getShareUrl(context, shareTitle, shareDescription, mBean, shareDialog, 3));
                                shareDialog.show();
                            }
                        } else {
                            // A non-successful response shows the server's message, and no sheet
                            // appears.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().get();
    }

    /**
     * Requests a share record for the project and turns its id into the link to share. type picks
     * the action: 1 sends to a WeChat chat, 2 posts to Moments, 3 copies the link. Any other value
     * does nothing and leaves the sheet open.
     */
    private static void getShareUrl(Context context, String shareTitle,
                                    String shareDescription,
                                    ProjectBean mBean,
                                    Dialog shareDialog,
                                    int type) {
        // A null project returns before any request is made, leaving the sheet open.
        if (mBean == null) {
            return;
        }
        // Sends a POST request with a loader on the caller's context. The WeChat request is built
        // only after the response arrives, so each tap costs one round trip.
        RestClient.builder()
                .url("/api/account/share-project-link")
                .params("project_id", mBean.getId())
                .loader(context)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            // If the body parses to no object, the method returns silently with
                            // the sheet still open.
                            ShareUrlBean bean = JSON.parseObject(response.getObj(), ShareUrlBean.class);
                            if (bean == null) {
                                return;
                            }
                            // The link carries both the returned share id and the project id as
                            // query parameters. For share id 7 and project id 42 it ends with
                            // share_id=7&id=42.
                            final String url = "http://share.example/#/shareProject?share_id=" + bean.getId() + "&id=" + mBean.getId();
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = url;
                            WXMediaMessage message = new WXMediaMessage(webpage);
                            message.title = shareTitle;
                            message.description = shareDescription;
                            // Uses the same 100 by 100 thumbnail from the bundled icon as
                            // shareWeb.
                            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wechat_share);
                            Bitmap thumbBmp = ImageUtils.compressByScale(bmp, 100, 100, true);
                            message.thumbData = Util.bmpToByteArray(thumbBmp, true);

                            final SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("measure_master");
                            req.message = message;
                            switch (type) {
                                case 1:
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    // Uses the handle read from the static field at this point,
                                    // which is the one created for the most recent sheet.
                                    Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                                    iwxapi.sendReq(req);
                                    shareDialog.dismiss();
                                    break;
                                case 2:
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                                    iwxapi.sendReq(req);
                                    shareDialog.dismiss();
                                    break;
                                case 3:
                                    // The copied text is the freshly built link, not a URL
                                    // supplied by the caller.
                                    ClipboardUtils.copyText(url);
                                    ToastUtils.showLong("复制到剪贴板");
                                    shareDialog.dismiss();
                                    break;
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Appends the current time in milliseconds to the prefix, so tags differ from one millisecond
     * to the next. With prefix img and a clock reading of 12345 the result is img12345; a null
     * prefix yields just the digits.
     */
    private static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
