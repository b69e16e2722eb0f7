/*
 * Wraps the delegate_message_new_gui layout so code reaches its views through typed final fields
 * rather than looking them up each time. inflate builds the tree from
 * R.layout.delegate_message_new_gui and then always calls bind, which can also be called directly
 * on an existing tree. bind checks every required id under the root in a fixed order and either
 * passes all found views to the private constructor or throws at the first absent one, so every
 * field of a returned instance is non-null. Each call makes its own lookups and returns a new
 * object, and instances hold no state beyond references to views in that tree.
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

public final class DelegateMessageNewGuiBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied root to LinearLayout, so the layout's outermost
     * element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public fields are final and set once, so each continues to reference the same view for as
     * long as the binding lives, regardless of later changes to the tree.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFriend;

    @NonNull
    public final ImageView ivIconAftersale;

    @NonNull
    public final ImageView ivIconArticle;

    @NonNull
    public final ImageView ivIconDesign;

    @NonNull
    public final ImageView ivIconInstall;

    @NonNull
    public final ImageView ivIconMeasure;

    @NonNull
    public final ImageView ivIconRobot;

    @NonNull
    public final ImageView ivIconSystem;

    @NonNull
    public final ImageView ivIconTakegood;

    @NonNull
    public final RelativeLayout rlAftersale;

    @NonNull
    public final RelativeLayout rlArticle;

    @NonNull
    public final RelativeLayout rlDesign;

    @NonNull
    public final RelativeLayout rlInstall;

    @NonNull
    public final RelativeLayout rlMeasure;

    @NonNull
    public final RelativeLayout rlNotification;

    /**
     * Assigned from findViewById's generic result, so a view with id rl_robot that is not a
     * RelativeLayout throws ClassCastException during bind.
     */
    @NonNull
    public final RelativeLayout rlRobot;

    @NonNull
    public final RelativeLayout rlSystem;

    @NonNull
    public final RelativeLayout rlTakegoods;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * The TextView fields are found purely by id; the binding reads and sets no text, leaving
     * content to the caller.
     */
    @NonNull
    public final TextView tvNotifyOpen;

    @NonNull
    public final TextView tvNum0;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNumAfterSercice;

    @NonNull
    public final TextView tvNumDesign;

    @NonNull
    public final TextView tvNumInstall;

    @NonNull
    public final TextView tvNumMeasure;

    @NonNull
    public final TextView tvNumTakegoods;

    @NonNull
    public final TextView tvOnekeyRead;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any widget class carrying the id view is accepted.
     */
    @NonNull
    public final View view;

    /**
     * Called solely from bind once all lookups have succeeded; it copies the references into
     * fields without further checks.
     */
    private DelegateMessageNewGuiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivFriend, @NonNull ImageView ivIconAftersale,
            @NonNull ImageView ivIconArticle, @NonNull ImageView ivIconDesign,
            @NonNull ImageView ivIconInstall, @NonNull ImageView ivIconMeasure,
            @NonNull ImageView ivIconRobot, @NonNull ImageView ivIconSystem,
            @NonNull ImageView ivIconTakegood, @NonNull RelativeLayout rlAftersale,
            @NonNull RelativeLayout rlArticle, @NonNull RelativeLayout rlDesign,
            @NonNull RelativeLayout rlInstall, @NonNull RelativeLayout rlMeasure,
            @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlRobot,
            @NonNull RelativeLayout rlSystem, @NonNull RelativeLayout rlTakegoods,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvNotifyOpen,
            @NonNull TextView tvNum0, @NonNull TextView tvNum1,
            @NonNull TextView tvNumAfterSercice, @NonNull TextView tvNumDesign,
            @NonNull TextView tvNumInstall, @NonNull TextView tvNumMeasure,
            @NonNull TextView tvNumTakegoods, @NonNull TextView tvOnekeyRead,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFriend = ivFriend;
        this.ivIconAftersale = ivIconAftersale;
        this.ivIconArticle = ivIconArticle;
        this.ivIconDesign = ivIconDesign;
        this.ivIconInstall = ivIconInstall;
        this.ivIconMeasure = ivIconMeasure;
        this.ivIconRobot = ivIconRobot;
        this.ivIconSystem = ivIconSystem;
        this.ivIconTakegood = ivIconTakegood;
        this.rlAftersale = rlAftersale;
        this.rlArticle = rlArticle;
        this.rlDesign = rlDesign;
        this.rlInstall = rlInstall;
        this.rlMeasure = rlMeasure;
        this.rlNotification = rlNotification;
        this.rlRobot = rlRobot;
        this.rlSystem = rlSystem;
        this.rlTakegoods = rlTakegoods;
        this.rlTitle = rlTitle;
        this.tvNotifyOpen = tvNotifyOpen;
        this.tvNum0 = tvNum0;
        this.tvNum1 = tvNum1;
        this.tvNumAfterSercice = tvNumAfterSercice;
        this.tvNumDesign = tvNumDesign;
        this.tvNumInstall = tvNumInstall;
        this.tvNumMeasure = tvNumMeasure;
        this.tvNumTakegoods = tvNumTakegoods;
        this.tvOnekeyRead = tvOnekeyRead;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * Returns the LinearLayout that was bound, narrowing ViewBinding's View return type; placing
     * this object in a container shows the entire layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no LayoutParams derived from a container, so its layout_
     * attributes take effect only after the caller adds it somewhere.
     */
    @NonNull
    public static DelegateMessageNewGuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateMessageNewGuiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed to LayoutInflater makes it return the new root instead of the parent,
        // while a non-null parent still supplies LayoutParams suited to that container.
        View root = inflater.inflate(R.layout.delegate_message_new_gui, parent, false);
        // Attachment is done by hand, which needs a non-null parent whenever attachToParent is
        // true; bind runs afterwards on the same root regardless.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the inflated layout lacks a required id, the exception from bind propagates, and no
        // binding is returned.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains all the ids below; findViewById searches the root
     * and its descendants, and for an id used more than once only one match is kept.
     */
    @NonNull
    public static DelegateMessageNewGuiBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            // Lookups run in this order, so with several ids absent the first in sequence is
            // reported: if iv_back and rl_robot are both missing, the message names iv_back.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_friend;
            ImageView ivFriend = rootView.findViewById(id);
            if (ivFriend == null) {
                break missingId;
            }

            id = R.id.iv_icon_aftersale;
            ImageView ivIconAftersale = rootView.findViewById(id);
            if (ivIconAftersale == null) {
                break missingId;
            }

            id = R.id.iv_icon_article;
            ImageView ivIconArticle = rootView.findViewById(id);
            if (ivIconArticle == null) {
                break missingId;
            }

            id = R.id.iv_icon_design;
            ImageView ivIconDesign = rootView.findViewById(id);
            if (ivIconDesign == null) {
                break missingId;
            }

            id = R.id.iv_icon_install;
            ImageView ivIconInstall = rootView.findViewById(id);
            if (ivIconInstall == null) {
                break missingId;
            }

            id = R.id.iv_icon_measure;
            ImageView ivIconMeasure = rootView.findViewById(id);
            if (ivIconMeasure == null) {
                break missingId;
            }

            id = R.id.iv_icon_robot;
            ImageView ivIconRobot = rootView.findViewById(id);
            if (ivIconRobot == null) {
                break missingId;
            }

            id = R.id.iv_icon_system;
            ImageView ivIconSystem = rootView.findViewById(id);
            if (ivIconSystem == null) {
                break missingId;
            }

            id = R.id.iv_icon_takegood;
            ImageView ivIconTakegood = rootView.findViewById(id);
            if (ivIconTakegood == null) {
                break missingId;
            }

            // Image lookups have all passed by here; the RelativeLayout ids follow, each held in a
            // local scoped to this block.
            id = R.id.rl_aftersale;
            RelativeLayout rlAftersale = rootView.findViewById(id);
            if (rlAftersale == null) {
                break missingId;
            }

            id = R.id.rl_article;
            RelativeLayout rlArticle = rootView.findViewById(id);
            if (rlArticle == null) {
                break missingId;
            }

            id = R.id.rl_design;
            RelativeLayout rlDesign = rootView.findViewById(id);
            if (rlDesign == null) {
                break missingId;
            }

            id = R.id.rl_install;
            RelativeLayout rlInstall = rootView.findViewById(id);
            if (rlInstall == null) {
                break missingId;
            }

            id = R.id.rl_measure;
            RelativeLayout rlMeasure = rootView.findViewById(id);
            if (rlMeasure == null) {
                break missingId;
            }

            id = R.id.rl_notification;
            RelativeLayout rlNotification = rootView.findViewById(id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.rl_robot;
            RelativeLayout rlRobot = rootView.findViewById(id);
            if (rlRobot == null) {
                break missingId;
            }

            id = R.id.rl_system;
            RelativeLayout rlSystem = rootView.findViewById(id);
            if (rlSystem == null) {
                break missingId;
            }

            id = R.id.rl_takegoods;
            RelativeLayout rlTakegoods = rootView.findViewById(id);
            if (rlTakegoods == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            // From here the TextView ids are checked; a single missing one stops bind, however
            // many earlier views were found.
            id = R.id.tv_notify_open;
            TextView tvNotifyOpen = rootView.findViewById(id);
            if (tvNotifyOpen == null) {
                break missingId;
            }

            id = R.id.tv_num0;
            TextView tvNum0 = rootView.findViewById(id);
            if (tvNum0 == null) {
                break missingId;
            }

            id = R.id.tv_num1;
            TextView tvNum1 = rootView.findViewById(id);
            if (tvNum1 == null) {
                break missingId;
            }

            id = R.id.tv_num_after_sercice;
            TextView tvNumAfterSercice = rootView.findViewById(id);
            if (tvNumAfterSercice == null) {
                break missingId;
            }

            id = R.id.tv_num_design;
            TextView tvNumDesign = rootView.findViewById(id);
            if (tvNumDesign == null) {
                break missingId;
            }

            id = R.id.tv_num_install;
            TextView tvNumInstall = rootView.findViewById(id);
            if (tvNumInstall == null) {
                break missingId;
            }

            id = R.id.tv_num_measure;
            TextView tvNumMeasure = rootView.findViewById(id);
            if (tvNumMeasure == null) {
                break missingId;
            }

            id = R.id.tv_num_takegoods;
            TextView tvNumTakegoods = rootView.findViewById(id);
            if (tvNumTakegoods == null) {
                break missingId;
            }

            id = R.id.tv_onekey_read;
            TextView tvOnekeyRead = rootView.findViewById(id);
            if (tvOnekeyRead == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Final required lookup; only after it succeeds does control reach the constructor
            // below.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The root's own class is not checked by any lookup, so a root that is not a
            // LinearLayout throws ClassCastException here even with every id present.
            return new DelegateMessageNewGuiBinding((LinearLayout) rootView, ivBack, ivFriend,
                    ivIconAftersale, ivIconArticle, ivIconDesign, ivIconInstall, ivIconMeasure,
                    ivIconRobot, ivIconSystem, ivIconTakegood, rlAftersale, rlArticle, rlDesign,
                    rlInstall, rlMeasure, rlNotification, rlRobot, rlSystem, rlTakegoods, rlTitle,
                    tvNotifyOpen, tvNum0, tvNum1, tvNumAfterSercice, tvNumDesign, tvNumInstall,
                    tvNumMeasure, tvNumTakegoods, tvOnekeyRead, tvTitle, view);
        }
        // Only reached by a break, with id left at the lookup that failed; after rl_robot is
        // missing, for example, it holds R.id.rl_robot and getResourceName gives its full
        // package:type/name form. The local String and the block label share a name without
        // clashing, since labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here means a returned binding never carries nulls, so callers skip null
        // checks but must supply a layout containing every id above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
