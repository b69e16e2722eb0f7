/*
 * Binds the delegate_task_to_finish_tiandong layout to the same eleven typed fields, with the same
 * ids, as the other finish binding. Callers obtain it from inflate, which inflates that layout and
 * delegates to bind, or from bind on an existing root. bind resolves each id in a fixed order and
 * throws on the first absent view. The fields are final and set once in the private constructor,
 * so the object is a fixed snapshot of the tree it was bound to.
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

public final class DelegateTaskToFinishTiandongBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etContentDesign;

    @NonNull
    public final EditText etContentHint;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llContentDesign;

    @NonNull
    public final LinearLayout llContentHint;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private DelegateTaskToFinishTiandongBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
            @NonNull EditText etContentDesign, @NonNull EditText etContentHint, @NonNull ImageView ivBack,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llContentDesign,
            @NonNull LinearLayout llContentHint, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSure,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etContentDesign = etContentDesign;
        this.etContentHint = etContentHint;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.llContentDesign = llContentDesign;
        this.llContentHint = llContentHint;
        this.rlTitle = rlTitle;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateTaskToFinishTiandongBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent or parent-derived layout params; attaching it is the
        // caller's job.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateTaskToFinishTiandongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params, since attachToRoot is always false
        // here. Attaching, when requested, goes through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.delegate_task_to_finish_tiandong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, but its lookups depend only on the root's own subtree.
        return bind(root);
    }

    @NonNull
    public static DelegateTaskToFinishTiandongBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // Leaving this block is the only path to the exception. Falling through its end is
        // impossible, because the last statement returns.
        missingId: {
            id = R.id.et_content;
            // If et_content is missing, the block is left at once, with id set to R.id.et_content,
            // and no later lookup runs.
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_content_design;
            EditText etContentDesign = rootView.findViewById(id);
            if (etContentDesign == null) {
                break missingId;
            }

            id = R.id.et_content_hint;
            EditText etContentHint = rootView.findViewById(id);
            if (etContentHint == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_content_design;
            LinearLayout llContentDesign = rootView.findViewById(id);
            if (llContentDesign == null) {
                break missingId;
            }

            id = R.id.ll_content_hint;
            LinearLayout llContentHint = rootView.findViewById(id);
            if (llContentHint == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            // Any view class is accepted here, because the field's type is plain View.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast on rootView can still fail with ClassCastException after all eleven
            // children were found, if the root is not a RelativeLayout.
            return new DelegateTaskToFinishTiandongBinding((RelativeLayout) rootView, etContent, etContentDesign,
                    etContentHint, ivBack, llContent, llContentDesign, llContentHint, rlTitle, tvSure, tvTitle, view);
        }
        // id holds the first id whose lookup returned null, which getResourceName converts to a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so a caller never receives a binding whose @NonNull fields
        // are null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
