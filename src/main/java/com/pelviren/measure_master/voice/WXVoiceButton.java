package com.pelviren.measure_master.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave of the recording dialog: bars that rise and fall while it is on screen, to show that
 * recording goes on.
 */
public class WXVoiceButton extends View {
    private static final int BARS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;

    public WXVoiceButton(Context context) {
        this(context, null);
    }

    public WXVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = getWidth() / (BARS * 2f);
        for (int i = 0; i < BARS; i++) {
            // Each bar's height follows a wave that moves one step per frame.
            float level = (float) (0.3 + 0.7 * Math.abs(Math.sin((frame + i) * Math.PI / BARS)));
            float height = getHeight() * level;
            float left = barWidth * (2 * i + 0.5f);
            canvas.drawRect(left, (getHeight() - height) / 2, left + barWidth, (getHeight() + height) / 2, paint);
        }
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            frame++;
            postInvalidateDelayed(120);
        }
    }
}
