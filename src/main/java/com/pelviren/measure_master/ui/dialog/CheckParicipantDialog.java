/*
 * A Dialog subclass built from a LatteDelegate's context, with its layout inflated in onCreate
 * during the first show(). Each show() places the window, hands the current ProjectBean to the
 * adapter and issues a GET for that project's participants. A successful reply refills the shared
 * personList in place and refreshes the adapter. mBean must be non-null at show(), since its id
 * forms the request path.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CheckParticipantAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of a project's participants with their roles. The list reloads from the server on
 * every show(); setProjectBean must be called before it.
 */
public class CheckParicipantDialog extends Dialog {
    /**
     * This is the same list instance handed to the adapter's constructor; it is only cleared and
     * refilled, never replaced.
     */
    private final List<OperatorParticipantBean> personList = new ArrayList<>();
    private CheckParticipantAdapter mAdapter;
    private ProjectBean mBean;

    public CheckParicipantDialog(@NonNull LatteDelegate delegate) {
        super(delegate.getContext(), R.style.normal_dialog);
    }

    /**
     * Works before or after the first show. Before onCreate mAdapter is null, and the bean reaches
     * the adapter through its constructor and again in show().
     */
    public void setProjectBean(ProjectBean bean) {
        mBean = bean;
        if (mAdapter != null) {
            mAdapter.setProjectBean(bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_check_participant, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // mBean here is whatever setProjectBean stored before the first show, possibly null.
        mAdapter = new CheckParticipantAdapter(R.layout.item_check_participant, personList, mBean);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // onCreate runs inside the first show(), so the adapter exists only after this call.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The assignment leaves dim-behind as the only window flag.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        mAdapter.setProjectBean(mBean);
        // Reloads on every show; the old rows stay visible until the reply arrives.
        initData();
    }

    private void initData() {
        // Example path for project id 42: api/account/projects/42/project-participants.
        RestClient.builder()
                .url("api/account/projects/" + mBean.getId() + "/project-participants")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // obj is read as a JSON array of OperatorParticipantBean; a null
                            // result leaves the list empty after the clear.
                            List<OperatorParticipantBean> list = JSONArray.parseArray(responseEntity.getObj(), OperatorParticipantBean.class);
                            personList.clear();
                            if (list != null) {
                                personList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a refused reply the previous rows are kept and only the server's
                            // message is shown.
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }
}
