/*
 * Gives typed access to the views of a RelativeLayout-rooted layout. inflate turns the layout
 * resource into a view tree and may add it to a parent, and bind, which both inflate overloads
 * call, resolves each required id under the root. bind stops at the first id it cannot find and
 * throws a NullPointerException naming it, so only complete trees produce an instance. Unlike the
 * two add bindings above, no field is an alias of the root: every public view is found by id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * The viewBinding layout of delegate_projectdetail_sale.xml.
 */
public final class DelegateProjectdetailSaleBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout once all lookups succeed, and returned by
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llSaleList;

    @NonNull
    public final RelativeLayout rlEmptyInstallLayout;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * Typed as NestedScrollView, so the view with id scroll_view must be that class or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvLog;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final View view;

    /**
     * Reachable only from bind, which passes it non-null views.
     */
    private DelegateProjectdetailSaleBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llSaleList,
            @NonNull RelativeLayout rlEmptyInstallLayout, @NonNull RelativeLayout rlTitle,
            @NonNull RelativeLayout rlTop, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvAdd, @NonNull TextView tvLog, @NonNull TextView tvTotal,
            @NonNull View view) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.llBottom = llBottom;
        this.llSaleList = llSaleList;
        this.rlEmptyInstallLayout = rlEmptyInstallLayout;
        this.rlTitle = rlTitle;
        this.rlTop = rlTop;
        this.scrollView = scrollView;
        this.tvAdd = tvAdd;
        this.tvLog = tvLog;
        this.tvTotal = tvTotal;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment; with a null parent the inflater cannot apply root layout_
     * attributes that need a container.
     */
    @NonNull
    public static DelegateProjectdetailSaleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because addView is called on it
     * unconditionally in that case.
     */
    @NonNull
    public static DelegateProjectdetailSaleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the returned view is this layout's
        // root and the addView below does the attaching.
        View root = inflater.inflate(R.layout.delegate_projectdetail_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written, so iv_add is reported first when several ids are absent;
     * the root is cast to RelativeLayout only at the end.
     */
    @NonNull
    public static DelegateProjectdetailSaleBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // Setting id before each lookup lets the error path after the block report exactly the
            // id that was not found.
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

            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_sale_list;
            LinearLayout llSaleList = rootView.findViewById(id);
            if (llSaleList == null) {
                break missingId;
            }

            id = R.id.rl_empty_install_layout;
            RelativeLayout rlEmptyInstallLayout = rootView.findViewById(id);
            if (rlEmptyInstallLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_log;
            TextView tvLog = rootView.findViewById(id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; a root that is not a
            // RelativeLayout fails at this cast with ClassCastException instead.
            return new DelegateProjectdetailSaleBinding((RelativeLayout) rootView, ivAdd, ivBack,
                    ivEmpty, llBottom, llSaleList, rlEmptyInstallLayout, rlTitle, rlTop, scrollView,
                    tvAdd, tvLog, tvTotal, view);
        }
        // Only a break reaches here; getResourceName expands the id to its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
