/*
 * Shows a full-screen popup with a grid of dispatch targets for a project and reports the tapped
 * one to an OnActionListener. The constructor stores its inputs, and initData builds mList through
 * TaskToUtil. In after-sale mode it uses the manager persons and the given taskToBean; otherwise
 * it uses the project's dispatch statuses. initRecycleView then binds the grid adapter to mList.
 * setOnActionListener must be called before the user taps an item, because the grid callback calls
 * the listener directly.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;
import com.pelviren.measure_master.adapter.GridViewTaskToAdapter;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.util.TaskToUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ProjectTaskToPop extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private ProjectBean mBean;
    private boolean isAfterSale=false;
    private MyGridView gridView;
    private TaskToBean taskToBean; //售后服务
    private List<TaskToListBean> mList=new ArrayList<>();
    private GridViewTaskToAdapter adapter;
    private OnActionListener listener;

    public ProjectTaskToPop(Context context, ProjectBean mBean,boolean isAfterSale,TaskToBean taskToBean) {
        super(context, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContext=context;
        this.mBean=mBean;
        this.isAfterSale=isAfterSale;
        this.taskToBean=taskToBean;
        isAllowDismissWhenTouchOutside();
        initData();
        initRecycleView();
    }

    private void initData(){
        // The grid is found before the null check, so initRecycleView can still attach an adapter,
        // with an empty mList, when mBean is null.
        gridView = (MyGridView)getContentView().findViewById(R.id.gridView);
        if (null==mBean) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        List<TaskToBean> list = mBean.getProject_dispatch_status();
        List<String> managePersons=mBean.getManager_persons();

        // After-sale mode ignores the dispatch status list; normal mode leaves mList empty when
        // that list is null.
        if(isAfterSale){
            mList = TaskToUtil.getAfterSaleList(mContext,managePersons,taskToBean);
        }else{
            if (null!=list) {
                mList = TaskToUtil.getTasktoList(mContext,list,managePersons);
            }
        }
    }

    private void initRecycleView() {
        adapter=new GridViewTaskToAdapter(getContext(),mList);
        gridView.setAdapter(adapter);
        adapter.setOnActionListener(new GridViewTaskToAdapter.OnActionListener() {
            @Override
            public void click(int position) {
                // position indexes mList, the same list handed to the adapter, and the popup
                // closes right after reporting.
                listener.click(mList.get(position));
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_project_task_to);
    }

    @Override
    public void onClick(View v) {
        // Every id falls to the default branch, so this method does nothing.
        switch (v.getId()) {

            default:
                break;
        }
    }

    public interface OnActionListener {
        void click(TaskToListBean mBean);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
