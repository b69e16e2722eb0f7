/*
 * Shows a two-item menu with edit and delete. Each tap calls the listener and then dismisses.
 * There are no permission or stage checks, and the listener must be set before either item is
 * tapped.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class ProjectManagerLocalPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tvDelete;
    private TextView tvEdit;
    private OnActionListener listener;

    public ProjectManagerLocalPop(Context context) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        tvDelete = findViewById(R.id.tv_delete);
        tvEdit = findViewById(R.id.tv_edit);
        // The views are found after the base constructor has inflated pop_project_local_manager.
        setViewClickListener(this, tvDelete, tvEdit);
        isAllowDismissWhenTouchOutside();

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_project_local_manager);

    }

    @Override
    public void onClick(View v) {
        // Each callback runs before dismiss.
        switch (v.getId()) {

            case R.id.tv_delete:
                listener.delete();
                dismiss();
                break;
            case R.id.tv_edit:
                listener.edit();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnActionListener {

        void delete();

        void edit();
    }

    /**
     * Required before any tap, since onClick calls the listener directly.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
