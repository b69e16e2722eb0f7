/*
 * Wraps the rlv_window_select_item layout, whose root is itself a single TextView, so the same
 * view is reachable through getRoot and tvWindowParameter. Both inflate overloads end in bind,
 * which is the only place an instance is built.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class RlvWindowSelectItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvWindowParameter;

    private RlvWindowSelectItemBinding(@NonNull TextView rootView,
            @NonNull TextView tvWindowParameter) {
        this.rootView = rootView;
        this.tvWindowParameter = tvWindowParameter;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RlvWindowSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RlvWindowSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so it can still supply layout parameters
        // for the root; attaching happens separately below, and a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.rlv_window_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RlvWindowSelectItemBinding bind(@NonNull View rootView) {
        // The root is the only view this binding holds, so a null root is rejected here by name
        // before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the TextView; a root of any other type
        // makes this cast throw ClassCastException.
        TextView tvWindowParameter = (TextView) rootView;

        return new RlvWindowSelectItemBinding((TextView) rootView, tvWindowParameter);
    }
}
