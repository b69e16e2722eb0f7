/*
 * Renders a multi-select form field from a NowDataBean, showing each option's value as a tag in a
 * TagFlowLayout. Tag positions follow the order of getOptions. Every change of selection is
 * written back into the same bean as a comma-joined string, so getDataBean returns the current
 * value. When the view is set up, the selection is restored from the bean's existing value. The
 * required star is shown when an is_required attribute is true.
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

public class CheckBoxView extends LinearLayout implements IViewBean {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    /**
     * The bean being edited; the selection listener writes to it directly, so no separate save
     * step is needed.
     */
    NowDataBean nowDataBean;

    View root;

    public CheckBoxView(Context context) {
        this(context, null);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added as the only child of this vertical layout.
        root = LayoutInflater.from(context).inflate(R.layout.view_check_box, null);
        ButterKnife.bind(this, root);
        setOrientation(LinearLayout.VERTICAL);

        addView(root);
    }


    @Override
    public void setDataBean(NowDataBean nowDataBean) {
        this.nowDataBean = nowDataBean;
        tvLabel.setText(nowDataBean.getChinese_name());
        final List<String> mVals = new ArrayList<>();
        for (NowDataBean.OptionBean optionBean : this.nowDataBean.getOptions()) {
            mVals.add(optionBean.getValue());
        }
        TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.select_tv);
                tv.setText(s);
                return tv;
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Joins the selected option values in ascending position order, whatever order
                // they were clicked in. For example, with options A, B, C and positions {2, 0}
                // selected, the result is "A,C". An empty selection stores "".
                String result = "";
                for (int i = 0; i < mVals.size(); i++) {
                    if (selectPosSet.contains(i)) {
                        result += CheckBoxView.this.nowDataBean.getOptions().get(i).getValue();
                        result += ",";
                    }
                }
                if (!result.equals("")) {
                    // Drops the trailing comma left by the loop.
                    result = result.substring(0, result.length() - 1);
                }
                CheckBoxView.this.nowDataBean.setValue(result);
            }
        });

        // Restores the selection by splitting the stored value on commas and selecting each
        // position whose value equals one piece. For example, "B,X" with options A, B, C selects
        // {1}, and pieces that match no option are ignored.
        String attrVal = nowDataBean.getValue();
        if (!TextUtils.isEmpty(attrVal)) {
            Set<Integer> selectPosSet = new HashSet<>();
            String[] ss = attrVal.split(",");
            for (int i = 0; i < mVals.size(); i++) {
                for (String s : ss) {
                    if (mVals.get(i).equals(s)) {
                        selectPosSet.add(i);
                        break;
                    }
                }
            }
            tagAdapter.setSelectedList(selectPosSet);
        }

        List<NowDataBean.AttrBean> attr = nowDataBean.getAttr();
        if (attr != null && attr.size() > 0) {
            for (NowDataBean.AttrBean attrBean : attr) {
                // Each attribute before the first true is_required one sets the star to INVISIBLE,
                // and a true one makes it VISIBLE and ends the loop. With no attributes, the star
                // keeps its layout default.
                if (attrBean.getKey().equals("is_required") && attrBean.isValue()) {
                    tvStar.setVisibility(VISIBLE);
                    break;
                }
                tvStar.setVisibility(INVISIBLE);
            }
        }

    }

    @Override
    public NowDataBean getDataBean() {
        return nowDataBean;
    }

}
