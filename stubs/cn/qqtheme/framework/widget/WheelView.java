// Stand-in for WheelPicker (qqtheme) widget.WheelView: a wheel of rows (a NumberPicker) with lines round the selected row drawn as its LineConfig says.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    private final Paint mLinePaint = new Paint();
    private LineConfig mLineConfig;

    public WheelView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setLineConfig(LineConfig config) {
        mLineConfig = config;
        mLinePaint.setColor(config.getColor());
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mLineConfig == null) return;
        // the wheel shows three rows; the middle one is the selected row
        float top = getHeight() / 3f, bottom = getHeight() * 2 / 3f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }

    public static class LineConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        /** The line colour with the alpha applied. */
        public int getColor() {
            return (color & 0x00FFFFFF) | (alpha << 24);
        }
    }
}
