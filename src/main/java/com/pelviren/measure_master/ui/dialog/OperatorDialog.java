/*
 * Shows a bottom sheet that lists OperatorBean entries in a RecyclerView, with a cancel button.
 * The private constructor behind create builds and shows the dialog at once, so the sheet is
 * already visible when create returns. setData then fills the list or refreshes it, and showDialog
 * reopens the same dialog after a dismissal. Taps on list items go to OperatorItemListener, which
 * gets the delegate and this dialog. This class itself handles only the cancel button.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.OperatorAdapter;
import com.pelviren.measure_master.clicklistener.OperatorItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.OperatorBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.List;

public class OperatorDialog implements View.OnClickListener {

    private Context mContext;

    private AlertDialog mDialog;

    private RecyclerView mRecyclerView;

    private OperatorAdapter mAdapter;

    private Button btnCancel;

    /**
     * Host delegate; it supplies the context once at construction and is passed to the item touch
     * listener.
     */
    private LatteDelegate DELEGATE;


    public static OperatorDialog create(LatteDelegate DELEGATE) {
        return new OperatorDialog(DELEGATE);
    }

    private OperatorDialog(LatteDelegate DELEGATE) {
        this.DELEGATE = DELEGATE;
        mContext = DELEGATE.getContext();
        initView();
    }

    private void initView() {
        // Runs from the constructor, so the dialog and its views exist before setData, showDialog
        // or setOnDismissListener can be called.
        mDialog = new AlertDialog.Builder(mContext, R.style.normal_dialog).create();
        // Unlike the other dialogs here, this one closes on back and on a touch outside.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // show() comes first so the window exists before setContentView and findViewById.
        mDialog.show();
        final Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_recyclerview_operator);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced to fill the screen; the height stays as the window sets it.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            btnCancel = window.findViewById(R.id.btn_cancel);
            mRecyclerView = window.findViewById(R.id.rv_list);

            btnCancel.setOnClickListener(this);

            // mRecyclerView is set just above; setData depends on it having been found here.
            initRecyclerView();

        }
    }

    private void initRecyclerView() {
        // 创建RecyclerView列表
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // The item listener receives both the delegate and mDialog, so item taps are handled
        // outside this class.
        mRecyclerView.addOnItemTouchListener(OperatorItemListener.create(DELEGATE, mDialog));
        // A divider in the black_0E colour, 0.5 dp thick and converted to pixels for the current
        // screen density.
        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(mContext, R.color.black_0E),
                SizeUtils.dp2px(0.5f)));
    }


    /**
     * The first call creates the adapter and attaches it. Later calls give the same adapter the
     * new list and notify it, so the RecyclerView keeps one adapter for its whole life.
     */
    public void setData(List<OperatorBean> operatorList) {
        if (mAdapter != null) {
            mAdapter.setNewData(operatorList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new OperatorAdapter(R.layout.item_operator, operatorList);
            this.mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Reopens the dialog built in the constructor without rebuilding any view.
     */
    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Only btn_cancel is wired to this listener, so the default branch is not reached
                // by the views set up here.
                mDialog.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Sets the listener on the dialog created in the constructor and replaces any earlier one.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        mDialog.setOnDismissListener(onDismissListener);
    }


}
