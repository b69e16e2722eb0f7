// Stand-in for Android-PickerView 3.x TimePickerView: a dialog of wheels for the chosen date and time fields that reports the picked Date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private AlertDialog mDialog;
    private View mClickView;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        show(null);
    }

    /** v is handed back to onTimeSelect. */
    public void show(View v) {
        mClickView = v;
        Context context = mBuilder.context;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        Calendar date = mBuilder.date != null ? (Calendar) mBuilder.date.clone() : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!mBuilder.type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            int value = date.get(FIELDS[i]);
            switch (i) {
                case 0: wheel.setMinValue(1900); wheel.setMaxValue(2100); break;
                case 1: wheel.setMinValue(1); wheel.setMaxValue(12); value += 1; break;
                // The day wheel always runs to 31 in this stub; the library limits it to the
                // chosen month's days, while here returnData clamps the day instead.
                case 2: wheel.setMinValue(1); wheel.setMaxValue(31); break;
                case 3: wheel.setMinValue(0); wheel.setMaxValue(23); break;
                default: wheel.setMinValue(0); wheel.setMaxValue(59); break;
            }
            wheel.setValue(value);
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            String label = mBuilder.labels[i];
            if (label != null && !label.isEmpty()) {
                TextView tv = new TextView(context);
                tv.setText(label);
                // Colours the label text in this stub, where the library's divider colour applies
                // to the wheel dividers.
                if (mBuilder.dividerColor != 0) tv.setTextColor(mBuilder.dividerColor);
                row.addView(tv);
            }
        }
        // Shows an AlertDialog of NumberPickers, unlike the library, which draws its own wheel
        // views and, unless isDialog is set, attaches them to the decor view.
        mDialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> returnData())
                .create();
        if (!mBuilder.isDialog && mDialog.getWindow() != null) mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
    }

    private void returnData() {
        Calendar c = mBuilder.date != null ? (Calendar) mBuilder.date.clone() : Calendar.getInstance();
        // a field without a wheel keeps the shown date, or 0 for the time fields
        int[] v = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 0, 0, 0};
        for (int i = 0; i < 6; i++) if (mWheels[i] != null) v[i] = mWheels[i].getValue();
        c.clear();
        c.set(v[0], v[1] - 1, 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(c.getTime(), mClickView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean isDialog;
        private int dividerColor;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Ignored in this stub; in the library it chooses whether the labels show only beside the
         * centre item.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * Ignored in this stub; in the library it sets the wheels' text size.
         */
        public Builder setContentSize(int contentTextSize) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The picker always opens as its own window here, so the decor view is not needed. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
