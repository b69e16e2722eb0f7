/*
 * A counter view with minus and plus texts around a read-only field, holding a whole number from 1
 * to max (999). Each button changes the value by one only inside that range, writes it to the
 * field and notifies the listener. At a bound it shows a toast instead. getCount reads the number
 * back from the field text.
 */
package com.pelviren.measure_master.delegate.buy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

public class NumAddView extends FrameLayout {

    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.et_show)
    EditText etShow;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    OnActionListener mListener;

    /**
     * Current value, starting at 1; the field text is always written from it, never typed.
     */
    private int show = 1;
    private int max = 999;
    public NumAddView(Context context) {
        this(context, null);
    }

    public NumAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_num_add, null);
        ButterKnife.bind(this, view);
        addView(view, -2, -2);
        etShow.setText(show+"");
        tvReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the value stays and the listener is not called, so listeners only hear
                // about real changes.
                if(show>1) {
                    show--;
                    etShow.setText("" + show);
                    if(mListener!=null) mListener.click();
                }else {
                    ToastUtils.showShort("已经不能再减小了");
                }
            }
        });
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 999 a tap only shows the toast; from 998 one tap reaches 999 and fires the
                // listener.
                if(show < max) {
                    show++;
                    etShow.setText("" + show);
                    if(mListener!=null) mListener.click();
                }else {
                    ToastUtils.showShort("已经达到最大了");
                }
            }
        });

        // Making the field unfocusable keeps users from typing into it, so the parse in getCount
        // always sees digits written from show.
        etShow.setFocusable(false);


    }

    public int getCount(){
        return Integer.parseInt(etShow.getText().toString().trim());
    }

    public void setOnActionListener(OnActionListener listener){
        mListener = listener;
    }

    public interface OnActionListener{
        void click();
    }
}
