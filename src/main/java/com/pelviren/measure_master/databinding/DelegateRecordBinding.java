/*
 * Gives typed, non-null handles to the eight child views of the delegate_record layout. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up each view by ID
 * and calls the private constructor only after all eight are found. Callers can inflate a fresh
 * tree or bind one that already exists. In both cases a missing view makes bind throw rather than
 * return a partly filled object, so every public field is set once an instance exists.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateRecordBinding implements ViewBinding {
    /**
     * The exact View passed to bind, cast to LinearLayout, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPurpose;

    @NonNull
    public final EditText etResult;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only way to get an instance, and bind reaches this call only after
     * every lookup returned a view.
     */
    private DelegateRecordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPurpose,
            @NonNull EditText etResult, @NonNull ImageView ivBack, @NonNull ImageView ivTime,
            @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvConfirm, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.etPurpose = etPurpose;
        this.etResult = etResult;
        this.ivBack = ivBack;
        this.ivTime = ivTime;
        this.rlTime = rlTime;
        this.rlTitle = rlTitle;
        this.tvConfirm = tvConfirm;
        this.tvTime = tvTime;
    }

    /**
     * Returns the root of the tree the fields were found in, not a copy or a new view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gets no parent from which to build layout params, and the
        // new root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but it is still given the parent so that it
        // can build layout params matching the parent's type. Attaching is done by hand below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.delegate_record, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the parent already holds the
            // new root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Each step stores the ID in id before the lookup, so a break leaves id naming the first
        // view not found. For example, if et_purpose is found but et_result is not, id ends as
        // R.id.et_result and the six later lookups never run.
        missingId: {
            id = R.id.et_purpose;
            // findViewById searches this view and its descendants. A view with this ID but another
            // type fails the assignment with ClassCastException rather than returning null.
            EditText etPurpose = rootView.findViewById(id);
            if (etPurpose == null) {
                break missingId;
            }

            id = R.id.et_result;
            EditText etResult = rootView.findViewById(id);
            if (etResult == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.rl_time;
            RelativeLayout rlTime = rootView.findViewById(id);
            if (rlTime == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout, even when all
            // eight children were found.
            return new DelegateRecordBinding((LinearLayout) rootView, etPurpose, etResult, ivBack,
                    ivTime, rlTime, rlTitle, tvConfirm, tvTime);
        }
        // getResourceName turns the integer ID into its full resource name in package:type/entry
        // form, so the message names the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
