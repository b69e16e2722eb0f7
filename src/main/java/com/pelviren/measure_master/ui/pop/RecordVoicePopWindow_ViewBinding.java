/*
 * Binds four views of a RecordVoicePopWindow layout to its status text, status icon, volume icon
 * and time fields, and clears them again on unbind.
 */
package com.pelviren.measure_master.ui.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class RecordVoicePopWindow_ViewBinding implements Unbinder {
    private RecordVoicePopWindow target;

    public RecordVoicePopWindow_ViewBinding(RecordVoicePopWindow target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from source or the view is not of the stated
        // type; the quoted text names the field in that error.
        target.mTvRcStatus = Utils.findRequiredViewAsType(source, R.id.tv_rc_status, "field 'mTvRcStatus'", TextView.class);
        target.mIvRcStatus = Utils.findRequiredViewAsType(source, R.id.iv_rc_status, "field 'mIvRcStatus'", ImageView.class);
        target.mIvRcVolume = Utils.findRequiredViewAsType(source, R.id.iv_rc_volume, "field 'mIvRcVolume'", ImageView.class);
        target.mTvRcTime = Utils.findRequiredViewAsType(source, R.id.tv_rc_time, "field 'mTvRcTime'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordVoicePopWindow target = this.target;
        // A second unbind call fails here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRcStatus = null;
        target.mIvRcStatus = null;
        target.mIvRcVolume = null;
        target.mTvRcTime = null;
    }
}
