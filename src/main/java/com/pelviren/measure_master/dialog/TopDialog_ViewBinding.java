/*
 * ButterKnife binding for TopDialog. The constructor finds the two required TextViews by id in the
 * given view and assigns them to the target's fields. unbind clears those fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.pelviren.measure_master.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class TopDialog_ViewBinding implements Unbinder {
    private TopDialog target;

    public TopDialog_ViewBinding(TopDialog target, View source) {
        this.target = target;

        target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
        target.closeText = Utils.findRequiredViewAsType(source, R.id.close_text, "field 'closeText'", TextView.class);
    }

    @Override
    public void unbind() {
        TopDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topText = null;
        target.closeText = null;
    }
}
