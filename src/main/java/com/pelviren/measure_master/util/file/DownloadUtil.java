/*
 * One lazily made shared instance wraps an OkHttp client and a main-looper Handler. download
 * enqueues the call, streams the body to the file on an OkHttp worker thread, and posts progress,
 * success or failure back through the Handler. Every listener call is therefore made on the main
 * thread. A file that fails partway is deleted.
 */
package com.pelviren.measure_master.util.file;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to <external storage>/download/<dir>/<name>; the listener is called on the
 * main thread.
 */
public class DownloadUtil {

    private static DownloadUtil sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        // Created on first use, without locking.
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public void download(Context context, String url, String dir, String name, OnDownloadListener listener) {
        final Request request;
        // url throws IllegalArgumentException for a URL it cannot parse; the listener still hears
        // the failure asynchronously, after download has returned.
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mHandler.post(listener::onDownloadFailed);
            return;
        }
        // enqueue returns at once; the callbacks run on OkHttp's dispatcher threads.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The external storage root plus download/dir; dir "plans" with name "a.pdf" gives
                // <root>/download/plans/a.pdf.
                final File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/download/" + dir);
                final File file = new File(folder, name);
                // Closing the body in try-with-resources also frees the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    folder.mkdirs();
                    // contentLength is -1 when the server sends no length; in that case no
                    // progress is posted, only the final result.
                    final long total = body.contentLength();
                    long sum = 0;
                    final byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Percentage done, computed in long so large files do not overflow
                                // before the division; 4096 of 16384 bytes gives 25. One post per
                                // read, so the same value can repeat.
                                final int progress = (int) (sum * 100 / total);
                                mHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    mHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    // Removes a partial or empty file before the failure is reported.
                    file.delete();
                    mHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    /**
     * Callbacks for one download: any onDownloading calls come first, then success or failure is
     * posted once the stream ends or breaks.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress per cent done
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
