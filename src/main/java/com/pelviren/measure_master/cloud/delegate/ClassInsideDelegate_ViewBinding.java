/*
 * Wires ClassInsideDelegate's two RecyclerView fields: the constructor looks up top_rc and
 * below_rc in the given view and assigns them, and unbind sets both back to null.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ClassInsideDelegate_ViewBinding implements Unbinder {
    private ClassInsideDelegate target;

    public ClassInsideDelegate_ViewBinding(ClassInsideDelegate target, View source) {
        this.target = target;

        target.topRc = Utils.findRequiredViewAsType(source, R.id.top_rc, "field 'topRc'", RecyclerView.class);
        target.belowRc = Utils.findRequiredViewAsType(source, R.id.below_rc, "field 'belowRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassInsideDelegate target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topRc = null;
        target.belowRc = null;
    }
}
