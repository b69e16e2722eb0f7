package com.pelviren.measure_master;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 描述：水印工具
 *
 */

public class WatermarkUtils {

    /**
     * 给图片添加水印（等比例替换水印宽高）
     *
     * @param src       原图
     * @param watermark 水印图
     * @param x         x坐标
     * @param y         y坐标
     * @param scale     水印图的缩放比例
     * @param alpha     水印图的透明度
     * @param angle     水印图的旋转角度
     * @return 添加水印后的图片，原图或水印图为空时返回 null
     */
    public static Bitmap addImageWatermark(Bitmap src, Bitmap watermark, float x, float y, float scale, int alpha, float angle) {
        if (src == null || watermark == null) {
            return null;
        }
        // 返回通过指定的配置方案创建的位图。
        Bitmap bitmap = src.copy(src.getConfig(), true);
        // Draws on the mutable copy made above, so src itself is not modified.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //水印透明度
        paint.setAlpha(alpha);
        int width = watermark.getWidth();
        int height = watermark.getHeight();
        // Order matters: scale, then rotate about the scaled watermark's centre, then move to (x,
        // y). A 200x100 watermark at scale 0.5 pivots at (50, 25).
        Matrix matrix = new Matrix();
        //调整水印大小
        matrix.postScale(scale, scale);
        // 旋转宽高中点
        matrix.postRotate(angle, (int) (width * scale) / 2.0F, (int) (height * scale) / 2.0F);
        //这里先旋转后移动
        matrix.postTranslate(x, y );
        //开始画图水印图（将bitmap图片的画笔换成自定义的画笔paint）
        canvas.drawBitmap(watermark, matrix, paint);
        return bitmap;
    }
}
