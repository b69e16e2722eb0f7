/*
 * Shows a labelled text field for one product attribute and reports every edit to a listener. The
 * constructor inflates the layout, binds its views, sets the label and hint, and may prefill the
 * field from one property of the given bean. It then attaches a watcher that sends the full
 * current text to the listener on each change. The listener must be set with setOnActionListener
 * before the user can type, because the watcher calls it without a null check.
 */
package com.pelviren.measure_master.ui.product;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ProductInfoBean;

import java.util.List;

public class ProductTextView extends FrameLayout {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_value)
    EditText etValue;

    private int position = -1;
    private View rootView;
    private OnActionListener listener;
    private List<ProductInfoBean.ColorBean> colorList;
    private String name;
    private String select;

    /**
     * The click code picks which bean property prefills the field: 1 is the screen, 2 the process
     * description, 3 the cupboard door and 4 the cabinet. Any other code, a null bean or an empty
     * property leaves only the hint showing.
     */
    public ProductTextView(Context context, AttributeSet attrs, String name, String select, int click, CaveBeanSimple bean) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product_text, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        tvLabel.setText(name);
        etValue.setHint(select);
        if (bean != null) {
            if (click == 1) {
                if (!TextUtils.isEmpty(bean.getScreen())) {
                    etValue.setText(bean.getScreen());
                }
            } else if (click == 2) {
                if (!TextUtils.isEmpty(bean.getProcess_description())) {
                    etValue.setText(bean.getProcess_description());
                }
            }else if (click == 3) {
                if (!TextUtils.isEmpty(bean.getCupboard_door())) {
                    etValue.setText(bean.getCupboard_door());
                }
            }else if (click == 4) {
                if (!TextUtils.isEmpty(bean.getCabinet())) {
                    etValue.setText(bean.getCabinet());
                }
            }
        }
        // The watcher is added after the prefill, so setting the initial text never notifies the
        // listener; only later edits do.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener gets the whole field text, not just the changed part. Typing "ab"
                // into an empty field sends "a" and then "ab".
                String select = etValue.getText().toString();
                listener.onSelect(select);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the view in code without XML attributes by passing null for them.
     */
    public ProductTextView(Context context, String name, String select, int click, CaveBeanSimple bean) {
        this(context, null, name, select, click, bean);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSelect(String value);
    }
}
