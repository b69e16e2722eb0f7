/*
 * Wraps the delegate_manager_account layout, holding its LinearLayout root and seven required
 * views, including a SwipeRefreshLayout and a RecyclerView. Both inflate overloads funnel into
 * bind, which looks up each view by ID in a fixed order and builds the binding only if all of them
 * are found. A missing view ends binding with a NullPointerException that names the first absent
 * resource, so a constructed instance always has every field set.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateManagerAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvDistribute;

    @NonNull
    public final TextView tvSubAccount;

    /**
     * Only bind calls this, after confirming that each view exists.
     */
    private DelegateManagerAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
            @NonNull SwipeRefreshLayout srl, @NonNull TextView tvDistribute, @NonNull TextView tvSubAccount) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.srl = srl;
        this.tvDistribute = tvDistribute;
        this.tvSubAccount = tvSubAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateManagerAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateManagerAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the view is added, if at all, only by the explicit addView
        // below; parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.delegate_manager_account, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateManagerAccountBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // id is updated before every lookup, so after a break it identifies exactly the view that
        // was not found.
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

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
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // The generic findViewById result is cast on assignment, so a view of another class
            // under srl fails here with ClassCastException.
            id = R.id.srl;
            SwipeRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_distribute;
            TextView tvDistribute = rootView.findViewById(id);
            if (tvDistribute == null) {
                break missingId;
            }

            id = R.id.tv_sub_account;
            TextView tvSubAccount = rootView.findViewById(id);
            if (tvSubAccount == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed; rootView must itself be a LinearLayout
            // for this cast.
            return new DelegateManagerAccountBinding((LinearLayout) rootView, ivAdd, ivBack, rlTitle, rvList, srl,
                    tvDistribute, tvSubAccount);
        }
        // Resolves the numeric ID back to its package:id/name string so the exception message
        // names the missing view, for example id/tv_distribute.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
