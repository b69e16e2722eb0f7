/*
 * Shows each string in a flow_item cell. After the text is set, an optional ItemSelectedCallBack
 * can restyle the cell by its layout position, so selection styling is decided by the caller.
 */
package com.pelviren.measure_master.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ItemSelectedCallBack mCallBack;

    public TextAdapter(List<String> listText) {
        super(R.layout.flow_item, listText);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.flow_text, item);
        // The callback runs after setText so it can override the cell's look; with no callback,
        // only the text is shown.
        if (mCallBack != null) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }
    }

    /**
     * Only delegates to the base listener setter.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }


    public void setItemSelectedCallBack(ItemSelectedCallBack CallBack) {
        this.mCallBack = CallBack;
    }

    /**
     * Receives the holder and its layout position on every bind.
     */
    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
