/*
 * Decodes a Base64 image string into a Bitmap and writes it as a PNG into a "MyApp" folder under
 * the shared Pictures directory. On API 29 and above it inserts the image through MediaStore;
 * below that it writes the file directly and then asks the media scanner to index it.
 * saveBase64ToGallery is the public entry point. It shows the outcome in a Toast and catches every
 * exception, so both private writers report failure by throwing IOException. compressBitmap is a
 * separate helper that scales a bitmap to a size bound.
 */
package com.pelviren.measure_master.activity.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageSaver {

    /**
     * 保存 Base64 编码的图片到相册
     * @param context 上下文
     * @param base64String 可能带前缀的Base64字符串
     * @param fileName 文件名前缀（后面会拼接时间戳）
     */
    public static void saveBase64ToGallery(Context context,
                                           String base64String,
                                           String fileName) {
        // Every failure ends in the catch and shows a long Toast with the exception message. This
        // covers malformed Base64 from Base64.decode, a null input string, and IOExceptions thrown
        // by either writer.
        try {
            // 1. 去除可能存在的Base64前缀
            String cleanBase64 = base64String.contains(",") ?
                    base64String.substring(base64String.indexOf(",") + 1) :
                    base64String;

            // 2. 解码Base64
            byte[] decodedBytes = Base64.decode(cleanBase64, Base64.DEFAULT);

            // 3. 转换为Bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(
                    decodedBytes, 0, decodedBytes.length);
            // BitmapFactory returns null when the bytes are not a supported image or are empty.
            // Returning here skips both the save and the success Toast.
            if (bitmap == null) {
                Toast.makeText(context, "图片解码失败", Toast.LENGTH_SHORT).show();
                return;
            }

            // 4. 保存到相册（兼容Android 10+与低版本）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用MediaStore
                saveViaMediaStore(context, bitmap, fileName);
            } else {
                // 老版本使用传统方式
                saveToPublicFolder(context, bitmap, fileName);
            }

            // Reached only when the chosen writer returned without throwing.
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "保存失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 传统方式保存图片（适用于Android 9及以下）
     */
    private static void saveToPublicFolder(Context context,
                                           Bitmap bitmap,
                                           String fileName) throws IOException {
        // 获取公共相册目录
        File picturesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        // 创建自定义相册目录
        File albumDir = new File(picturesDir, "MyApp");
        // The exists check comes first because mkdirs returns false for a directory that is
        // already there, which would otherwise be treated as a failure.
        if (!albumDir.exists() && !albumDir.mkdirs()) {
            throw new IOException("无法创建目录");
        }

        // 生成唯一文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        // Produces "<prefix>_<yyyyMMdd_HHmmss>.png", so the name is distinct only down to the
        // second.
        String filename = fileName + "_" + timeStamp + ".png";
        File imageFile = new File(albumDir, filename);

        // 写入文件
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        }

        // 通知相册更新
        // Asks the media scanner to index the written file so gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(imageFile)));
    }

    /**
     * Android 10+ 使用MediaStore保存
     */
    private static void saveViaMediaStore(Context context,
                                          Bitmap bitmap,
                                          String fileName) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        String filename = fileName + "_" + timeStamp + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH puts the entry in Pictures/MyApp, the same folder the legacy writer uses.
        // This column exists only from API 29, which matches the version check in the caller.
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/MyApp");

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // The resolver returns null when the provider refuses the insert. Throwing here turns that
        // into the failure Toast.
        if (uri == null) {
            throw new IOException("无法创建文件");
        }

        // try-with-resources closes the stream after compressing, which finishes the write to the
        // MediaStore entry.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * 按最长边等比缩放图片，使宽高都不超过 maxSize
     */
    public static Bitmap compressBitmap(Bitmap originalBitmap, int maxSize) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // Takes the smaller ratio so that both sides fit the bound. For example, 4000x3000 with
        // maxSize 1000 gives ratios 0.25 and 0.333; 0.25 wins, producing 1000x750. The last
        // argument enables filtering when scaling.
        float ratio = Math.min(
                (float) maxSize / width,
                (float) maxSize / height);

        int newWidth = Math.round(width * ratio);
        int newHeight = Math.round(height * ratio);

        return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
    }
}
