/*
 * Lets the user place a rectangle over the view and confirm it. onSizeChanged starts the frame at
 * the central half of the view, and onTouchEvent picks a drag mode on touch-down from where the
 * finger lands. Each move then shifts or reshapes the frame, keeps it inside the view and at least
 * minSize on each side, re-places the buttons and redraws. A touch that began in mode 0 and ends
 * on a button counts as a click.
 */
package com.pelviren.measure_master.ui.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import me.next.captureview.OnButtonClickListener;

/**
 * Frame over a picture for choosing a window's area. Dragging inside the frame moves it, dragging
 * near a corner resizes it; the two buttons under the frame cancel or hand the frame, in view
 * pixels, to the listener.
 */
public class CaptureView extends View {
    private static final String CANCEL = "取消";
    private static final String CONFIRM = "确定";
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final RectF cancelButton = new RectF();
    private final RectF confirmButton = new RectF();
    /**
     * touchSlop (24 dp) is how close to a corner a touch must land to grab it; minSize (48 dp) is
     * both the smallest frame side and the side of each square button.
     */
    private final float touchSlop;
    private final float minSize;
    /**
     * Holds the mode modeAt picked on the last touch-down, and keeps it until the finger lifts.
     */
    private int dragMode;
    private float lastX;
    private float lastY;
    private OnButtonClickListener listener;

    public CaptureView(Context context) {
        this(context, null);
    }

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
        buttonPaint.setColor(0xCC000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: an 800 by 1200 view starts with the frame at (200, 300, 600, 900).
        frame.set(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f);
        placeButtons();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The four shade rectangles cover everything outside the frame: top and bottom span the
        // full width, left and right sit only beside the frame.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
        drawButton(canvas, cancelButton, CANCEL);
        drawButton(canvas, confirmButton, CONFIRM);
    }

    /**
     * The buttons sit under the frame, or above it when there is no room below, and at the top of
     * the view when there is room for neither.
     */
    private void placeButtons() {
        float size = minSize;
        // Example at density 2: size 96 and gap 24. A frame bottom of 900 in a 1200-high view
        // gives 900 + 24 + 96 = 1020, which fits, so top is 924; with frame right at 600, cancel
        // spans x 384 to 480 and confirm spans 504 to 600.
        float top = frame.bottom + size / 4 + size <= getHeight() ? frame.bottom + size / 4 : frame.top - size / 4 - size;
        top = Math.max(0, top);
        cancelButton.set(frame.right - 2 * size - size / 4, top, frame.right - size - size / 4, top + size);
        confirmButton.set(frame.right - size, top, frame.right, top + size);
    }

    private void drawButton(Canvas canvas, RectF rect, String text) {
        canvas.drawRoundRect(rect, rect.height() / 6, rect.height() / 6, buttonPaint);
        // Shifting the baseline by half of ascent plus descent centres the text's glyph box on the
        // button's middle.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                dragMode = modeAt(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move in mode 0 changes nothing in drag, but the buttons are still re-placed
                // and the view redrawn.
                drag(x - lastX, y - lastY);
                placeButtons();
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that began off the frame and its corners, such as one on a
                // button, can click. The up point decides which button, and the frame is handed
                // over rounded to whole pixels.
                if (dragMode == 0 && listener != null) {
                    if (confirmButton.contains(x, y)) {
                        listener.onConfirmClick(new Rect(Math.round(frame.left), Math.round(frame.top),
                                Math.round(frame.right), Math.round(frame.bottom)));
                    } else if (cancelButton.contains(x, y)) {
                        listener.onCancelClick();
                    }
                }
                dragMode = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 0 is none, 1 to 4 the corners left-top, right-top, right-bottom, left-bottom, 5 a move.
     */
    private int modeAt(float x, float y) {
        // Buttons are tested first, so a press on a button is never taken as a corner grab or a
        // move, even where a button overlaps the frame.
        if (cancelButton.contains(x, y) || confirmButton.contains(x, y)) {
            return 0;
        }
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.right, frame.bottom},
                {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) < touchSlop && Math.abs(y - corners[i][1]) < touchSlop) {
                return i + 1;
            }
        }
        return frame.contains(x, y) ? 5 : 0;
    }

    private void drag(float dx, float dy) {
        if (dragMode == 5) {
            // A move is clamped so the whole frame stays inside the view: with frame.left at 10
            // and dx of -30, dx becomes -10 and the frame stops at the left edge.
            dx = Math.max(-frame.left, Math.min(getWidth() - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(getHeight() - frame.bottom, dy));
            frame.offset(dx, dy);
            return;
        }
        // Each corner moves its two edges, and each edge stays inside the view and at least
        // minSize from the opposite edge; mode 1 moves left and top, mode 3 moves right and
        // bottom.
        if (dragMode == 1 || dragMode == 4) {
            frame.left = Math.max(0, Math.min(frame.right - minSize, frame.left + dx));
        }
        if (dragMode == 2 || dragMode == 3) {
            frame.right = Math.min(getWidth(), Math.max(frame.left + minSize, frame.right + dx));
        }
        if (dragMode == 1 || dragMode == 2) {
            frame.top = Math.max(0, Math.min(frame.bottom - minSize, frame.top + dy));
        }
        if (dragMode == 3 || dragMode == 4) {
            frame.bottom = Math.min(getHeight(), Math.max(frame.top + minSize, frame.bottom + dy));
        }
    }
}
