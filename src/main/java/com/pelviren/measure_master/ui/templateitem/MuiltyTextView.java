/*
 * Shows a labelled free-text input with a required star, bound to a NowDataBean. setDataBean fills
 * the label, hint, current value and star. getDataBean writes the trimmed text back into the same
 * bean.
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

import java.util.List;

public class MuiltyTextView extends FrameLayout implements IViewBean {
    @BindView(R.id.tv_name)
    TextView tvName;
    private View rootView;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_star)
    TextView tvStar;

    NowDataBean dataBean;

    public MuiltyTextView(Context context) {
        this(context, null);
    }

    public MuiltyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_muilty_text, this, false);
        ButterKnife.bind(this, rootView);
        this.addView(rootView);
    }

    public void setLabel(String text) {
        tvName.setText(text);
    }

    public void setHint(String text) {
        etValue.setHint(text);
    }

    public String getValue() {
        return etValue.getText().toString().trim();
    }

    @Override
    public NowDataBean getDataBean() {

        // dataBean is assigned only in setDataBean, so calling this first throws a
        // NullPointerException.
        dataBean.setValue(etValue.getText().toString().trim());
        return dataBean;
    }

    @Override
    public void setDataBean(NowDataBean nowDataBean) {
        this.dataBean = nowDataBean;
        setLabel(nowDataBean.getChinese_name());
        setHint(nowDataBean.getPlaceholder());
        // A null value becomes an empty field.
        etValue.setText(dataBean.getValue() == null ? "" : dataBean.getValue());
        List<NowDataBean.AttrBean> attr = nowDataBean.getAttr();
        // The star shows if any attribute is is_required and true; otherwise the loop hides it. A
        // null or empty list leaves the layout default.
        if (attr != null && attr.size() > 0) {
            for (NowDataBean.AttrBean attrBean : attr) {
                if (attrBean.getKey().equals("is_required") && attrBean.isValue()) {
                    tvStar.setVisibility(VISIBLE);
                    break;
                }
                tvStar.setVisibility(INVISIBLE);
            }
        }
    }

    public void setEditable(boolean enable) {
        etValue.setEnabled(enable);
    }
}
