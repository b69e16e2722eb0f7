/*
 * Uploads local pictures one at a time to a storage bucket with HTTP PUT on a background thread,
 * reporting to an OSSCallback on the main thread. genObjectKey builds each picture's key.
 * setListener must come before uploadFiles, because each run captures the listener when
 * uploadFiles is called. A progress message comes before each file, and another after any
 * IOException. A single onComplete then closes the run with the files whose PUT succeeded, in
 * input order.
 */
package com.smart.panorama.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smart.panorama.PanoPublishUtils;
import com.smart.panorama.callback.OSSCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts the panorama pictures into the storage bucket under their object keys, one after another.
 * onComplete gets the pictures that were stored (none stored: an empty list).
 */
public class OSSUploadUtils {

    private static final String BUCKET_URL = "http://panorama-oss.example/";
    /**
     * Created once by getInstance and then shared; the Context argument is not used, and one
     * listener serves every caller.
     */
    private static OSSUploadUtils instance;

    /**
     * Every callback is posted through this main-looper handler, so OSSCallback methods run on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OSSCallback listener;

    private OSSUploadUtils() {
    }

    public static synchronized OSSUploadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new OSSUploadUtils();
        }
        return instance;
    }

    /** pano/{user id}/{time}_{file name} */
    public static String genObjectKey(String userId, File file) {
        // The milliseconds prefix keeps repeated uploads of one file name apart; user 42 uploading
        // a.jpg at time 123 gives pano/42/123_a.jpg.
        return "pano/" + userId + "/" + System.currentTimeMillis() + "_" + file.getName();
    }

    public OSSUploadUtils setListener(OSSCallback listener) {
        this.listener = listener;
        return this;
    }

    public void uploadFiles(final List<UploadFile> files) {
        // Captured before the thread starts, so a later setListener call does not redirect this
        // run's callbacks.
        final OSSCallback callback = listener;
        new Thread(() -> {
            List<UploadFile> done = new ArrayList<>();
            // Files go out strictly one after another on this single thread, and the progress
            // count reads 1/N up to N/N.
            for (int i = 0; i < files.size(); i++) {
                UploadFile file = files.get(i);
                post(callback, "正在上传全景图片 " + (i + 1) + "/" + files.size(), null);
                Request request = new Request.Builder()
                        .url(PanoPublishUtils.url(BUCKET_URL + file.getObjectKey()))
                        .put(RequestBody.create(MediaType.parse("image/jpeg"), new File(file.getLocalPath())))
                        .build();
                // try-with-resources closes each response, releasing its connection before the
                // next file is sent.
                try (Response response = OkHttpUtils.getOkHttpClient().newCall(request).execute()) {
                    // A non-2xx answer leaves the file out of the result without a progress
                    // message; only an IOException produces one.
                    if (response.isSuccessful()) {
                        done.add(file);
                    }
                } catch (IOException e) {
                    post(callback, "全景图片 " + file.getFileName() + " 上传失败: " + e.getMessage(), null);
                }
            }
            // Sent exactly once after the loop, even when nothing succeeded, in which case the
            // list is empty.
            post(callback, null, done);
        }).start();
    }

    /**
     * A non-null done list means completion and anything else means progress; with no listener
     * captured, the call is dropped.
     */
    private void post(final OSSCallback callback, final String progress, final List<UploadFile> done) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            if (done != null) {
                callback.onComplete(done);
            } else {
                callback.onProgress(progress);
            }
        });
    }
}
