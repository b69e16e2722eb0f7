/*
 * Binds the select_project_status_dialog layout, a RelativeLayout root holding one RecyclerView
 * with id data_rc. inflate builds the tree and hands it to bind, which requires that child and
 * builds the binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SelectProjectStatusDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView dataRc;

    private SelectProjectStatusDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView dataRc) {
        this.rootView = rootView;
        this.dataRc = dataRc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectProjectStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectProjectStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the add below runs when attachToParent is
        // true and needs a non-null parent.
        View root = inflater.inflate(R.layout.select_project_status_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectProjectStatusDialogBinding bind(@NonNull View rootView) {
        // With only one child, the check is done inline; if data_rc is absent, the
        // NullPointerException names the resource instead of leaving a null field.
        RecyclerView dataRc = rootView.findViewById(R.id.data_rc);
        if (dataRc == null) {
            String missingId = rootView.getResources().getResourceName(R.id.data_rc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs only after data_rc is found, so a root that is not a RelativeLayout
        // fails here with ClassCastException.
        return new SelectProjectStatusDialogBinding((RelativeLayout) rootView, dataRc);
    }
}
