/*
 * Shows a bottom-anchored list of task participants and reports the one the user taps. The first
 * show builds an AlertDialog, styles its window, binds data_rc with ButterKnife, and attaches a
 * CheckParticipantAdapterNew. Later calls on the same instance only reshow the existing dialog. A
 * tap posts the row's participator to the "person" LiveEventBus channel and then dismisses the
 * dialog.
 */
package com.pelviren.measure_master.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CheckParticipantAdapterNew;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ParticipantPartBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class AtDialog {
    AlertDialog mDialog;
    LatteDelegate delegate;
    Context mContext;
    private String userType;
    private boolean isNew;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    private CheckParticipantAdapterNew mAdapter;
    private List<OperatorParticipantBean>taskList=new ArrayList<>();
    private ProjectBean projectBean;


    /**
     * Each call returns a fresh, empty instance, so reuse of the dialog happens only when a caller
     * keeps and reuses the same AtDialog.
     */
    public static AtDialog create() {
        return new AtDialog();
    }


    /**
     * Stores the caller's arguments on every call. The list, layout and adapter are set up only
     * the first time a dialog is built.
     */
    public void show(LatteDelegate delegate, Context context, ProjectBean projectBean,List<OperatorParticipantBean>taskList) {
        this.delegate = delegate;
        mContext = context;
        this.taskList=taskList;
        this.projectBean=projectBean;

        // When a dialog already exists it is shown again as it is, without a new adapter.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.at_dialog);
                window.setGravity(Gravity.BOTTOM);   //紧靠在底部
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                // Assigning the flags replaces the window's existing flags rather than adding to
                // them, so only the dim-behind flag remains set.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;//设置窗口外的暗度

                window.setAttributes(params);

                // Binding must follow setContentView, otherwise data_rc would not be found in the
                // decor view.
                ButterKnife.bind(this, window.getDecorView());

                // The third argument reverses the layout, so the first item in the list is drawn
                // at the bottom, next to the dialog's bottom edge.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
                data_rc.setLayoutManager(linearLayoutManager1);

                // 移除第一个没有参与人的条目
                for(int i=0;i<taskList.size();i++){
                    // Only the first entry with a null participator is removed, and the loop stops
                    // right after it. For example, with nulls at indexes 1 and 3, only index 1 is
                    // removed. This also changes the caller's list in place.
                    if(taskList.get(i).getParticipator()==null){
                        taskList.remove(i);
                        break;
                    }
                }

                mAdapter = new CheckParticipantAdapterNew(R.layout.item_check_participant, taskList,projectBean);
                data_rc.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped position is used as an index into the list, and the
                        // participator posted there is never a removed null entry.
                        LiveEventBus.get("person",ParticipantPartBean.class).post(taskList.get(position).getParticipator());
                        mDialog.dismiss();
                    }
                });

            }
        }
    }
}
