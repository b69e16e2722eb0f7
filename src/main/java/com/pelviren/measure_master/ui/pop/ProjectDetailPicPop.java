/*
 * Shows a full-screen delete-confirmation popup built on BasePopupWindow. It carries a position,
 * adapter and caveId set by the caller and passes them to the delete callback. Confirm calls the
 * listener and leaves the popup open. Cancel and the close icon both dismiss it.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class ProjectDetailPicPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tv_confirm_del;
    private TextView tv_cancel;

    private OnActionListener listener;
    private String id = "";
    private String type;

    private int position;
    private String caveId;
    private ImageView iv_colse;
    private BaseQuickAdapter adapter;

    /**
     * The findViewById calls rely on the base constructor having already inflated the layout from
     * onCreateContentView.
     */
    public ProjectDetailPicPop(Context context) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        tv_confirm_del = findViewById(R.id.tv_confirm_del);
        tv_cancel = findViewById(R.id.tv_cancel);
        iv_colse = findViewById(R.id.iv_colse);
        // One click handler serves all three views and tells them apart by id.
        setViewClickListener(this, tv_confirm_del, tv_cancel, iv_colse);
        isAllowDismissWhenTouchOutside();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_project_detail_pic);

    }

    /**
     * Confirm does nothing when no listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_del:
                if (listener != null) {
                    Log.e("hwx85", "tv_confirm_del:" + position);
                    listener.delete(position, adapter, caveId);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_colse:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnActionListener {
        void delete(int position, BaseQuickAdapter adapter, String caveId);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.id = id;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Stores the values that confirm later passes to delete.
     */
    public void setOnActionListener(OnActionListener listener, int position, BaseQuickAdapter adapter, String caveId) {
        this.listener = listener;
        this.position = position;
        this.adapter = adapter;
        this.caveId = caveId;
    }
}
