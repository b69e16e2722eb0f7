/*
 * Same as the plain text list, but each string goes into a flow_item_set cell. An optional
 * ItemSelectedCallBack can restyle the cell by layout position after the text is set.
 */
package com.pelviren.measure_master.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;

import java.util.List;

public class TextSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ItemSelectedCallBack mCallBack;

    public TextSetAdapter(List<String> listText) {
        super(R.layout.flow_item_set, listText);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.flow_text, item);
        // Runs after setText, so the caller's styling wins; a null callback leaves the cell as
        // plain text.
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
     * Called on every bind with the holder and its layout position.
     */
    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }
}
