package com.pelviren.measure_master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.util.constant.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * The third-party block of the project detail (order source, contact and service time), folded away until expanded. The screen binds the
 * views inside it by their ids. Its 查看 (tv_third_look) posts DETAIL_EXPAND_THIRD_MORE, on which the
 * screen opens the linked contacts, and its call icon posts DETAIL_EXPAND_CALL, on which the screen calls the contact.
 */
public class ExpandThirdView extends LinearLayout {

    public ExpandThirdView(Context context) {
        this(context, null);
    }

    public ExpandThirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_expand_third, this, true);
        setVisibility(GONE);
        findViewById(R.id.tv_third_look).setOnClickListener(
                v -> EventBus.getDefault().post(new MessageEvent(EventType.DETAIL_EXPAND_THIRD_MORE, null)));
        findViewById(R.id.iv_third_project_call).setOnClickListener(
                v -> EventBus.getDefault().post(new MessageEvent(EventType.DETAIL_EXPAND_CALL, null)));
    }

    public boolean isExpand() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
