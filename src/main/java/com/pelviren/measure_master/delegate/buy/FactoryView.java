/*
 * A frame view that shows a title row from item_buy_tab_factory and dials a stored phone number
 * when its add text is tapped. setPhoto only stores the number, and the click listener reads it at
 * tap time, so the number must be set before a tap.
 */
package com.pelviren.measure_master.delegate.buy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PhoneUtils;
import com.pelviren.measure_master.R;

public class FactoryView  extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    View view;
    private String phone;
    public FactoryView(Context context) {
        this(context, null);
    }

    public FactoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.item_buy_tab_factory, null);
        // The layout is inflated without a parent, so its XML layout params are dropped; width
        // MATCH_PARENT (-1) and height WRAP_CONTENT (-2) are supplied here instead.
        addView(view, -1, -2);
        ButterKnife.bind(this, view);
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(phone);
            }
        });
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void setBg(){
        setBackground(getResources().getDrawable(R.drawable.shape_rect_f6f6f6_solid));
    }

    /**
     * Only stores the number for the tvAdd listener; nothing is shown or dialed here.
     */
    public void setPhoto(final String phone){
        this.phone = phone;

    }
}
