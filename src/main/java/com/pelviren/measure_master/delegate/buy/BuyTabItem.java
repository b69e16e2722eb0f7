/*
 * Builds one feature row for a buy tab: a title plus either a description text or an icon.
 * BuyTabDelegate.addView creates one row per feature, sets its title and mark, and calls setBg on
 * alternate rows.
 */
package com.pelviren.measure_master.delegate.buy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;

public class BuyTabItem extends FrameLayout {
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    public BuyTabItem(Context context) {
        this(context, null);

    }

    public BuyTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with a null parent drops the layout root's XML layout params, so width and
        // height are supplied in the addView call below.
        view = LayoutInflater.from(context).inflate(R.layout.item_buy_tab, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Binding against the inflated child fills the three fields; they are null until this line
        // runs.
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setBg() {
        setBackground(getResources().getDrawable(R.drawable.shape_rect_f6f6f6_solid));
    }

    /**
     * A non-empty mark shows the text and hides the icon; a null or empty mark hides the text and
     * shows the icon with res as its background.
     */
    public void setMark(String mark, int res) {
        if (!TextUtils.isEmpty(mark)) {
            tvDes.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);
            tvDes.setText(mark);
        } else {
            tvDes.setVisibility(View.GONE);
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setBackgroundResource(res);
        }
    }
}
