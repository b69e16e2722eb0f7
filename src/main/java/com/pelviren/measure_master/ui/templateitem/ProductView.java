/*
 * Shows a labelled text input bound to a NowDataBean. setDataBean copies the label, placeholder
 * and value into the widgets. getDataBean writes the trimmed input back into the same bean, so
 * setDataBean must run first. setEditable turns input on or off without changing the stored value.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;

public class ProductView extends FrameLayout implements IViewBean {

    private NowDataBean dataBean;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_value)
    EditText etValue;
    private View rootView;

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product_view, this, false);
        ButterKnife.bind(this, rootView);
        this.addView(rootView);
    }


    public void setLabel(String text) {
        tvLabel.setText(text);
    }

    public void setHint(String text){
        etValue.setHint(text);
    }

    public void setValue(String text) {
        etValue.setText(text);
    }


    public String getValue() {
        return etValue.getText().toString().trim();
    }


    @Override
    public void setDataBean(NowDataBean nowDataBean) {
        this.dataBean = nowDataBean;
        setLabel(this.dataBean.getChinese_name());
        setHint(this.dataBean.getPlaceholder());
        // A null value shows an empty field; otherwise the value's toString is used.
        etValue.setText(this.dataBean.getValue() == null ? "" : this.dataBean.getValue().toString());
    }

    @Override
    public NowDataBean getDataBean() {
        // This changes the bean passed to setDataBean and returns that same object, so the caller
        // sees the edit in its own reference.
        this.dataBean.setValue(etValue.getText().toString().trim());
        return this.dataBean;
    }

    public void setEditable(boolean enable) {
        etValue.setEnabled(enable);
    }
}
