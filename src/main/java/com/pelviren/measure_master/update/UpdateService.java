/*
 * Started service that fetches a file over HTTP with OkHttp on a plain background thread, writes
 * it to a fixed path and hands that file to the installer. Each start request that carries a URL
 * gets its own thread, which ends with stopSelf(startId) for that request on success or failure. A
 * request with no URL is stopped at once.
 */
package com.pelviren.measure_master.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.util.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package named by the "apkUrl" extra to Constant.APK_PATH, then asks to
 * install it and stops.
 */
public class UpdateService extends Service {

    /**
     * Shared by every download this service instance runs.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is checked for null before the extra is read; a null intent, a missing extra
        // and an empty string all end the request without downloading.
        final String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        if (apkUrl == null || apkUrl.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ToastUtils.showShort("正在下载新版本");
        // Network I/O may not run on the main thread, where onStartCommand is called.
        new Thread(() -> {
            final File apk = new File(Constant.APK_PATH);
            try {
                download(apkUrl, apk);
                AppUtils.installApp(apk);
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                apk.delete();
                ToastUtils.showShort("下载失败");
            }
            // Reached on both paths, so this request's start id is released either way.
            stopSelf(startId);
        }).start();
        // NOT_STICKY: if the process is killed, the download is not restarted.
        return START_NOT_STICKY;
    }

    private void download(String url, File target) throws IOException {
        try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
            final ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Creates the download folder if it is missing; if that fails, opening the output
            // stream throws an IOException.
            target.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                final byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
