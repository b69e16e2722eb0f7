/*
 * Binds the delegate_register layout to twenty-nine typed view fields. inflate builds the tree
 * from that layout and hands its root to bind. bind checks every required ID before creating an
 * instance, so code holding one can use any field without null checks. Views are grouped by type
 * in the fields, the constructor and the lookups, and the three lists keep the same order. The
 * lookups run one by one inside a labeled block, and the first failure jumps to a shared error
 * path that throws with the resource name of the missing ID.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateRegisterBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the view given to bind, narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once in the constructor, so a binding never points at
     * views from a different tree than the one it was built on.
     */
    @NonNull
    public final Button btnRegister;

    @NonNull
    public final CheckBox cb;

    /**
     * The five EditText fields follow, looked up in the same order as they are declared.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etRepassword;

    /**
     * The nine ImageView fields, from ivBack to ivRepasswordTag, are checked in declaration order
     * within bind.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCodeTag;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final ImageView ivInviteCodeTag;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPasswordTag;

    @NonNull
    public final ImageView ivPhoneTag;

    @NonNull
    public final ImageView ivRepasswordEye;

    @NonNull
    public final ImageView ivRepasswordTag;

    /**
     * The seven RelativeLayout fields are found by their rl_ IDs; a layout that changes one of
     * them to another ViewGroup type makes bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlAgreement;

    @NonNull
    public final RelativeLayout rlCode;

    @NonNull
    public final RelativeLayout rlInviteCode;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlRepassword;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * The last six fields are TextViews, ending with the one whose ID is R.id.view.
     */
    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvTag;

    /**
     * Holds the TextView found by R.id.view. It is a separate child and not the root, which stays
     * in rootView.
     */
    @NonNull
    public final TextView view;

    /**
     * Takes the root plus twenty-nine views in the same order bind finds them. Adding a view means
     * adding it to the field list, this signature, the lookups and the return call, in matching
     * positions.
     */
    private DelegateRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
            @NonNull CheckBox cb, @NonNull EditText etCode, @NonNull EditText etInviteCode,
            @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etRepassword,
            @NonNull ImageView ivBack, @NonNull ImageView ivCodeTag, @NonNull ImageView ivEye,
            @NonNull ImageView ivInviteCodeTag, @NonNull ImageView ivLogo,
            @NonNull ImageView ivPasswordTag, @NonNull ImageView ivPhoneTag,
            @NonNull ImageView ivRepasswordEye, @NonNull ImageView ivRepasswordTag,
            @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlCode,
            @NonNull RelativeLayout rlInviteCode, @NonNull RelativeLayout rlPassword,
            @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlRepassword,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvAgreement,
            @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode,
            @NonNull TextView tvPolicy, @NonNull TextView tvTag, @NonNull TextView view) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.cb = cb;
        this.etCode = etCode;
        this.etInviteCode = etInviteCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etRepassword = etRepassword;
        this.ivBack = ivBack;
        this.ivCodeTag = ivCodeTag;
        this.ivEye = ivEye;
        this.ivInviteCodeTag = ivInviteCodeTag;
        this.ivLogo = ivLogo;
        this.ivPasswordTag = ivPasswordTag;
        this.ivPhoneTag = ivPhoneTag;
        this.ivRepasswordEye = ivRepasswordEye;
        this.ivRepasswordTag = ivRepasswordTag;
        this.rlAgreement = rlAgreement;
        this.rlCode = rlCode;
        this.rlInviteCode = rlInviteCode;
        this.rlPassword = rlPassword;
        this.rlPhone = rlPhone;
        this.rlRepassword = rlRepassword;
        this.rlTitle = rlTitle;
        this.tvAgreement = tvAgreement;
        this.tvCountryCode = tvCountryCode;
        this.tvGetCode = tvGetCode;
        this.tvPolicy = tvPolicy;
        this.tvTag = tvTag;
        this.view = view;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's layout
     * methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent is used for layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; false is always passed so the root can go
        // through bind the same way whether or not it is attached.
        View root = inflater.inflate(R.layout.delegate_register, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, before any view lookup happens.
            // The root is added before bind, so a missing view still leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Before each lookup the ID goes into id, so on a break id is the first ID that returned
        // null. Lookups run in alphabetical order of ID name. For example, if only iv_logo and
        // tv_policy were absent, the block would exit at iv_logo, the twelfth lookup, and
        // tv_policy would not be checked.
        missingId: {
            id = R.id.btn_register;
            // Typed assignment: findViewById returns null only when no view with this ID exists in
            // the subtree. A view of the wrong type throws ClassCastException here instead.
            Button btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.cb;
            // The found view must be a CheckBox or a subclass of it.
            CheckBox cb = rootView.findViewById(id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_invite_code;
            EditText etInviteCode = rootView.findViewById(id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_repassword;
            EditText etRepassword = rootView.findViewById(id);
            if (etRepassword == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // From here the ImageView lookups begin. Each one searches the whole subtree again, so
            // the cost of bind grows with the number of required IDs times the tree size.
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_code_tag;
            ImageView ivCodeTag = rootView.findViewById(id);
            if (ivCodeTag == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageView ivEye = rootView.findViewById(id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.iv_invite_code_tag;
            ImageView ivInviteCodeTag = rootView.findViewById(id);
            if (ivInviteCodeTag == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_password_tag;
            ImageView ivPasswordTag = rootView.findViewById(id);
            if (ivPasswordTag == null) {
                break missingId;
            }

            id = R.id.iv_phone_tag;
            ImageView ivPhoneTag = rootView.findViewById(id);
            if (ivPhoneTag == null) {
                break missingId;
            }

            id = R.id.iv_repassword_eye;
            ImageView ivRepasswordEye = rootView.findViewById(id);
            if (ivRepasswordEye == null) {
                break missingId;
            }

            id = R.id.iv_repassword_tag;
            ImageView ivRepasswordTag = rootView.findViewById(id);
            if (ivRepasswordTag == null) {
                break missingId;
            }

            id = R.id.rl_agreement;
            // The RelativeLayout lookups start here; a view with one of these IDs that is some
            // other layout type fails the assignment.
            RelativeLayout rlAgreement = rootView.findViewById(id);
            if (rlAgreement == null) {
                break missingId;
            }

            id = R.id.rl_code;
            RelativeLayout rlCode = rootView.findViewById(id);
            if (rlCode == null) {
                break missingId;
            }

            id = R.id.rl_invite_code;
            RelativeLayout rlInviteCode = rootView.findViewById(id);
            if (rlInviteCode == null) {
                break missingId;
            }

            id = R.id.rl_password;
            RelativeLayout rlPassword = rootView.findViewById(id);
            if (rlPassword == null) {
                break missingId;
            }

            id = R.id.rl_phone;
            RelativeLayout rlPhone = rootView.findViewById(id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.rl_repassword;
            RelativeLayout rlRepassword = rootView.findViewById(id);
            if (rlRepassword == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            // The TextView lookups start here. Subclasses of TextView, including EditText and
            // Button, also satisfy the assignment.
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_country_code;
            TextView tvCountryCode = rootView.findViewById(id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            TextView tvPolicy = rootView.findViewById(id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.view;
            // The final check; once it passes, all twenty-nine views are known to be non-null.
            TextView view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order; most share a type, so a
            // swap would still compile and would bind fields to the wrong views. The cast fails if
            // the root is not a LinearLayout.
            return new DelegateRegisterBinding((LinearLayout) rootView, btnRegister, cb, etCode,
                    etInviteCode, etPassword, etPhone, etRepassword, ivBack, ivCodeTag, ivEye,
                    ivInviteCodeTag, ivLogo, ivPasswordTag, ivPhoneTag, ivRepasswordEye,
                    ivRepasswordTag, rlAgreement, rlCode, rlInviteCode, rlPassword, rlPhone,
                    rlRepassword, rlTitle, tvAgreement, tvCountryCode, tvGetCode, tvPolicy, tvTag,
                    view);
        }
        // getResourceName gives a full name such as package:id/iv_logo for the failed ID, making
        // the error point at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used for a missing view, and bind never returns a binding with
        // empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
