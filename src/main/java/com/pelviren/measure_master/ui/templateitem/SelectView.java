/*
 * Shows one template field as a label and current value that opens a picker of the field's option
 * values when tapped. setDataBean stores the bean and fills the label, the value text and the
 * required star. A tap on the row rebuilds the option list from that bean and shows the picker. A
 * pick writes the chosen value to both the text and the bean, which getDataBean returns.
 * setDataBean has to run before the first tap, since the picker reads the stored bean.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;

import java.util.ArrayList;
import java.util.List;

public class SelectView extends LinearLayout implements IViewBean {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_value)
    TextView tvVaule;
    NowDataBean nowDataBean;
    View root;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        ButterKnife.bind(this, root);
        setOrientation(LinearLayout.VERTICAL);
        addView(root);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
    }

    private void showPickerView() {
        // The list is rebuilt on every tap, so the picker always lists the stored bean's current
        // options.
        final List<String> list = new ArrayList<>();
        for (NowDataBean.OptionBean optionBean : nowDataBean.getOptions()) {
            list.add(optionBean.getValue());
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into the single-column list, so picking the second of A,
                // B, C shows and stores "B".
                tvVaule.setText(list.get(options1));
                nowDataBean.setValue(list.get(options1));

            }
        }).build();
        pickerView.setPicker(list);
        pickerView.show();

    }

    @Override
    public void setDataBean(NowDataBean dataBean) {
        nowDataBean = dataBean;
        tvLabel.setText(dataBean.getChinese_name());
        tvVaule.setText(dataBean.getValue());
        List<NowDataBean.AttrBean> attr = dataBean.getAttr();
        // The star stays as it was if the bean has no attributes. Otherwise it ends visible only
        // when an is_required attribute holds true.
        if (attr != null && attr.size() > 0) {
            for (NowDataBean.AttrBean attrBean : attr) {
                if (attrBean.getKey().equals("is_required") && attrBean.isValue()) {
                    tvStar.setVisibility(VISIBLE);
                    break;
                } else {
                    tvStar.setVisibility(INVISIBLE);
                }

            }
        }
    }

    @Override
    public NowDataBean getDataBean() {
        return nowDataBean;
    }


}
