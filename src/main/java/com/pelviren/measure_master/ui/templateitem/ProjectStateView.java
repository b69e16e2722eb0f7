/*
 * Shows a tab title inside a row layout. It inflates view_project_state into itself, binds the row
 * and tab views, and lets callers set the tab text.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;

public class ProjectStateView extends FrameLayout {
    @BindView(R.id.rl_come)
    RelativeLayout rlCome;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    private View rootView;

    public ProjectStateView(Context context) {
        this(context, null);
    }

    public ProjectStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_project_state, this, false);
        ButterKnife.bind(this, rootView);
        this.addView(rootView);
    }

    /**
     * The text is set straight away, so the field must already be bound, which the constructor
     * does.
     */
    public void setTab(String category_name) {
        tvTab.setText(category_name);
    }
}
