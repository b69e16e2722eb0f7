/*
 * Generated ButterKnife binding for TianDongCCDialog: it assigns the list and the two button
 * fields from the dialog's decor view and nulls them again in unbind.
 */
package com.pelviren.measure_master;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TianDongCCDialog_ViewBinding implements Unbinder {
    private TianDongCCDialog target;

    public TianDongCCDialog_ViewBinding(TianDongCCDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has the wrong view type, so
        // the dialog layout must contain all three.
        target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        TianDongCCDialog target = this.target;
        // Guards against a second unbind, which would find target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data_rc = null;
        target.btn_cancel = null;
        target.btn_sure = null;
    }
}
