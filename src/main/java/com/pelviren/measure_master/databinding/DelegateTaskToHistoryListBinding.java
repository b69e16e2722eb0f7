/*
 * Maps the delegate_task_to_history_list layout onto seven typed fields, including a RecyclerView,
 * a NestedScrollView and a SmartRefreshLayout. inflate creates the view tree and passes its root
 * to bind. bind looks up each child by id in turn and either builds the binding or throws naming
 * the first missing id. Nothing is stored besides these final view references.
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

public final class DelegateTaskToHistoryListBinding implements ViewBinding {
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
     * Private; every argument has already been null-checked by bind.
     */
    private DelegateTaskToHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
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
    public static DelegateTaskToHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a parent; the caller must add it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateTaskToHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the attach can be done explicitly below. The parent still
        // supplies layout params. A true attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.delegate_task_to_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateTaskToHistoryListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // id is updated before each lookup, so a break leaves it naming the absent view. If
        // iv_back and rl_title are found but rv_list is not, the exception reports rv_list.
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
            // A view with this id that is not a RecyclerView raises ClassCastException at this
            // assignment.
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
            // Resolved like the others; only the declared SmartRefreshLayout type constrains what
            // is accepted.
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
            // Typed as View, so any widget carrying this id satisfies the lookup.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the RelativeLayout cast is the last
            // point that can fail.
            return new DelegateTaskToHistoryListBinding((RelativeLayout) rootView, ivBack, rlTitle, rvList,
                    scrollView, srl, tvTitle, view);
        }
        // Only reached by a break, so id is always one of the seven ids above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps every field's @NonNull guarantee instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
