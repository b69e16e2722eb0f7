/*
 * Wraps the delegate_manager_account_renew layout: a LinearLayout root plus eight required views,
 * among them a CheckBox, a RecyclerView, a SwipeRefreshLayout and three TextViews. Either inflate
 * overload creates the view tree and passes its root to bind, and bind can also be called on a
 * view inflated elsewhere. Lookups run in a fixed order, and the first one that comes back null
 * aborts with a NullPointerException naming that resource. Any instance that is returned therefore
 * holds non-null references for all eight views.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class DelegateManagerAccountRenewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvAccountNum;

    @NonNull
    public final TextView tvChoosed;

    @NonNull
    public final TextView tvRenewTotal;

    /**
     * Private; the only caller is bind, which passes views it has already checked.
     */
    private DelegateManagerAccountRenewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
            @NonNull SwipeRefreshLayout srl, @NonNull TextView tvAccountNum, @NonNull TextView tvChoosed,
            @NonNull TextView tvRenewTotal) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.srl = srl;
        this.tvAccountNum = tvAccountNum;
        this.tvChoosed = tvChoosed;
        this.tvRenewTotal = tvRenewTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateManagerAccountRenewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the root's layout_ XML
        // attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateManagerAccountRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for building layout params; attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.delegate_manager_account_renew, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateManagerAccountRenewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // Breaking out of this block skips the constructor; id was set just before the lookup that
        // failed.
        missingId: {
            // Lookups go in field order, so with both checkbox and tv_renew_total absent the
            // message names checkbox.
            id = R.id.checkbox;
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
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

            id = R.id.srl;
            SwipeRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_account_num;
            TextView tvAccountNum = rootView.findViewById(id);
            if (tvAccountNum == null) {
                break missingId;
            }

            id = R.id.tv_choosed;
            TextView tvChoosed = rootView.findViewById(id);
            if (tvChoosed == null) {
                break missingId;
            }

            id = R.id.tv_renew_total;
            TextView tvRenewTotal = rootView.findViewById(id);
            if (tvRenewTotal == null) {
                break missingId;
            }

            // All eight lookups have succeeded at this point; the LinearLayout cast assumes bind
            // was given the layout's own root.
            return new DelegateManagerAccountRenewBinding((LinearLayout) rootView, checkbox, ivBack, rlTitle, rvList,
                    srl, tvAccountNum, tvChoosed, tvRenewTotal);
        }
        // Converts the failing numeric ID to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
