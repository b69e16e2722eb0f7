package com.pelviren.measure_master.util.wxutil;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares pictures and the mini program through WeChat, with the same app id as ShareUtil.
 */
public class WeChatShareUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    private static WeChatShareUtil sInstance;
    private final IWXAPI mApi;

    private WeChatShareUtil(Context context) {
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    public static WeChatShareUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeChatShareUtil(context);
        }
        return sInstance;
    }

    /**
     * Sends the picture to a chat (scene 0, SendMessageToWX.Req.WXSceneSession) or the timeline
     * (scene 1); false when WeChat did not take it.
     */
    public boolean sharePic(Bitmap bitmap, int scene) {
        final WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        return mApi.sendReq(req);
    }

    /**
     * Sends the mini program's home page to a chat, with the bitmap as its cover.
     */
    public boolean shareMini(Bitmap bitmap) {
        final WXMiniProgramObject program = new WXMiniProgramObject();
        program.userName = "YOUR_MINI_PROGRAM_ID";
        program.path = "";
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        final WXMediaMessage msg = new WXMediaMessage(program);
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 500, 400, true), true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "mini" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return mApi.sendReq(req);
    }
}
