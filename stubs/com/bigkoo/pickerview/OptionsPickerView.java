// Stand-in for Android-PickerView 3.x OptionsPickerView: a dialog with one wheel of options that reports the picked index.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Builder mBuilder;
    private List<T> mItems = new ArrayList<>();
    private AlertDialog mDialog;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        mItems = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    public void show() {
        if (mItems.isEmpty()) return;
        final NumberPicker wheel = new NumberPicker(mBuilder.context);
        String[] shown = new String[mItems.size()];
        for (int i = 0; i < shown.length; i++) shown[i] = String.valueOf(mItems.get(i));
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setWrapSelectorWheel(false);
        mDialog = new AlertDialog.Builder(mBuilder.context)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // The second and third indexes are always 0 and the view always null here,
                    // where the library reports its other wheels' picks and the view handed to its
                    // show(View).
                    if (mBuilder.listener != null) mBuilder.listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
                })
                .create();
        if (mDialog.getWindow() != null) mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
