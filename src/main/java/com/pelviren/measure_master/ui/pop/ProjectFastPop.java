/*
 * Shows a full-screen action sheet with share, delete and close entries. Each tap calls the
 * matching listener method and then dismisses the popup. onClick does not check for a null
 * listener, so setOnActionListener must be called before the popup is shown.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class ProjectFastPop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tvShare;
    private TextView tvDelete;
    private TextView tvClose;

    private OnActionListener listener;

    public ProjectFastPop(Context context) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        tvClose = findViewById(R.id.tv_close);
        tvDelete = findViewById(R.id.tv_delete);
        tvShare = findViewById(R.id.tv_share);
        // The views are found after the base constructor has inflated pop_project_fast.
        setViewClickListener(this, tvClose, tvDelete, tvShare);
        isAllowDismissWhenTouchOutside();

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_project_fast);

    }

    @Override
    public void onClick(View v) {
        // Each branch calls the listener before dismiss, so the callback runs while the popup is
        // still showing.
        switch (v.getId()) {
            case R.id.tv_close:
                listener.close();
                dismiss();
                break;
            case R.id.tv_delete:
                listener.delete();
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

    public interface OnActionListener {

        void share();
        void delete();
        void close();
    }

    /**
     * Required before any tap.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
