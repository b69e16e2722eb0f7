/*
 * Shows a labelled choice between two radio buttons, driven by a NowDataBean's options.
 * setDataBean puts the first two option values on the buttons and checks the one matching the
 * bean's value. getDataBean maps the checked button back to an option value and writes it into the
 * same bean. Errors such as fewer than two options are caught and printed, so neither method
 * throws for them.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;

import java.util.List;

public class RadioView extends FrameLayout implements IViewBean {
    @BindView(R.id.tv_name)
    TextView tvName;
    View rootView;


    private NowDataBean dataBean;
    @BindView(R.id.radiogroup1)
    RadioGroup radiogroup1;
    @BindView(R.id.rb_cave_1)
    RadioButton rbCave1;
    @BindView(R.id.rb_cave_2)
    RadioButton rbCave2;

    public RadioView(Context context) {
        this(context, null);
    }

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_radio, this, false);
        ButterKnife.bind(this, rootView);
        this.addView(rootView);
    }

    public void setLabel(String text) {
        tvName.setText(text);
    }

    public void setValue(final String text_1, final String text_2) {
        rbCave1.setText(text_1);
        rbCave2.setText(text_2);
    }

    /**
     * Returns 1 or 2 for the first or second button and 0 when none is checked; getDataBean uses
     * this to pick index 0, 1 or an empty value.
     */
    public int getCheck() {
        switch (radiogroup1.getCheckedRadioButtonId()) {
            case R.id.rb_cave_1:
                return 1;
            case R.id.rb_cave_2:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public NowDataBean getDataBean() {
        try {
            // If the needed option is missing, e.g. only one option while button 2 is checked, get
            // throws and the catch leaves the bean's value as it was.
            List<NowDataBean.OptionBean> optionBeans = this.dataBean.getOptions();
            switch (getCheck()) {
                case 1:
                    this.dataBean.setValue(optionBeans.get(0).getValue());
                    break;
                case 2:
                    this.dataBean.setValue(optionBeans.get(1).getValue());
                    break;
                default:
                    this.dataBean.setValue("");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.dataBean;
    }

    @Override
    public void setDataBean(NowDataBean nowDataBean) {
        this.dataBean = nowDataBean;
        setLabel(this.dataBean.getChinese_name());
        try {
            List<NowDataBean.OptionBean> optionBeans = this.dataBean.getOptions();
            // Both buttons get option values as labels. With fewer than two options this throws
            // before any button is checked.
            setValue(optionBeans.get(0).getValue(), optionBeans.get(1).getValue());
            // Any other value, including "", leaves the check state unchanged. A null value throws
            // and is caught, also leaving the check state unchanged.
            if (this.dataBean.getValue().equals(optionBeans.get(0).getValue())) {
                radiogroup1.check(R.id.rb_cave_1);
            } else if (this.dataBean.getValue().equals(optionBeans.get(1).getValue())) {
                radiogroup1.check(R.id.rb_cave_2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
