/*
 * Draws a selectable title chip and reports taps with a stored position. setTitle records the
 * position and applies the selected or unselected style. A tap on the content area passes the
 * recorded position to the listener, so setTitle and setOnActionListener should both be called
 * before the chip can be tapped.
 */
package com.pelviren.measure_master.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;

public class ProductTypeView extends FrameLayout implements PViewBean {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private View rootView;
    private int position;
    private OnActionListener listener;

    public ProductTypeView(Context context) {
        this(context, null);
    }

    public ProductTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        llContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position from the last setTitle call; if setTitle was never called,
                // the int field still holds 0.
                listener.click(position);
            }
        });
    }

    /**
     * When isSelect is true the title is white on the blue rounded frame; otherwise it is gray on
     * the grey rounded frame. The context is used only to resolve the color resources.
     */
    public void setTitle(Context context, String title, int position, boolean isSelect) {
        this.position = position;
        tvTitle.setText(title);
        if (isSelect) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvTitle.setBackgroundResource(R.drawable.blue_r5_frame);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_77));
            tvTitle.setBackgroundResource(R.drawable.black_frame_r5_grey);
        }
    }

    @Override
    public void setBg(int bgRes) {
        // Replaces the background set by setTitle until setTitle is called again.
        tvTitle.setBackgroundResource(bgRes);
    }

    @Override
    public void setTextColor(int colorRes) {
        // The value goes straight to TextView.setTextColor, which reads it as a packed color, so
        // callers pass an already resolved color.
        tvTitle.setTextColor(colorRes);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void click(int position);
    }
}
