/*
 * Shows a centered list of project states and posts the chosen name on the "projectStatus"
 * LiveEventBus channel. Window setup and ButterKnife binding run only the first time a dialog is
 * built. The adapter, layout manager and click handler are rebuilt on every show, so each call
 * displays the list passed to it.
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
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.ProjectStateBean;

import java.util.List;

public class ProjectStatusDialog {
    AlertDialog mDialog;
    LatteDelegate delegate;
    Context mContext;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    private List<ProjectStateBean> arrList;
    private StatusAdapter adapter;

    /**
     * Each call returns a new instance. A dialog is reused only when the caller keeps the
     * instance.
     */
    public static ProjectStatusDialog create() {
        return new ProjectStatusDialog();
    }


    public void show(LatteDelegate delegate, Context context, List<ProjectStateBean>arrList) {
        this.delegate = delegate;
        mContext = context;
        // The list is stored before branching because the adapter below is always built from the
        // latest argument.
        this.arrList=arrList;
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.select_project_status_dialog);
                // This dialog is centered, but it uses the same slide-up animation as the bottom
                // sheets.
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;//设置窗口外的暗度
                window.setAttributes(params);
                ButterKnife.bind(this, window.getDecorView());

            }
        }


        // This code runs outside the first-build branch, so a reshown dialog gets a fresh adapter
        // and list. It depends on data_rc having been bound during an earlier successful build.
        adapter=new StatusAdapter(arrList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        data_rc.setLayoutManager(linearLayoutManager1);
        data_rc.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list passed to this show. Only the item's name is
                // posted, not the bean itself.
                LiveEventBus.get("projectStatus",String.class).post(arrList.get(position).getName());
                mDialog.dismiss();
            }
        });


    }


}
