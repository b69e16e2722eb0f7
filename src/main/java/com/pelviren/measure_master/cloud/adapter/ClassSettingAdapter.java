/*
 * Lists CloudClassBean entries with a switch on each row. Toggling a switch writes the new state
 * into the bean. It then posts that bean on the LiveEventBus channel "settingAdapter" for any
 * observer.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CloudClassBean;

public class ClassSettingAdapter extends BaseQuickAdapter<CloudClassBean, BaseViewHolder> {
    public ClassSettingAdapter() {
        super(R.layout.cloud_class_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudClassBean item) {

        helper.setText(R.id.name, item.getName());

        Switch sw_setting = helper.getView(R.id.sw_setting);

        // The old listener is removed before setChecked because rows are recycled. Otherwise,
        // setting the checked state would fire the previous row's listener and post a change the
        // user never made.
        sw_setting.setOnCheckedChangeListener(null);
        sw_setting.setChecked(item.isSelected());

        sw_setting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The bean is changed in place, so a later rebind shows the toggled state.
                item.setSelected(b);
                LiveEventBus.get("settingAdapter", CloudClassBean.class).post(item);
            }
        });
    }


}
