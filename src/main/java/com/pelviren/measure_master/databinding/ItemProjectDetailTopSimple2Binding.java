/*
 * Gathers the views of the item_project_detail_top_simple2 layout into one object of typed fields,
 * so callers reach each child without their own lookups. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * view straight to bind. bind looks up nineteen children by id in a fixed order, throws as soon as
 * one is absent, and otherwise hands every view to the private constructor. The resulting object
 * holds only final references, so its fields always point at the views found when bind ran.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance and no subclass
 * can change how the views are found.
 */
public final class ItemProjectDetailTopSimple2Binding implements ViewBinding {
    /**
     * Same object as rlEntity, because bind casts its argument for both fields; getRoot returns
     * this one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivHomeInformation;

    @NonNull
    public final ImageView ivNavigation;

    @NonNull
    public final RelativeLayout llAddress;

    @NonNull
    public final RelativeLayout llConnect;

    @NonNull
    public final LinearLayout llHomeInformation;

    @NonNull
    public final LinearLayout llNavigation;

    @NonNull
    public final RelativeLayout llProjectName;

    @NonNull
    public final RelativeLayout llRemark;

    /**
     * Not found by id: bind fills it with the root view itself, so no id check guards it.
     */
    @NonNull
    public final RelativeLayout rlEntity;

    @NonNull
    public final RelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvConnectName;

    @NonNull
    public final TextView tvMessageEdit;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final TextView tvProjectTag;

    @NonNull
    public final TextView tvRemark;

    /**
     * Only stores references and checks nothing, relying on bind having found every view first.
     */
    private ItemProjectDetailTopSimple2Binding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView ivCall, @NonNull final ImageView ivHomeInformation,
            @NonNull final ImageView ivNavigation, @NonNull final RelativeLayout llAddress,
            @NonNull final RelativeLayout llConnect, @NonNull final LinearLayout llHomeInformation,
            @NonNull final LinearLayout llNavigation, @NonNull final RelativeLayout llProjectName,
            @NonNull final RelativeLayout llRemark, @NonNull final RelativeLayout rlEntity,
            @NonNull final RelativeLayout rlLeft, @NonNull final RelativeLayout rlPhone,
            @NonNull final TextView tvAddress, @NonNull final TextView tvConnectName,
            @NonNull final TextView tvMessageEdit, @NonNull final TextView tvPhone,
            @NonNull final TextView tvPhoneTitle, @NonNull final TextView tvProjectName,
            @NonNull final TextView tvProjectTag, @NonNull final TextView tvRemark) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivHomeInformation = ivHomeInformation;
        this.ivNavigation = ivNavigation;
        this.llAddress = llAddress;
        this.llConnect = llConnect;
        this.llHomeInformation = llHomeInformation;
        this.llNavigation = llNavigation;
        this.llProjectName = llProjectName;
        this.llRemark = llRemark;
        this.rlEntity = rlEntity;
        this.rlLeft = rlLeft;
        this.rlPhone = rlPhone;
        this.tvAddress = tvAddress;
        this.tvConnectName = tvConnectName;
        this.tvMessageEdit = tvMessageEdit;
        this.tvPhone = tvPhone;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvProjectName = tvProjectName;
        this.tvProjectTag = tvProjectTag;
        this.tvRemark = tvRemark;
    }

    /**
     * Every field is either this view or one of its descendants, so this is the view to put on
     * screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's
     * layout_* attributes in the XML are not applied; the caller must add the root to a container
     * and give it params.
     */
    @NonNull
    public static ItemProjectDetailTopSimple2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemProjectDetailTopSimple2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams matching that parent
        // without attaching, so whether the root is attached is decided only by attachToParent
        // below.
        View root = inflater.inflate(R.layout.item_project_detail_top_simple2, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the params built during
            // inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the expected ids, not only one from inflate; if a view
     * with a matching id is of another class, the cast throws ClassCastException rather than the
     * NullPointerException below.
     */
    @NonNull
    public static ItemProjectDetailTopSimple2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Because the checks run in a fixed order, only the earliest missing view is reported:
            // if both tv_phone and tv_remark are absent, the message names tv_phone.
            id = R.id.iv_call;
            ImageView ivCall = (ImageView) rootView.findViewById(id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_home_information;
            ImageView ivHomeInformation = (ImageView) rootView.findViewById(id);
            if (ivHomeInformation == null) {
                break missingId;
            }

            id = R.id.iv_navigation;
            ImageView ivNavigation = (ImageView) rootView.findViewById(id);
            if (ivNavigation == null) {
                break missingId;
            }

            id = R.id.ll_address;
            RelativeLayout llAddress = (RelativeLayout) rootView.findViewById(id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_connect;
            RelativeLayout llConnect = (RelativeLayout) rootView.findViewById(id);
            if (llConnect == null) {
                break missingId;
            }

            id = R.id.ll_home_information;
            LinearLayout llHomeInformation = (LinearLayout) rootView.findViewById(id);
            if (llHomeInformation == null) {
                break missingId;
            }

            id = R.id.ll_navigation;
            LinearLayout llNavigation = (LinearLayout) rootView.findViewById(id);
            if (llNavigation == null) {
                break missingId;
            }

            id = R.id.ll_projectName;
            RelativeLayout llProjectName = (RelativeLayout) rootView.findViewById(id);
            if (llProjectName == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            RelativeLayout llRemark = (RelativeLayout) rootView.findViewById(id);
            if (llRemark == null) {
                break missingId;
            }

            // The root is cast here without a lookup, so a root that is not a RelativeLayout fails
            // only after the nine lookups above have passed.
            RelativeLayout rlEntity = (RelativeLayout) rootView;

            id = R.id.rl_left;
            RelativeLayout rlLeft = (RelativeLayout) rootView.findViewById(id);
            if (rlLeft == null) {
                break missingId;
            }

            id = R.id.rl_phone;
            RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_connect_name;
            TextView tvConnectName = (TextView) rootView.findViewById(id);
            if (tvConnectName == null) {
                break missingId;
            }

            id = R.id.tv_message_edit;
            TextView tvMessageEdit = (TextView) rootView.findViewById(id);
            if (tvMessageEdit == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = (TextView) rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_title;
            TextView tvPhoneTitle = (TextView) rootView.findViewById(id);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = (TextView) rootView.findViewById(id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tv_project_tag;
            TextView tvProjectTag = (TextView) rootView.findViewById(id);
            if (tvProjectTag == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = (TextView) rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed; the root is cast again for the
            // rootView field.
            return new ItemProjectDetailTopSimple2Binding((RelativeLayout) rootView, ivCall,
                    ivHomeInformation, ivNavigation, llAddress, llConnect, llHomeInformation,
                    llNavigation, llProjectName, llRemark, rlEntity, rlLeft, rlPhone, tvAddress,
                    tvConnectName, tvMessageEdit, tvPhone, tvPhoneTitle, tvProjectName, tvProjectTag,
                    tvRemark);
        }
        // Gives the full "package:type/entry" name, e.g.
        // "com.pelviren.measure_master:id/tv_remark" when only tv_remark is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of both inflate methods, so a layout that lacks a view
        // fails at inflation instead of on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
