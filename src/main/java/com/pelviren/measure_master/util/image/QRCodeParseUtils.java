package com.pelviren.measure_master.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelviren.measure_master.delegate.ImageScanDelegate;

import java.util.HashMap;
import java.util.Map;

public class QRCodeParseUtils {

    /**
     * Reads a QR code from the picture file and hands its text to the screen. When none is found,
     * a user's own request (fromUser) gets a message; the first automatic try instead lets the
     * user long-press the picture to try again.
     */
    public static void parsePhoto(String path, ImageScanDelegate delegate, boolean fromUser) {
        final String text = decode(path);
        if (text != null) {
            delegate.handleQrCode(text);
        } else if (fromUser) {
            ToastUtils.showShort("未识别到二维码");
        } else {
            delegate.setLongClickEnable(true);
        }
    }

    private static String decode(String path) {
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            final Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
            return null;
        }
    }
}
