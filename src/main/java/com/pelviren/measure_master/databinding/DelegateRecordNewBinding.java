/*
 * Wraps the delegate_record_new layout so that callers reach its ten child views through typed
 * final fields instead of repeated lookups. inflate creates the tree from that layout, optionally
 * adds it to a parent, and passes the root to bind. bind resolves each ID in turn and builds the
 * instance only when every view is present. If any ID is missing, bind throws a
 * NullPointerException carrying that ID's resource name.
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

public final class DelegateRecordNewBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same object whose subtree the other fields
     * were found in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPurpose;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTime;

    /**
     * Found by R.id.rl_add_read and typed as LinearLayout, while rlTime and rlTitle are
     * RelativeLayouts. A layout change that turns this view into another type breaks bind.
     */
    @NonNull
    public final LinearLayout rlAddRead;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private DelegateRecordNewBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPurpose, @NonNull ImageView ivBack, @NonNull ImageView ivTime,
            @NonNull LinearLayout rlAddRead, @NonNull RelativeLayout rlTime,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvConfirm, @NonNull TextView tvDelete,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPurpose = etPurpose;
        this.ivBack = ivBack;
        this.ivTime = ivTime;
        this.rlAddRead = rlAddRead;
        this.rlTime = rlTime;
        this.rlTitle = rlTitle;
        this.tvConfirm = tvConfirm;
        this.tvDelete = tvDelete;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateRecordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater. The root is created detached, with
        // layout params derived from parent when one is given, and is added below if asked.
        View root = inflater.inflate(R.layout.delegate_record_new, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true. The view is added
            // before bind, so a failed bind still leaves it in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateRecordNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // The lookups run in alphabetical order of ID name, and that order decides which ID is
        // reported when several are missing. For example, with both tv_delete and tv_title absent,
        // the break happens at tv_delete and tv_title is never looked up.
        missingId: {
            id = R.id.et_purpose;
            EditText etPurpose = rootView.findViewById(id);
            if (etPurpose == null) {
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

            id = R.id.rl_add_read;
            // The result is assigned to LinearLayout, so a view with this ID of another type
            // throws ClassCastException here instead of reaching the null check.
            LinearLayout rlAddRead = rootView.findViewById(id);
            if (rlAddRead == null) {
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

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a LinearLayout; otherwise
            // ClassCastException is thrown after all ten lookups succeed.
            return new DelegateRecordNewBinding((LinearLayout) rootView, etPurpose, ivBack, ivTime,
                    rlAddRead, rlTime, rlTitle, tvConfirm, tvDelete, tvTime, tvTitle);
        }
        // Reached only through a break, when id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resource name to the fixed prefix, for example giving a message
        // ending in id/tv_delete when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
