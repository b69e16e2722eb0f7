// Stand-in for WheelPicker (qqtheme) picker.OptionPicker: a bottom dialog with cancel, title and submit over a wheel of options; submit reports the picked index and text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

public class OptionPicker {
    private final Activity mActivity;
    private final List<String> mItems;
    private int mSelectedIndex;
    private boolean mCycleDisable;
    private WheelView.LineConfig mLineConfig;
    private int mTopHeight = 40;
    private int mTopLineColor = 0xFFDDDDDD;
    private int mTopLineHeight = 1;
    private CharSequence mTitleText = "";
    private int mTitleTextColor = 0xFF000000;
    private int mTitleTextSize = 0;
    private int mCancelTextColor = 0xFF000000;
    private int mCancelTextSize = 0;
    private int mSubmitTextColor = 0xFF000000;
    private int mSubmitTextSize = 0;
    private int mTextColorFocus = 0xFF0288CE;
    private int mBackgroundColor = 0xFFFFFFFF;
    private OnOptionPickListener mListener;
    private Dialog mDialog;

    public OptionPicker(Activity activity, List<String> items) {
        mActivity = activity;
        mItems = items;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setLineConfig(WheelView.LineConfig config) {
        mLineConfig = config;
    }

    public void setTopHeight(int dp) {
        mTopHeight = dp;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    public void setTopLineHeight(int dp) {
        mTopLineHeight = dp;
    }

    public void setTitleText(CharSequence text) {
        mTitleText = text;
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        mTitleTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        mCancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        mSubmitTextSize = sp;
    }

    /** The colour of the selected row (the wheel shows all rows in it here) and of the others. */
    public void setTextColor(int focusColor, int normalColor) {
        mTextColorFocus = focusColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    private int dp(int dp) {
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(CharSequence s, int color, int sp) {
        TextView tv = new TextView(mActivity);
        tv.setText(s);
        tv.setTextColor(color);
        if (sp > 0) tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(10), 0, dp(10), 0);
        return tv;
    }

    public void show() {
        if (mItems == null || mItems.isEmpty()) return;
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBackgroundColor);
        LinearLayout top = new LinearLayout(mActivity);
        TextView cancel = text("取消", mCancelTextColor, mCancelTextSize);
        TextView title = text(mTitleText, mTitleTextColor, mTitleTextSize);
        TextView submit = text("确定", mSubmitTextColor, mSubmitTextSize);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTopHeight)));
        View line = new View(mActivity);
        line.setBackgroundColor(mTopLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTopLineHeight)));
        // The wheel is a platform NumberPicker here, not the library's own drawn wheel, so it
        // scrolls and looks as the platform's picker does.
        final WheelView wheel = new WheelView(mActivity);
        wheel.setMinValue(0);
        wheel.setMaxValue(mItems.size() - 1);
        wheel.setDisplayedValues(mItems.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(mSelectedIndex, mItems.size() - 1)));
        wheel.setWrapSelectorWheel(!mCycleDisable);
        wheel.setTextColor(mTextColorFocus);
        if (mLineConfig != null) wheel.setLineConfig(mLineConfig);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            mSelectedIndex = wheel.getValue();
            if (mListener != null) mListener.onOptionPicked(mSelectedIndex, mItems.get(mSelectedIndex));
        });
        mDialog.show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
