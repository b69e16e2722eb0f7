/*
 * Binds the delegate_task_to_history_list_strong layout to the same seven fields and ids as the
 * plain history-list binding. Callers either inflate through this class or call bind on a root
 * they already have. bind checks each id in a fixed order and builds the object only when all are
 * present. The instance keeps only final view references and has no behaviour beyond getRoot.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateTaskToHistoryListStrongBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    /**
     * Reachable only from bind, which guarantees none of the seven views is null.
     */
    private DelegateTaskToHistoryListStrongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollView,
            @NonNull SmartRefreshLayout srl, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.srl = srl;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateTaskToHistoryListStrongBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateTaskToHistoryListStrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the explicit addView below does, and it needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.delegate_task_to_history_list_strong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path serves both inflate overloads and direct callers.
        return bind(root);
    }

    @NonNull
    public static DelegateTaskToHistoryListStrongBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // A break carries the current id out of the block. Without resetting id before each
        // lookup, the error would name the wrong view.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            // Lookups run in declaration order, so when several views are missing only the
            // earliest one here is reported.
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            // Plain View type, so the id alone decides whether this check passes.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // All seven children exist at this point; a root that is not a RelativeLayout still
            // throws ClassCastException here.
            return new DelegateTaskToHistoryListStrongBinding((RelativeLayout) rootView, ivBack, rlTitle, rvList,
                    scrollView, srl, tvTitle, view);
        }
        // getResourceName converts the numeric id to its package:type/entry name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a missing child always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
