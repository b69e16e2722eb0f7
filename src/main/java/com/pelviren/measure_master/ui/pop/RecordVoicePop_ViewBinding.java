/*
 * Connects the status text, status icon, volume icon and time views found in source to the
 * matching fields of a RecordVoicePop, and nulls those fields when unbound.
 */
package com.pelviren.measure_master.ui.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class RecordVoicePop_ViewBinding implements Unbinder {
    private RecordVoicePop target;

    public RecordVoicePop_ViewBinding(RecordVoicePop target, View source) {
        this.target = target;

        // Lookups fail with an exception naming the field if a view ID is absent or has another
        // type, so the layout must contain all four views.
        target.mTvRcStatus = Utils.findRequiredViewAsType(source, R.id.tv_rc_status, "field 'mTvRcStatus'", TextView.class);
        target.mIvRcStatus = Utils.findRequiredViewAsType(source, R.id.iv_rc_status, "field 'mIvRcStatus'", ImageView.class);
        target.mIvRcVolume = Utils.findRequiredViewAsType(source, R.id.iv_rc_volume, "field 'mIvRcVolume'", ImageView.class);
        target.mTvRcTime = Utils.findRequiredViewAsType(source, R.id.tv_rc_time, "field 'mTvRcTime'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordVoicePop target = this.target;
        // Unbinding is allowed once; the cleared target makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRcStatus = null;
        target.mIvRcStatus = null;
        target.mIvRcVolume = null;
        target.mTvRcTime = null;
    }
}
