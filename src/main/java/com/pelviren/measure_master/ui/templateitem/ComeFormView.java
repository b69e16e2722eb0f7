/*
 * A list row for a ProjectFinishTimeItemBean that shows its name and its time with an hours
 * suffix. Clicking the row area passes the same bean to the OnActionListener given at
 * construction. The SwipeRevealLayout is locked against dragging, so the edit and delete views
 * behind the row cannot be swiped open from here.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectFinishTimeItemBean;

public class ComeFormView extends FrameLayout {
    @BindView(R.id.rl_come)
    RelativeLayout rlCome;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_system)
    TextView tvSize;
    @BindView(R.id.swipeRevealLayout)
    SwipeRevealLayout swipeRevealLayout;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    private View rootView;

    /**
     * This listener is called without a null check when the row is clicked, so a listener must be
     * supplied if the row can be clicked.
     */
    OnActionListener mListener;

    public interface OnActionListener {
        void onActionClick(ProjectFinishTimeItemBean bean);
    }

    public ComeFormView(Context context, ProjectFinishTimeItemBean item, OnActionListener listener) {
        this(context, item, listener, null);
    }

    public ComeFormView(Context context, ProjectFinishTimeItemBean bean, OnActionListener listener, AttributeSet attrs) {
        super(context, attrs);
        mListener = listener;
        // Inflated with this view as the parent so layout params resolve, but not attached; it is
        // added explicitly below.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_come_form, this, false);
        ButterKnife.bind(this, rootView);
        swipeRevealLayout.setLockDrag(true);
        tvTab.setText(bean.getName());
        // For example, a time of 8 shows as "8小时"; setSize later replaces the whole text without
        // adding the suffix.
        tvSize.setText(bean.getTime() + "小时");

        addView(rootView);

        rlCome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onActionClick(bean);
            }
        });
    }

    /**
     * Overwrites the name that the constructor set from the bean.
     */
    public void setTab(String category_name) {
        tvTab.setText(category_name);
    }

    public void setSize(String size) {
        tvSize.setText(size);
    }

}
