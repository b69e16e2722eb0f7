/*
 * Displays each ProjectStateBean as one project_status_item row showing only its name. All other
 * fields are ignored.
 */
package com.pelviren.measure_master.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectStateBean;

import java.util.List;

public class StatusAdapter extends BaseQuickAdapter<ProjectStateBean, BaseViewHolder> {

    public StatusAdapter(List<ProjectStateBean> data) {
        super(R.layout.project_status_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectStateBean item) {
        helper.setText(R.id.name,item.getName());
    }
}
