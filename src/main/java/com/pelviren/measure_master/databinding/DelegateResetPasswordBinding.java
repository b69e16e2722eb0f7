/*
 * Maps the delegate_reset_password layout onto twelve typed view fields. inflate produces a new
 * view tree, optionally attaches it to a parent, and then runs bind on the root. bind finds each
 * required view by ID inside a labeled block and builds the binding only once all twelve are
 * present. If any is absent, the recorded ID is turned into its resource name and a
 * NullPointerException is thrown.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateResetPasswordBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and given out by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSure;

    /**
     * The three EditText fields sit next to matching RelativeLayout and TextView fields with the
     * same new, old and re prefixes; each is looked up by its own ID.
     */
    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final EditText etRePassword;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlNewPassword;

    @NonNull
    public final RelativeLayout rlOldPassword;

    @NonNull
    public final RelativeLayout rlRePassword;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvNewPassword;

    @NonNull
    public final TextView tvOldPassword;

    @NonNull
    public final TextView tvRePassword;

    /**
     * Private; bind supplies all twelve views only after each lookup returned non-null. Parameters
     * of the same type are easy to swap without a compile error, so their order must match the
     * call in bind.
     */
    private DelegateResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
            @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
            @NonNull EditText etRePassword, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlNewPassword, @NonNull RelativeLayout rlOldPassword,
            @NonNull RelativeLayout rlRePassword, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvNewPassword, @NonNull TextView tvOldPassword,
            @NonNull TextView tvRePassword) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etRePassword = etRePassword;
        this.ivBack = ivBack;
        this.rlNewPassword = rlNewPassword;
        this.rlOldPassword = rlOldPassword;
        this.rlRePassword = rlRePassword;
        this.rlTitle = rlTitle;
        this.tvNewPassword = tvNewPassword;
        this.tvOldPassword = tvOldPassword;
        this.tvRePassword = tvRePassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, giving a detached root with no
     * parent-derived layout params.
     */
    @NonNull
    public static DelegateResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the root returned is the layout's own root
        // rather than the parent. That root is what bind needs.
        View root = inflater.inflate(R.layout.delegate_reset_password, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The add happens before bind, so
            // a bind failure leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // id is assigned just before each lookup, so when a check breaks out, id still names the
        // view that was not found. Order is alphabetical by ID name. For example, if btn_sure and
        // tv_re_password were both missing, btn_sure would be reported, since it is checked first.
        missingId: {
            id = R.id.btn_sure;
            Button btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            // A view with this ID of a type other than EditText throws ClassCastException at this
            // assignment instead of reaching the null check.
            EditText etNewPassword = rootView.findViewById(id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            EditText etOldPassword = rootView.findViewById(id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.et_re_password;
            EditText etRePassword = rootView.findViewById(id);
            if (etRePassword == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_new_password;
            // The RelativeLayout lookups for the new, old and re rows follow, each with its own
            // null check.
            RelativeLayout rlNewPassword = rootView.findViewById(id);
            if (rlNewPassword == null) {
                break missingId;
            }

            id = R.id.rl_old_password;
            RelativeLayout rlOldPassword = rootView.findViewById(id);
            if (rlOldPassword == null) {
                break missingId;
            }

            id = R.id.rl_re_password;
            RelativeLayout rlRePassword = rootView.findViewById(id);
            if (rlRePassword == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_new_password;
            // The three TextView lookups come last, before rl_title's match is used in the
            // constructor call.
            TextView tvNewPassword = rootView.findViewById(id);
            if (tvNewPassword == null) {
                break missingId;
            }

            id = R.id.tv_old_password;
            TextView tvOldPassword = rootView.findViewById(id);
            if (tvOldPassword == null) {
                break missingId;
            }

            id = R.id.tv_re_password;
            TextView tvRePassword = rootView.findViewById(id);
            if (tvRePassword == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, after all twelve
            // children have already been found.
            return new DelegateResetPasswordBinding((LinearLayout) rootView, btnSure, etNewPassword,
                    etOldPassword, etRePassword, ivBack, rlNewPassword, rlOldPassword, rlRePassword,
                    rlTitle, tvNewPassword, tvOldPassword, tvRePassword);
        }
        // Only a break reaches here, so id always holds one of the twelve required IDs.
        // getResourceName gives its full package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
