/*
 * A chat-style row whose text is a fixed prompt line followed by the given url in a second colour;
 * tapping the text passes the url to OnActionListener. Construction inflates and binds the layout,
 * builds the two-colour text and schedules a delayed scroll of the ScrollView to its bottom.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
 * @描述： @_@ -> 跳转微信的引导
 */
public class HelpLinkView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    OnActionListener mListener;
    String url;

    public HelpLinkView(Context context, ScrollView scrollView, String url, OnActionListener listener) {
        super(context);
        this.mListener = listener;
        this.url = url;
        View view = LayoutInflater.from(context).inflate(R.layout.view_help_go, null);
        ButterKnife.bind(this, view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("点击这里查看\n");
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        // start marks where the url will begin. The prompt and its newline are 7 characters, so
        // start is 7.
        int start = spannableStringBuilder.length();
        // The first colour covers only the prompt, from 0 to start.
        spannableStringBuilder.setSpan(color, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(url);
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#2b85e4"));
        // The second colour runs from start over exactly the url's length, e.g. a 20-character url
        // covers 7 to 27. url.length() needs a non-null url.
        spannableStringBuilder.setSpan(color2, start, start + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableStringBuilder);
        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, SecretaryDelegate.delayTime);
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked() {
        // If the listener is null, taps do nothing.
        if (mListener != null) {
            mListener.onActionClick(url);
        }
    }

    public interface OnActionListener {
        void onActionClick(String link);
    }
}
