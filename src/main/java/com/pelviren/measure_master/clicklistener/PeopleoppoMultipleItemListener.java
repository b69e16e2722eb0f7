/*
 * Handles a single pick from a list of TransferInfoBean people. Tapping R.id.rl_all flips that
 * row's selected flag, closes the current screen, redraws the list and posts the tapped bean on
 * the default EventBus under OPPOSITE_SELECT. Unlike the multiple-selection listeners it sends no
 * count; the receiver gets the item object itself.
 */
package com.pelviren.measure_master.clicklistener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TransferInfoBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeopleoppoMultipleItemListener extends SimpleClickListener {

    private final LatteDelegate DELEGATE;

    public PeopleoppoMultipleItemListener(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new PeopleoppoMultipleItemListener(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.rl_all) {
            List<TransferInfoBean> data = adapter.getData();
            boolean isCheck = data.get(position).isSelect();
            data.get(position).setSelect(!isCheck);
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelect();
            }
            // The pop is requested before the redraw and the event, so subscribers should not
            // assume this list is still on screen.
            DELEGATE.getSupportDelegate().pop();
            adapter.notifyDataSetChanged();
            // The posted bean is the same object whose flag was just flipped; a first tap sends it
            // with isSelect() returning true.
            EventBus.getDefault().post(new MessageEvent("OPPOSITE_SELECT", data.get(position)));
        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
