/*
 * Shows a menu of share, edit and delete entries, each shown or hidden by a flag passed to the
 * constructor. A visible entry calls its listener method and then dismisses the popup. Hidden
 * entries use GONE, so they take no space in the layout.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class ProjectNewInstallPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tvShare;
    private TextView tvEdit;
    private TextView tvDelete;
    /**
     * These defaults are always overwritten by the constructor arguments.
     */
    private boolean isShare = true,isEdit=false,isDelete = false;
    private OnActionListener listener;

    public ProjectNewInstallPop(Context context,boolean isShare, boolean isEdit,boolean isDelete) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        tvEdit = findViewById(R.id.tv_edit);
        tvDelete = findViewById(R.id.tv_delete);
        tvShare = findViewById(R.id.tv_share);
        this.isShare =   isShare;
        this.isEdit = isEdit;
        this.isDelete = isDelete;
        // For example, the flags (true, false, true) show share and delete and hide edit.
        if (isShare){
            tvShare.setVisibility(View.VISIBLE);
        }else {
            tvShare.setVisibility(View.GONE);
        }
        if (isEdit){
            tvEdit.setVisibility(View.VISIBLE);
        }else {
            tvEdit.setVisibility(View.GONE);
        }
        if (isDelete){
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }

        // Listeners are attached even to hidden views, but a GONE view receives no taps.
        setViewClickListener(this, tvEdit, tvDelete,tvShare);
        isAllowDismissWhenTouchOutside();

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_install_detail);

    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check and must be set first.
        switch (v.getId()) {

            case R.id.tv_delete:
                listener.delete();
                dismiss();
                break;
            case R.id.tv_edit:
                listener.edit();
                dismiss();
                break;
            case R.id.tv_share:
                listener.share();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Only the methods whose entries were made visible can be triggered.
     */
    public interface OnActionListener {
        void share();

        void delete();

        void edit();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
