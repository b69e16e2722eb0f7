/*
 * A chat-style row that inflates a fixed layout, lets a title be set through setTitle, and posts a
 * scroll of the ScrollView to its bottom without delay.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.content.Context;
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
 * @描述： @_@ -> 帮助我的
 */
public class HelpMeView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public HelpMeView(Context context, ScrollView scrollView) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_help_me, null);
        ButterKnife.bind(this, view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Latte.getHandler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Returns this so it can be chained onto construction; tvTitle is bound in the constructor, so
     * this call works right after it.
     */
    public HelpMeView setTitle(String title) {
        this.tvTitle.setText(title);
        return this;
    }
}
