/*
 * Compound view that inflates view_custom_tag into itself and shows one text label, set through
 * setData.
 */
package com.pelviren.measure_master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;

/**
 *
 * @description: 标签ui
 */
public class CusTomTagView extends FrameLayout {
    @BindView(R.id.tv_tag)
    TextView tvTag;

    private View rootView;

    public CusTomTagView(Context context) {
        this(context,null);
    }

    public CusTomTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent but attachToRoot false lets the layout's root get
        // FrameLayout params before addView attaches it; tvTag is bound here, so setData works
        // right after construction.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_custom_tag,this,false);
        ButterKnife.bind(this,rootView);
        addView(rootView);
    }

    public void setData(String content){
        tvTag.setText(content);
    }
}
