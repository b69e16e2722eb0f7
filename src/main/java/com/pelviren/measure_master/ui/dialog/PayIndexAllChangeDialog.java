/*
 * Shows a centered, non-cancelable dialog listing the change records of a named project, with a
 * confirm button that only closes it. The first showDialog call builds the window, finds the views
 * and fills them. Later calls reuse that dialog and update the name and the list before showing
 * it. Records are copied into the owned mList, and setRecycleView attaches a fresh adapter over
 * that list whenever new records arrive.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.PayIndexAllChangeBean;
import com.pelviren.measure_master.ui.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayIndexAllChangeDialog implements View.OnClickListener {
    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvName;
    private String content;
    private MaxHeightRecyclerView recyclerView;
    /**
     * Owned list backing the adapter; it is cleared and refilled, never replaced, so every adapter
     * made from it sees the same instance.
     */
    private List<PayIndexAllChangeBean> mList = new ArrayList<>();
    /**
     * Used only to take the context for the layout manager; the dialog itself is built with the
     * context passed to showDialog.
     */
    private LatteDelegate DELEGATE;

    private PayIndexAllChangeDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        mContext = DELEGATE.getContext();
    }

    public static PayIndexAllChangeDialog create(LatteDelegate DELEGATE) {
        return new PayIndexAllChangeDialog(DELEGATE);
    }


    /**
     * A null or empty list skips the copy, so mList and the adapter keep the previous rows and the
     * dialog shows stale records.
     */
    public void showDialog(Context context, String projectName, List<PayIndexAllChangeBean> changeBeanList) {
        // The reuse path assumes tvName and recyclerView were found on the first build.
        if (mDialog != null) {
            tvName.setText(projectName);
            if (changeBeanList != null && changeBeanList.size() > 0) {
                mList.clear();
                mList.addAll(changeBeanList);
                setRecycleView();
            }
            mDialog.show();
        } else {
            mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
            // With cancel and outside touch both off, tv_sure is the only way to close the dialog.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            final Window window = mDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_pay_index_change);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final WindowManager.LayoutParams params = window.getAttributes();
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                // The window is 80 % of the screen width, cast down to whole pixels, for example
                // 1080 px becomes 864.
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
                window.setAttributes(params);
                window.findViewById(R.id.tv_sure).setOnClickListener(this);
                tvName = window.findViewById(R.id.tv_project_name);
                recyclerView = window.findViewById(R.id.rv_all_change);
                tvName.setText(projectName);
                if (changeBeanList != null && changeBeanList.size() > 0) {
                    mList.clear();
                    mList.addAll(changeBeanList);
                    setRecycleView();
                }

            }
        }

    }


    /**
     * Each call installs a new layout manager and a new adapter instead of notifying the old one,
     * which rebinds every row from mList.
     */
    private void setRecycleView() {
        // The override returns true unconditionally, so vertical scrolling is never turned off by
        // the manager.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(manager);
        allChagneAdapter adapter = new allChagneAdapter(R.layout.item_pay_index_all_change, mList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                mDialog.dismiss();

                break;
            default:
                break;
        }

    }


    /**
     * A non-static inner adapter that binds one PayIndexAllChangeBean to the four text views of a
     * row.
     */
    class allChagneAdapter extends BaseQuickAdapter<PayIndexAllChangeBean, BaseViewHolder> {

        public allChagneAdapter(int layoutResId, @Nullable List<PayIndexAllChangeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayIndexAllChangeBean item) {
            // Keeps the first ten characters of created_at; a value shorter than ten characters
            // makes substring throw StringIndexOutOfBoundsException, and a null value throws
            // NullPointerException.
            helper.setText(R.id.tv_time, item.getCreated_at().substring(0, 10));
            helper.setText(R.id.tv_change, item.getProject_money_change_situation());
            helper.setText(R.id.tv_change_before, item.getProject_money_change_before());
            helper.setText(R.id.tv_change_after, item.getProject_money_change_after());
        }
    }

}
