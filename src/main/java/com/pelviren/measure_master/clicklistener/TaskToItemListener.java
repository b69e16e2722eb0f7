/*
 * Makes a list of TaskInfoBean rows behave as a single choice. Tapping a child view clears every
 * row's select flag, then toggles the tapped row from its old state. It posts a TASK_TO_SELECT
 * EventBus event carrying the chosen account name, or an empty string when the tap deselected the
 * row. Item clicks and long clicks do nothing.
 */
package com.pelviren.measure_master.clicklistener;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.TaskInfoBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskToItemListener extends SimpleClickListener {
    private final LatteDelegate DELEGATE;

    public TaskToItemListener(LatteDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static SimpleClickListener create(LatteDelegate delegate) {
        return new TaskToItemListener(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
    /**
     * Callback type that receives a name; setOnActionListener stores an instance of it in the
     * public field below.
     */
    public  interface OnActionListener{
        void select(String name);
    }
     public  OnActionListener listener;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<TaskInfoBean> taskInfoBeans = adapter.getData();
        // The old state must be read before the loop below clears it; without this, the toggle
        // would always select.
        boolean select = taskInfoBeans.get(position).isSelect();
        //1,将每一个的setSelect设置为false
        for (int i = 0; i < taskInfoBeans.size(); i++) {
            taskInfoBeans.get(i).setSelect(false);
        }
        //2,将position的select取反
        taskInfoBeans.get(position).setSelect(!select);
        // The empty name tells subscribers that no row is selected.
        String name="";
        if (taskInfoBeans.get(position).isSelect()){

            // The name comes from the row's getAccount2 object and is read only when the row is
            // now selected.
            name= taskInfoBeans.get(position).getAccount2().getName();
        }
        Log.e("AAAA1500","name:"+name);

        EventBus.getDefault().post(new MessageEvent("TASK_TO_SELECT", name));
        // Every row is redrawn because the previously selected row may also have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
    public void setOnActionListener(OnActionListener listener){
        this.listener=listener;
    }

}
