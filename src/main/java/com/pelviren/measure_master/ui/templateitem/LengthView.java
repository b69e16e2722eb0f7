/*
 * Shows a labelled numeric input with a unit and a required star, bound to a NowDataBean.
 * setDataBean copies the label, placeholder, required flag and value into the widgets. getDataBean
 * writes the trimmed input back into the same bean, so setDataBean must be called first.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.text.InputType;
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

import java.util.List;

public class LengthView extends FrameLayout implements IViewBean {

    private NowDataBean dataBean;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    private View rootView;
    @BindView(R.id.tv_star)
    TextView tvStar;

    public LengthView(Context context) {
        this(context, null);
    }

    public LengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating against this with attachToRoot false applies the XML root's layout params for
        // a FrameLayout; addView then attaches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_length, this, false);
        ButterKnife.bind(this, rootView);
        // TYPE_CLASS_NUMBER alone lets the keyboard offer digits only, with no decimal point or
        // sign.
        etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.addView(rootView);
    }


    public void setLabel(String text) {
        tvLabel.setText(text);
    }

    public void setUnit(String text) {
        tvUnit.setText(text);
    }


    public void setHint(String text){
        etValue.setHint(text);
    }

    public String getValue() {
        return etValue.getText().toString().trim();
    }


    @Override
    public void setDataBean(NowDataBean nowDataBean) {
        this.dataBean = nowDataBean;
        setLabel(this.dataBean.getChinese_name());
        setHint(this.dataBean.getPlaceholder());

        List<NowDataBean.AttrBean> attr = nowDataBean.getAttr();
        // The star is shown if any attribute is is_required with value true, and hidden otherwise.
        // With a null or empty list it keeps its layout default.
        if (attr != null && attr.size() > 0) {
            for (NowDataBean.AttrBean attrBean : attr) {
                if (attrBean.getKey().equals("is_required") && attrBean.isValue()) {
                    tvStar.setVisibility(VISIBLE);
                    break;
                }
                tvStar.setVisibility(INVISIBLE);
            }
        }
        // A null value shows an empty field instead of the text "null".
        etValue.setText(this.dataBean.getValue() == null ? "" : this.dataBean.getValue().toString());
    }

    @Override
    public NowDataBean getDataBean() {
        this.dataBean.setValue(etValue.getText().toString().trim());
        return this.dataBean;
    }

    public void setEditable(boolean enable) {
        etValue.setEnabled(enable);
    }
}
