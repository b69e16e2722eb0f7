package com.pelviren.measure_master.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The WeChat app on the device: installed under its package name with its signing certificate (the one the SDK
 * checks it by) and the SDK version it supports; it takes what the SDK hands it. A share (to a chat, the timeline or
 * favourites) is sent: the output names what was shared and WeChat answers the app's WXEntryActivity with its
 * response, as the SDK delivers it. A mini program the SDK asks WeChat's provider to launch is opened: the output names
 * it, its page and its build. Any other request (a sign-in) is shown to its user and left to them (wechat:OPENID
 * approves a sign-in).
 */
final class WeChatApp {

    static final String PACKAGE = "com.tencent.mm";
    /** The provider through which the SDK hands WeChat its requests other than messages (launchWXMiniprogram, ...). */
    static final String PROVIDER = "com.tencent.mm.sdk.comm.provider";
    /** What WeChat did for the app in this run, in order, as the output names it. */
    static final List<String> DONE = new ArrayList<>();

    private WeChatApp() {
    }

    /** WeChat's provider: a request the SDK hands it as a query, its arguments the selection's. */
    public static final class Provider extends ContentProvider {

        private static final String[] MINI_PROGRAM_BUILDS = {"release", "test", "preview"};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if ("launchWXMiniprogram".equals(uri.getLastPathSegment()) && args != null && args.length >= 4) {
                // app id, the mini program's user name, its page, its build; WeChat opens it
                int build = Integer.parseInt(args[3]);
                done("opened the mini program " + args[1] + " at " + args[2] + " (" + (build >= 0 && build < 3 ? MINI_PROGRAM_BUILDS[build] : args[3])
                        + " build) for " + args[0]);
            } else {
                done("request " + uri.getLastPathSegment() + " shown to its user");
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Names in the output what WeChat did. */
    private static void done(String what) {
        DONE.add(what);
        System.out.println("WeChat: " + what);
    }

    /** Installs WeChat on the device. */
    static void install(Context app) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = PACKAGE;
        try {
            java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            certificate.setAccessible(true);
            wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = PACKAGE;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(app.getPackageManager()).installPackage(wechat);
        Robolectric.setupContentProvider(Provider.class, PROVIDER);
        DONE.clear();
    }

    /** Whether intent goes to WeChat. */
    static boolean takes(Intent intent) {
        return intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    /** WeChat takes the request the SDK handed it. */
    static void take(Context app, Intent intent) {
        Bundle request = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (request.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            done("request " + request.getInt("_wxapi_command_type") + " shown to its user");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req(request);
        done("shared to " + (req.scene == SendMessageToWX.Req.WXSceneTimeline ? "the timeline"
                : req.scene == SendMessageToWX.Req.WXSceneFavorite ? "favourites" : "a chat") + ": " + shared(req.message));
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        answer(app, resp);
    }

    /** What a message holds: its kind, its title or text, a picture's size. */
    private static String shared(WXMediaMessage message) {
        WXMediaMessage.IMediaObject o = message.mediaObject;
        String titled = (message.title == null ? "" : " \"" + message.title + "\"") + (message.description == null ? "" : " (" + message.description + ")");
        if (o instanceof WXImageObject) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            byte[] data = ((WXImageObject) o).imageData;
            if (data != null) {
                BitmapFactory.decodeByteArray(data, 0, data.length, size);
            } else {
                BitmapFactory.decodeFile(((WXImageObject) o).imagePath, size);
            }
            return "a picture " + size.outWidth + "x" + size.outHeight + titled;
        }
        if (o instanceof WXWebpageObject) {
            return "a web page" + titled + " " + ((WXWebpageObject) o).webpageUrl;
        }
        if (o instanceof WXTextObject) {
            return "a text \"" + ((WXTextObject) o).text + "\"";
        }
        if (o instanceof WXMiniProgramObject) {
            return "a mini program" + titled + " " + ((WXMiniProgramObject) o).userName;
        }
        return "a " + o.getClass().getSimpleName() + titled;
    }

    /** WeChat answers the app: the SDK's channel starts the app's WXEntryActivity with the response. */
    static void answer(Context app, BaseResp resp) {
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, answer);
    }
}
