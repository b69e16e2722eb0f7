/*
 * A chat-style row that shows a caller-given styled title and reports taps on it through
 * OnActionListener. After inflating and binding its layout, it schedules the given ScrollView to
 * jump to its bottom once SecretaryDelegate.delayTime has passed.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.Latte;

/**
 * @描述： @_@ -> 添加微信的引导
 */
public class HelpAddWxView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public HelpAddWxView(Context context, ScrollView scrollView, SpannableStringBuilder title, OnActionListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_help_go, null);
        ButterKnife.bind(this, view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle.setText(title);
        // If the listener is null, taps do nothing.
        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick();
                }
            }
        });
        // The scroll runs later on the Latte handler, after the constructor has returned, not
        // during construction.
        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, SecretaryDelegate.delayTime);
    }

    public interface OnActionListener {
        void onActionClick();
    }
}
