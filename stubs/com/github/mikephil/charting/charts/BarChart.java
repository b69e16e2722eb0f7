// Stand-in for MPAndroidChart charts.BarChart: draws the bar series with their axes, labels and legend; taps select a bar, and a zoomed chart scrolls sideways.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends Chart {
    private BarData mData;
    /**
     * This description is never drawn here, unlike MPAndroidChart, which draws the description
     * text at the lower right while it is enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis only holds settings and is never drawn here, while MPAndroidChart draws it by
     * default.
     */
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawBorders;
    private boolean mPinchZoom;
    private boolean mDrawBarShadow;
    /**
     * Defaults to true here; MPAndroidChart leaves the grid background off until it is enabled.
     */
    private boolean mDrawGridBackground = true;
    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private BarEntry mHighlightEntry;
    private float mScaleX = 1f;
    private float mTransX;
    private float mPhaseY = 1f;
    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaleGestures;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisRight.setDrawGridLines(false);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                select(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScaleX <= 1f) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                mTransX -= dx;
                clampTranslation();
                invalidate();
                return true;
            }
        });
        mScaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), 1f, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** true: two fingers zoom both ways at once; here the chart only ever zooms sideways. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** Multiplies the horizontal zoom by scaleX around the point x; scaleY is not used, the chart keeps its full height. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float old = mScaleX;
        // Zoom is held between 1 and 20 times here; MPAndroidChart sets no upper limit on sideways
        // zoom unless one is given.
        mScaleX = Math.max(1f, Math.min(20f, mScaleX * (scaleX <= 0 ? 1f : scaleX)));
        float px = x - mContent.left;
        mTransX = px - (px - mTransX) * (mScaleX / old);
        clampTranslation();
        invalidate();
    }

    /** Resets the zoom and the sideways scroll, so the whole chart fits the view again. */
    public void fitScreen() {
        mScaleX = 1f;
        mTransX = 0f;
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        mPhaseY = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestures.onTouchEvent(event);
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private void clampTranslation() {
        float w = mContent.width();
        mTransX = Math.max(Math.min(0, mTransX), w - w * mScaleX);
    }

    private float xMin() {
        if (mXAxis.isAxisMinCustom()) return mXAxis.getAxisMinimum();
        float min = Float.MAX_VALUE;
        for (BarDataSet s : mData.getDataSets()) for (BarEntry e : s.getValues()) min = Math.min(min, e.getX());
        return min == Float.MAX_VALUE ? 0 : min - mData.getBarWidth();
    }

    private float xMax() {
        if (mXAxis.isAxisMaxCustom()) return mXAxis.getAxisMaximum();
        float max = -Float.MAX_VALUE;
        for (BarDataSet s : mData.getDataSets()) for (BarEntry e : s.getValues()) max = Math.max(max, e.getX());
        return max == -Float.MAX_VALUE ? 1 : max + mData.getBarWidth();
    }

    private float yMin() {
        if (mAxisLeft.isAxisMinCustom()) return mAxisLeft.getAxisMinimum();
        float min = 0;
        for (BarDataSet s : mData.getDataSets()) for (BarEntry e : s.getValues()) min = Math.min(min, e.getY());
        return min;
    }

    private float yMax() {
        if (mAxisLeft.isAxisMaxCustom()) return mAxisLeft.getAxisMaximum();
        float max = 0;
        for (BarDataSet s : mData.getDataSets()) for (BarEntry e : s.getValues()) max = Math.max(max, e.getY());
        float min = yMin();
        float range = max - min <= 0 ? 1 : max - min;
        return max + range * mAxisLeft.getSpaceTop() / 100f;
    }

    private float toPxX(float x, float xMin, float xMax) {
        return mContent.left + mTransX + (x - xMin) / (xMax - xMin) * mContent.width() * mScaleX;
    }

    private float toPxY(float y, float yMin, float yMax) {
        return mContent.bottom - (y - yMin) / (yMax - yMin) * mContent.height();
    }

    private void textStyle(com.github.mikephil.charting.components.ComponentBase c) {
        mText.setTypeface(c.getTypeface());
        mText.setColor(c.getTextColor());
        mText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, c.getTextSize(), getResources().getDisplayMetrics()));
    }

    /**
     * Labels are always spread evenly from the minimum to the maximum, whether or not force was
     * set; MPAndroidChart, without force, picks rounded steps instead.
     */
    private float[] yLabels(float yMin, float yMax) {
        int n = mAxisLeft.getLabelCount();
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = yMin + (yMax - yMin) * i / (n - 1);
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            mText.setTextSize(px(12));
            mText.setColor(0xFFF7BD33);
            mText.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mText);
            return;
        }
        float xMin = xMin(), xMax = xMax(), yMin = yMin(), yMax = yMax();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        float[] yValues = yLabels(yMin, yMax);

        // room for the axis labels
        float left = px(8), right = px(8), top = px(8), bottom = px(8);
        if (mAxisLeft.isEnabled()) {
            textStyle(mAxisLeft);
            float w = 0;
            for (float v : yValues) w = Math.max(w, mText.measureText(mAxisLeft.getFormattedLabel(v)));
            left += w + px(mAxisLeft.getXOffset());
        }
        if (mXAxis.isEnabled()) {
            textStyle(mXAxis);
            float h = mText.getTextSize() + px(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h; else top += h;
        }
        mContent.set(getPaddingLeft() + left, getPaddingTop() + top, getWidth() - getPaddingRight() - right,
                getHeight() - getPaddingBottom() - bottom);
        clampTranslation();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }

        // y axis: labels and grid lines
        if (mAxisLeft.isEnabled()) {
            textStyle(mAxisLeft);
            mText.setTextAlign(Paint.Align.RIGHT);
            mPaint.setColor(0xFFBBBBBB);
            mPaint.setStrokeWidth(px(1));
            for (float v : yValues) {
                float y = toPxY(v, yMin, yMax);
                canvas.drawText(mAxisLeft.getFormattedLabel(v), mContent.left - px(mAxisLeft.getXOffset()),
                        y + mText.getTextSize() / 3, mText);
                if (mAxisLeft.isDrawGridLinesEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }

        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        // x axis: labels and grid lines
        if (mXAxis.isEnabled()) {
            textStyle(mXAxis);
            mText.setTextAlign(Paint.Align.CENTER);
            float g = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
            float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? mContent.bottom + px(mXAxis.getYOffset()) + mText.getTextSize()
                    : mContent.top - px(mXAxis.getYOffset());
            for (float v = (float) Math.ceil(xMin / g) * g; v <= xMax; v += g) {
                float at = mXAxis.isCenterAxisLabelsEnabled() ? v + g / 2f : v;
                if (at > xMax) break;
                float x = toPxX(at, xMin, xMax);
                canvas.drawText(mXAxis.getFormattedLabel(at), x, labelY, mText);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    float gx = toPxX(v, xMin, xMax);
                    canvas.drawLine(gx, mContent.top, gx, mContent.bottom, mPaint);
                }
            }
        }

        // bars
        float half = mData.getBarWidth() / 2f;
        float zeroY = toPxY(Math.max(0, yMin), yMin, yMax);
        List<BarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            for (BarEntry e : set.getValues()) {
                float l = toPxX(e.getX() - half, xMin, xMax), r = toPxX(e.getX() + half, xMin, xMax);
                if (mDrawBarShadow) {
                    mPaint.setColor(0xFFD7D7D7);
                    canvas.drawRect(l, mContent.top, r, mContent.bottom, mPaint);
                }
                float y = toPxY(e.getY() * mPhaseY, yMin, yMax);
                mPaint.setColor(set.getColor());
                // A selected bar is drawn in its own colour at alpha 200, where MPAndroidChart
                // instead draws the data set's highlight colour over it, at alpha 120 by default.
                mPaint.setAlpha(e == mHighlightEntry ? 200 : 255);
                canvas.drawRect(l, Math.min(y, zeroY), r, Math.max(y, zeroY), mPaint);
                mPaint.setAlpha(255);
                if (set.isDrawValuesEnabled()) {
                    mText.setTypeface(mData.getValueTypeface());
                    mText.setTextSize(px(set.getValueTextSize()));
                    // Value text is always dark grey here, while MPAndroidChart uses the data
                    // set's value colour, black by default.
                    mText.setColor(0xFF3F3F3F);
                    mText.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.getFormattedValue(e.getY()), (l + r) / 2, Math.min(y, zeroY) - px(4), mText);
                }
            }
        }
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mContent, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        drawLegend(canvas);
        if (mMarker != null && mHighlightEntry != null) {
            mMarker.draw(canvas, toPxX(mHighlightEntry.getX(), xMin, xMax), toPxY(mHighlightEntry.getY() * mPhaseY, yMin, yMax));
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        textStyle(mLegend);
        mText.setTextAlign(Paint.Align.LEFT);
        float box = mText.getTextSize(), gap = px(5), lineH = box + px(mLegend.getYEntrySpace()) + px(2);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0, height = 0;
        int count = 0;
        for (BarDataSet s : mData.getDataSets()) {
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            float w = box + gap + mText.measureText(s.getLabel());
            width = vertical ? Math.max(width, w) : width + w + gap * 2;
            count++;
        }
        if (count == 0) return;
        height = vertical ? lineH * count : lineH;
        // With draw-inside off, the legend is placed in the whole view, but no room is kept for
        // it, so it can overlap the bars; MPAndroidChart shrinks the chart area to fit it.
        RectF area = mLegend.isDrawInsideEnabled() ? mContent : new RectF(0, 0, getWidth(), getHeight());
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? area.left + px(mLegend.getXOffset())
                : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? area.right - px(mLegend.getXOffset()) - width
                : area.centerX() - width / 2;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? area.top + px(mLegend.getYOffset())
                : mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? area.bottom - px(mLegend.getYOffset()) - height
                : area.centerY() - height / 2;
        for (BarDataSet s : mData.getDataSets()) {
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            mPaint.setColor(s.getColor());
            canvas.drawRect(x, y, x + box, y + box, mPaint);
            canvas.drawText(s.getLabel(), x + box + gap, y + box * 0.85f, mText);
            if (vertical) {
                y += lineH;
            } else {
                x += box + gap + mText.measureText(s.getLabel()) + gap * 2;
            }
        }
    }

    /** Selects the bar under the point (or nothing) and tells the listener. */
    private void select(float x, float y) {
        // Tapping the bar that is already selected keeps it selected here; in MPAndroidChart a
        // second tap on the same value clears the selection.
        mHighlight = null;
        mHighlightEntry = null;
        if (mData != null && mContent.contains(x, y)) {
            float xMin = xMin(), xMax = xMax();
            float half = mData.getBarWidth() / 2f;
            List<BarDataSet> sets = mData.getDataSets();
            for (int i = 0; i < sets.size() && mHighlightEntry == null; i++) {
                for (BarEntry e : sets.get(i).getValues()) {
                    if (x >= toPxX(e.getX() - half, xMin, xMax) && x <= toPxX(e.getX() + half, xMin, xMax)) {
                        mHighlight = new Highlight(e.getX(), e.getY(), i);
                        mHighlightEntry = e;
                        break;
                    }
                }
            }
        }
        if (mHighlightEntry != null && mMarker != null) mMarker.refreshContent(mHighlightEntry, mHighlight);
        if (mSelectionListener != null) {
            if (mHighlight != null) mSelectionListener.onValueSelected(mHighlightEntry, mHighlight);
            else mSelectionListener.onNothingSelected();
        }
        invalidate();
    }
}
