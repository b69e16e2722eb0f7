/*
 * Binds the JCameraView with id jcameraview to CaveMediaDelegate.jCameraView when constructed and
 * clears the field on unbind. findRequiredViewAsType fails if the view is missing or has another
 * type, and a second unbind throws.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.pelviren.measure_master.R;

public class CaveMediaDelegate_ViewBinding implements Unbinder {
    private CaveMediaDelegate target;

    public CaveMediaDelegate_ViewBinding(CaveMediaDelegate target, View source) {
        this.target = target;

        target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
    }

    @Override
    public void unbind() {
        CaveMediaDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jCameraView = null;
    }
}
