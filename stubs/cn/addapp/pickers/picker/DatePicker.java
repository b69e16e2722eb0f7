// Stand-in for addapp pickers picker.DatePicker: a dialog with year, month and day wheels inside the set range that reports the picked date (month and day two digits).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    private final Activity mActivity;
    private int[] mStart = {1970, 1, 1};
    private int[] mEnd = {2050, 12, 31};
    private int[] mSelected;
    private boolean mCanLoop = true;
    private int mGravity = Gravity.BOTTOM;
    private int mTopPadding;
    private OnYearMonthDayPickListener mListener;
    private AlertDialog mDialog;

    public DatePicker(Activity activity) {
        mActivity = activity;
        Calendar now = Calendar.getInstance();
        mSelected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        mStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    /** The three wheels always share the width equally here. */
    public void setWeightEnable(boolean weightEnable) {
    }

    public void setTopPadding(int topPadding) {
        mTopPadding = topPadding;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /** The wheels use the platform's selection lines. */
    public void setLineColor(int color) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    /** Keeps the month and day wheels inside the range for the chosen year and month. */
    private void clamp(NumberPicker y, NumberPicker m, NumberPicker d) {
        m.setMinValue(y.getValue() == mStart[0] ? mStart[1] : 1);
        m.setMaxValue(y.getValue() == mEnd[0] ? mEnd[1] : 12);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y.getValue(), m.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        d.setMinValue(y.getValue() == mStart[0] && m.getValue() == mStart[1] ? mStart[2] : 1);
        d.setMaxValue(y.getValue() == mEnd[0] && m.getValue() == mEnd[1] ? Math.min(mEnd[2], max) : max);
    }

    public void show() {
        LinearLayout row = new LinearLayout(mActivity);
        row.setPadding(0, mTopPadding, 0, 0);
        final NumberPicker y = new NumberPicker(mActivity), m = new NumberPicker(mActivity), d = new NumberPicker(mActivity);
        int sel = Math.max(key(mStart[0], mStart[1], mStart[2]), Math.min(key(mEnd[0], mEnd[1], mEnd[2]),
                key(mSelected[0], mSelected[1], mSelected[2])));
        y.setMinValue(mStart[0]);
        y.setMaxValue(mEnd[0]);
        y.setValue(sel / 10000);
        m.setMinValue(1);
        m.setMaxValue(12);
        m.setValue(sel / 100 % 100);
        d.setMinValue(1);
        d.setMaxValue(31);
        d.setValue(sel % 100);
        clamp(y, m, d);
        NumberPicker.OnValueChangeListener relimit = (p, o, n) -> clamp(y, m, d);
        for (NumberPicker p : new NumberPicker[]{y, m, d}) {
            p.setWrapSelectorWheel(mCanLoop);
            p.setOnValueChangedListener(relimit);
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // The picker here is a platform AlertDialog holding three NumberPickers and cancel/confirm
        // buttons, not the library's own popup of drawn wheels, so its look and scrolling are the
        // platform picker's.
        mDialog = new AlertDialog.Builder(mActivity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    mSelected = new int[]{y.getValue(), m.getValue(), d.getValue()};
                    if (mListener != null) {
                        mListener.onDatePicked(String.valueOf(mSelected[0]), String.format(Locale.US, "%02d", mSelected[1]),
                                String.format(Locale.US, "%02d", mSelected[2]));
                    }
                })
                .create();
        if (mDialog.getWindow() != null) mDialog.getWindow().setGravity(mGravity);
        mDialog.show();
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
