package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MapChooseBean;

import java.util.List;

/**
 * Single-choice selection over the address rows of the map choosers. A tap marks the row as the
 * only selected one; the screen reads it back when the choice is confirmed.
 */
public class MapChooseItemListener extends SimpleClickListener {
    private final LatteDelegate DELEGATE;

    public MapChooseItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new MapChooseItemListener(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MapChooseBean> data = adapter.getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(false);
        }
        data.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
