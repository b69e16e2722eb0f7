/*
 * Wraps the rlv_window_type layout: a LinearLayout root that must contain a TextView with id
 * tv_window_type. Both inflate overloads funnel into bind, which casts the root, looks up that
 * child and builds the binding, so llWindowType and getRoot return the same object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class RlvWindowTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llWindowType;

    @NonNull
    public final TextView tvWindowType;

    private RlvWindowTypeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llWindowType, @NonNull TextView tvWindowType) {
        this.rootView = rootView;
        this.llWindowType = llWindowType;
        this.tvWindowType = tvWindowType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RlvWindowTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RlvWindowTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout parameters without adding the
        // view; the add below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.rlv_window_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RlvWindowTypeBinding bind(@NonNull View rootView) {
        // The root doubles as llWindowType, so no lookup is made for it; a root that is not a
        // LinearLayout throws ClassCastException here.
        LinearLayout llWindowType = (LinearLayout) rootView;

        // findViewById searches the root and its descendants; if a layout change drops or renames
        // tv_window_type, bind fails at once with a NullPointerException naming the resource
        // rather than leaving a null field.
        TextView tvWindowType = rootView.findViewById(R.id.tv_window_type);
        if (tvWindowType == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_window_type);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RlvWindowTypeBinding((LinearLayout) rootView, llWindowType, tvWindowType);
    }
}
