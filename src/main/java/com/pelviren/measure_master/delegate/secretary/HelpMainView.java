/*
 * A chat-style menu row with four action texts. A tap on any of them sends its position, 1 to 4,
 * and its current text to the OnActionListener set through setListener. The binding wires all four
 * texts to onViewClicked. The constructor posts a scroll of the ScrollView to its bottom with no
 * delay.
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
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.Latte;

/**
 * @描述： @_@ -> 主控制
 */
public class HelpMainView extends FrameLayout {
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.tv_action3)
    TextView tvAction3;
    @BindView(R.id.tv_action4)
    TextView tvAction4;

    OnActionListener mListener;
    ScrollView scrollView;

    public HelpMainView(Context context, ScrollView scrollView) {
        super(context);
        this.scrollView = scrollView;
        View view = LayoutInflater.from(context).inflate(R.layout.view_help_main, null);
        ButterKnife.bind(this, view);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses post rather than postDelayed, so the scroll runs on the handler's next turn and not
        // after delayTime.
        Latte.getHandler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Returns this so it can be chained onto construction. The listener must be set before any
     * action is tapped, because onViewClicked calls it directly.
     */
    public HelpMainView setListener(OnActionListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_action1, R.id.tv_action2, R.id.tv_action3, R.id.tv_action4})
    public void onViewClicked(View view) {
        // Maps the clicked view's id to 1 to 4 and sends the label as shown at tap time, e.g.
        // tapping tv_action3 sends 3 and tvAction3's text; any other id makes no call.
        switch (view.getId()) {
            case R.id.tv_action1:
                mListener.onActionClick(1, tvAction1.getText().toString());
                break;
            case R.id.tv_action2:
                mListener.onActionClick(2, tvAction2.getText().toString());
                break;
            case R.id.tv_action3:
                mListener.onActionClick(3, tvAction3.getText().toString());
                break;
            case R.id.tv_action4:
                mListener.onActionClick(4, tvAction4.getText().toString());
                break;
        }
    }

    public interface OnActionListener {
        void onActionClick(int id, String title);
    }
}
