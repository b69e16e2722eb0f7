/*
 * Binds notice items to rows that show only the notice title. All other row content and behaviour
 * come from the notice_item layout and the base adapter.
 */
package com.pelviren.measure_master.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.NoticeBean;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataDTO, BaseViewHolder> {
    public NoticeAdapter() {
        super(R.layout.notice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataDTO item) {
        helper.setText(R.id.title,item.getTitle());
    }
}
