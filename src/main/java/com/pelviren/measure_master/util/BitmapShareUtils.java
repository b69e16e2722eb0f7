/*
 * Loads a picture by URL through Glide on a background thread and draws it onto a taller white
 * bitmap, with the shop's details written in a band underneath. That bitmap is then either written
 * as a PNG into the DCIM folder and announced to the media scanner, or passed to WeChatShareUtil.
 * Both paths share withShopInfo, and any failure shows only a toast.
 */
package com.pelviren.measure_master.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.cloud.bean.CloudShopBean;
import com.pelviren.measure_master.util.wxutil.WeChatShareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a shop picture to the album, or sends it to WeChat, with the shop's name, main products,
 * address and phone printed under it, so the picture can be passed on.
 */
public class BitmapShareUtils {

    private final Context mContext;

    private BitmapShareUtils(Context context) {
        // Holding the application context means a helper used from background threads does not
        // keep an Activity alive.
        mContext = context.getApplicationContext();
    }

    public static BitmapShareUtils create(Context context) {
        return new BitmapShareUtils(context);
    }

    public void download(CloudShopBean shop, String url) {
        ToastUtils.showShort("正在下载，请稍后");
        new Thread(() -> {
            try {
                // submit().get() blocks until Glide delivers the bitmap, which is why this runs
                // off the main thread; any load failure lands in the catch.
                final Bitmap picture = Glide.with(mContext).asBitmap().load(url).submit().get();
                final File file = save(withShopInfo(picture, shop));
                // The scan broadcast makes the new file appear in the gallery.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtils.showShort("图片保存到相册成功");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("下载失败");
            }
        }).start();
    }

    /**
     * Sends the same picture, with the shop's details under it, to a WeChat chat.
     */
    public void share(CloudShopBean shop, String url) {
        new Thread(() -> {
            try {
                final Bitmap picture = Glide.with(mContext).asBitmap().load(url).submit().get();
                WeChatShareUtil.getInstance(mContext).sharePic(withShopInfo(picture, shop), 0);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("分享失败");
            }
        }).start();
    }

    private Bitmap withShopInfo(Bitmap picture, CloudShopBean shop) {
        final int width = picture.getWidth();
        // Text scales with the picture but never drops below 24 px; a picture 1080 px wide gives
        // 45 px text.
        final float textSize = Math.max(24f, width / 24f);
        final String[] lines = {
                shop.getStore_name(),
                "主营:" + shop.getMain_product(),
                shop.getAddress(),
                shop.getTel()};
        // Lines are spaced at 1.6 times the text size, and the band adds half a line of bottom
        // margin. For 45 px text: lineHeight 72, band 4*72 + 36 = 324 px.
        final int lineHeight = (int) (textSize * 1.6f);
        final int bandHeight = lineHeight * lines.length + lineHeight / 2;
        final Bitmap result = Bitmap.createBitmap(width, picture.getHeight() + bandHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        // White fills the band; the picture then covers the top part.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(picture, 0, 0, null);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(textSize);
        // y is a text baseline, so the first line sits one line height below the picture's bottom
        // edge. Passing textSize as x doubles as the left margin.
        float y = picture.getHeight() + lineHeight;
        for (String line : lines) {
            // A null field prints as an empty line, so the lines after it keep their places.
            canvas.drawText(line == null ? "" : line, textSize, y, paint);
            y += lineHeight;
        }
        return result;
    }

    private File save(Bitmap bitmap) throws IOException {
        final File dir = new File(PathUtils.getExternalDcimPath());
        dir.mkdirs();
        // The millisecond timestamp keeps successive saves from overwriting each other.
        final File file = new File(dir, "content_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
