/*
 * Shows one template field as a row of tappable tags, one per option value, and keeps the field's
 * bean value in step with the chosen tag. setDataBean fills the label and builds the tag adapter.
 * It then wires the select listener, sets the required star and preselects tags from the bean's
 * stored value. getDataBean returns that same bean, which by then holds whatever the user picked.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RadioView2 extends LinearLayout implements IViewBean {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_star)
    TextView tvStar;

    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    NowDataBean nowDataBean;
    View root;

    public RadioView2(Context context) {
        this(context, null);
    }

    public RadioView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent and then added as this view's only child, and
        // the bound fields are looked up inside root.
        root = LayoutInflater.from(context).inflate(R.layout.view_check_box, null);
        ButterKnife.bind(this, root);
        setOrientation(LinearLayout.VERTICAL);
        addView(root);
    }


    @Override
    public void setDataBean(final NowDataBean dataBean) {
        this.nowDataBean = dataBean;
        tvLabel.setText(dataBean.getChinese_name());
        // Option values are kept in option order, so a tag position reported by the flow layout
        // indexes both this list and getOptions().
        final List<String> list = new ArrayList<>();
        for (NowDataBean.OptionBean optionBean : nowDataBean.getOptions()) {
            list.add(optionBean.getValue());
        }
        TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R.drawable.select_tv);
                textView.setText(s);
                return textView;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Allowing only one selected tag is what makes this a single choice.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Selected option values are joined with commas and the trailing comma is dropped,
                // and an empty selection stores an empty value. Example: selecting position 1 of
                // A, B, C builds "B," and stores "B".
                String result = "";
                for (int i = 0; i < list.size(); i++) {
                    if (selectPosSet.contains(i)) {
                        result += nowDataBean.getOptions().get(i).getValue();
                        result += ",";
                    }
                }
                nowDataBean.setValue(result.equals("") ? result : result.substring(0, result.length() - 1));
            }
        });
        List<NowDataBean.AttrBean> attr = dataBean.getAttr();
        // Star visibility is left unchanged when the bean has no attributes. Otherwise it ends
        // visible only if an is_required attribute with a true value is found.
        if (attr != null && attr.size() > 0) {
            for (NowDataBean.AttrBean attrBean : attr) {
                if (attrBean.getKey().equals("is_required")&& attrBean.isValue()) {
                    tvStar.setVisibility(VISIBLE);
                    break;
                } else {
                    tvStar.setVisibility(INVISIBLE);
                }

            }
        }

        String rstr = dataBean.getValue();
        if (!TextUtils.isEmpty(rstr)) {
            Set<Integer> stringSet = new HashSet<>();
            // The selection is restored by matching each comma-separated part of the stored value
            // against the option values, and parts with no matching option are ignored. Example:
            // value "B" with options A, B, C selects position 1.
            String[] resultList = rstr.split(",");
            for (int i = 0; i < list.size(); i++) {
                for (String s : resultList) {
                    if (list.get(i).equals(s)) {
                        stringSet.add(i);
                        break;
                    }
                }
            }

            tagAdapter.setSelectedList(stringSet);
        }

    }

    @Override
    public NowDataBean getDataBean() {
        return nowDataBean;
    }

}
