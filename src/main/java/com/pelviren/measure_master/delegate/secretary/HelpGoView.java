/*
 * A chat-style row that shows a styled title and, when the title is tapped, reports an integer
 * type to OnActionListener after SecretaryDelegate.delayTime. The shorter constructor passes type
 * 0. Construction inflates and binds the layout, sets the title and schedules a delayed scroll of
 * the ScrollView to its bottom. The click handler is wired to tv_title by the binding.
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
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.Latte;

/**
 * @描述： @_@ -> 选择预约方式
 */
public class HelpGoView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    OnActionListener mListener;
    /**
     * The value handed back on a tap; it is fixed at construction.
     */
    int type = 0;

    public HelpGoView(Context context, ScrollView scrollView, SpannableStringBuilder title, OnActionListener listener) {
        this(context, scrollView, 0, title, listener);
    }

    public HelpGoView(Context context, ScrollView scrollView, int type, SpannableStringBuilder title, OnActionListener listener) {
        super(context);
        this.mListener = listener;
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.view_help_go, null);
        ButterKnife.bind(this, view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle.setText(title);
        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, SecretaryDelegate.delayTime);
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked() {
        if (mListener != null) {
            // The callback waits the same delayTime as the scroll. If the listener is null, a tap
            // does nothing.
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListener.onActionClick(type);
                }
            }, SecretaryDelegate.delayTime);
        }
    }

    public interface OnActionListener {
        void onActionClick(int type);
    }
}
