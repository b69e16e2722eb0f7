// Stand-in for androidwm Watermark: the background with the watermark picture drawn on it, once at its position or tiled over the whole image.
package com.watermark.androidwm;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.watermark.androidwm.bean.WatermarkImage;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap background, WatermarkImage watermarkImage, boolean tileMode) {
        outputImage = background.copy(Bitmap.Config.ARGB_8888, true);
        if (watermarkImage == null || watermarkImage.getImage() == null) return;
        Bitmap mark = watermarkImage.getImage();
        // the picture is scaled to size x the background's width, keeping its shape
        float scale = (float) (outputImage.getWidth() * watermarkImage.getSize() / mark.getWidth());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate((float) watermarkImage.getRotation());
        Bitmap scaled = Bitmap.createBitmap(mark, 0, 0, mark.getWidth(), mark.getHeight(), matrix, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(watermarkImage.getAlpha());
        Canvas canvas = new Canvas(outputImage);
        if (tileMode) {
            paint.setShader(new BitmapShader(scaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, outputImage.getWidth(), outputImage.getHeight(), paint);
        } else {
            canvas.drawBitmap(scaled, (float) (watermarkImage.getPositionX() * outputImage.getWidth()),
                    (float) (watermarkImage.getPositionY() * outputImage.getHeight()), paint);
        }
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
