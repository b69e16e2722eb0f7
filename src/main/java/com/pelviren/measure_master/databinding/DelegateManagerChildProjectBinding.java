/*
 * Wraps the delegate_manager_child_project layout, whose RelativeLayout root holds a RecyclerView
 * and a SmartRefreshLayout. inflate creates the tree and hands its root to bind. bind finds both
 * views by ID and builds the binding only if both exist; otherwise it throws a
 * NullPointerException that names the missing one.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateManagerChildProjectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Reached only through bind, after both views have been found.
     */
    private DelegateManagerChildProjectBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
            @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.srl = srl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateManagerChildProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateManagerChildProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view is added to parent only by the explicit check below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.delegate_manager_child_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateManagerChildProjectBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // rv_list is checked before srl, so if both are missing the message names rv_list.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            // Here the root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new DelegateManagerChildProjectBinding((RelativeLayout) rootView, rvList, srl);
        }
        // id still holds the ID that failed, so the name fetched here is that of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
