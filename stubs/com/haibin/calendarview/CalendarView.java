// Stand-in for CalendarView (haibin) in range mode: a month of days (a fling changes the month); the first tap picks the start of a range, the next one on or after it the end.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final GridLayout mGrid;
    private final GestureDetector mFling;
    private int mYear;
    private int mMonth;
    private Calendar mStart;
    private Calendar mEnd;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGrid = new GridLayout(context);
        mGrid.setColumnCount(7);
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = now.get(java.util.Calendar.YEAR);
        mMonth = now.get(java.util.Calendar.MONTH) + 1;
        mFling = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                scrollToMonth(vx < 0 ? 1 : -1);
                return true;
            }
        });
        showMonth();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    private void scrollToMonth(int delta) {
        int m = mYear * 12 + (mMonth - 1) + delta;
        mYear = m / 12;
        mMonth = m % 12 + 1;
        showMonth();
        if (mMonthListener != null) mMonthListener.onMonthChange(mYear, mMonth);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mFling.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mFling.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int h = (int) (40 * getResources().getDisplayMetrics().density);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        lp.height = h;
        tv.setLayoutParams(lp);
        return tv;
    }

    private void showMonth() {
        mGrid.removeAllViews();
        for (String w : WEEK) mGrid.addView(cell(w));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        int blanks = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < blanks; i++) mGrid.addView(cell(""));
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            final Calendar day = new Calendar();
            day.setYear(mYear);
            day.setMonth(mMonth);
            day.setDay(d);
            TextView tv = cell(String.valueOf(d));
            boolean inRange = mStart != null && (day.equals(mStart)
                    || (mEnd != null && day.compareTo(mStart) >= 0 && day.compareTo(mEnd) <= 0));
            if (inRange) {
                // The colours are fixed here, while the library takes its range colours from the
                // view's attributes.
                tv.setBackgroundColor(0xFF2B85E4);
                tv.setTextColor(Color.WHITE);
            }
            tv.setOnClickListener(v -> onDayClick(day));
            mGrid.addView(tv);
        }
    }

    private void onDayClick(Calendar day) {
        boolean isEnd = mStart != null && mEnd == null && day.compareTo(mStart) >= 0;
        if (isEnd) {
            mEnd = day;
        } else {
            mStart = day;
            mEnd = null;
        }
        showMonth();
        if (mRangeListener != null) mRangeListener.onCalendarRangeSelect(day, isEnd);
    }

    /**
     * This stub never calls the first two methods, because it keeps no date limits or range-length
     * limits. The library uses them to report taps past those limits.
     */
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
