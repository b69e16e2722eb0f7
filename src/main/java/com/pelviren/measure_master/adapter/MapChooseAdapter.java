/*
 * Binds map place choices into rows with a title, content text and a check icon. The divider and
 * distance views are always removed.
 */
package com.pelviren.measure_master.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.MapChooseBean;

import java.util.List;

public class MapChooseAdapter extends BaseQuickAdapter<MapChooseBean, BaseViewHolder> {

    public MapChooseAdapter(int layoutResId, @Nullable List<MapChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapChooseBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setGone(R.id.line, false).setGone(R.id.tv_distance, false);

        helper.setText(R.id.tv_content, item.getContent());
        boolean isSelect = item.isSelected();
        Log.e("AAAA", "isSelect:" + isSelect);
        // Selection only toggles visibility, so the icon's space stays reserved and row height
        // does not change. Each bind also writes the flag to the error log.
        if (isSelect){
            helper.setVisible(R.id.iv_select, true);
        }    else {
            helper.setVisible(R.id.iv_select, false);
        }

    }
}
