/*
 * Wraps the delegate_message_new layout so callers reach its views through typed final fields
 * instead of repeated lookups. Control enters either through inflate, which builds a fresh view
 * tree from R.layout.delegate_message_new, or through bind, when a tree already exists; inflate
 * always ends by calling bind. bind looks up every required id under the given root and either
 * hands all of them to the private constructor or throws as soon as one is absent, so a
 * constructed instance never holds a null field. Nothing is shared between calls: each bind
 * performs fresh lookups and returns a new object holding references to the live views.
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
 * Final with a private constructor, so instances come only from bind, and bind's checks are what
 * make the non-null fields hold.
 */
public final class DelegateMessageNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object given to bind, cast to
     * LinearLayout, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, so it keeps pointing at the
     * same view object for the life of the binding, even if that view is later removed from the
     * tree.
     */
    @NonNull
    public final ImageView ivFriend;

    @NonNull
    public final ImageView ivIconAftersale;

    @NonNull
    public final ImageView ivIconArticle;

    @NonNull
    public final ImageView ivIconCustom;

    @NonNull
    public final ImageView ivIconDesign;

    @NonNull
    public final ImageView ivIconInstall;

    @NonNull
    public final ImageView ivIconMeasure;

    @NonNull
    public final ImageView ivIconSystem;

    @NonNull
    public final ImageView ivIconTakegood;

    /**
     * The static type here comes from the assignment of findViewById's generic result, so a view
     * that carries this id but is not a RelativeLayout fails with ClassCastException inside bind,
     * not later at first use.
     */
    @NonNull
    public final RelativeLayout rlAftersale;

    @NonNull
    public final RelativeLayout rlArticle;

    @NonNull
    public final RelativeLayout rlCustom;

    @NonNull
    public final RelativeLayout rlDesign;

    @NonNull
    public final RelativeLayout rlInstall;

    @NonNull
    public final RelativeLayout rlMeasure;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final RelativeLayout rlSystem;

    @NonNull
    public final RelativeLayout rlTakegoods;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Like the other TextView fields, this is found by id alone, so whatever text the layout gives
     * it is left untouched by the binding.
     */
    @NonNull
    public final TextView tvNotifyOpen;

    @NonNull
    public final TextView tvNum0;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvNum66;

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
     * Held only as a plain View, so a widget of any class with the id view satisfies bind.
     */
    @NonNull
    public final View view;

    private DelegateMessageNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFriend,
            @NonNull ImageView ivIconAftersale, @NonNull ImageView ivIconArticle,
            @NonNull ImageView ivIconCustom, @NonNull ImageView ivIconDesign,
            @NonNull ImageView ivIconInstall, @NonNull ImageView ivIconMeasure,
            @NonNull ImageView ivIconSystem, @NonNull ImageView ivIconTakegood,
            @NonNull RelativeLayout rlAftersale, @NonNull RelativeLayout rlArticle,
            @NonNull RelativeLayout rlCustom, @NonNull RelativeLayout rlDesign,
            @NonNull RelativeLayout rlInstall, @NonNull RelativeLayout rlMeasure,
            @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlSystem,
            @NonNull RelativeLayout rlTakegoods, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvNotifyOpen, @NonNull TextView tvNum0, @NonNull TextView tvNum1,
            @NonNull TextView tvNum66, @NonNull TextView tvNumAfterSercice,
            @NonNull TextView tvNumDesign, @NonNull TextView tvNumInstall,
            @NonNull TextView tvNumMeasure, @NonNull TextView tvNumTakegoods,
            @NonNull TextView tvOnekeyRead, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.ivFriend = ivFriend;
        this.ivIconAftersale = ivIconAftersale;
        this.ivIconArticle = ivIconArticle;
        this.ivIconCustom = ivIconCustom;
        this.ivIconDesign = ivIconDesign;
        this.ivIconInstall = ivIconInstall;
        this.ivIconMeasure = ivIconMeasure;
        this.ivIconSystem = ivIconSystem;
        this.ivIconTakegood = ivIconTakegood;
        this.rlAftersale = rlAftersale;
        this.rlArticle = rlArticle;
        this.rlCustom = rlCustom;
        this.rlDesign = rlDesign;
        this.rlInstall = rlInstall;
        this.rlMeasure = rlMeasure;
        this.rlNotification = rlNotification;
        this.rlSystem = rlSystem;
        this.rlTakegoods = rlTakegoods;
        this.rlTitle = rlTitle;
        this.tvNotifyOpen = tvNotifyOpen;
        this.tvNum0 = tvNum0;
        this.tvNum1 = tvNum1;
        this.tvNum66 = tvNum66;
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
     * Narrows the ViewBinding return type to LinearLayout; adding this object to a container or
     * setting it as content shows the whole layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has no container to build LayoutParams for the root from
     * its layout_ attributes; the caller decides where the returned root goes.
     */
    @NonNull
    public static DelegateMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegated to by the one-argument form with a null parent and false.
     */
    @NonNull
    public static DelegateMessageNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always gives false to LayoutInflater so it returns the new root itself rather than the
        // parent, while a non-null parent still lets the root get matching LayoutParams.
        View root = inflater.inflate(R.layout.delegate_message_new, parent, false);
        // Attaching happens here instead, so parent must be non-null whenever attachToParent is
        // true; the view is added before bind, and lookups see the same subtree either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id in the freshly inflated layout surfaces as the exception thrown by bind,
        // so inflate never returns a partial binding.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the ids below, whether inflated here or taken from
     * an existing hierarchy; findViewById searches rootView and its descendants, and when an id
     * occurs more than once only one match is kept.
     */
    @NonNull
    public static DelegateMessageNewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported: if both iv_friend and
            // tv_title are absent, the message names iv_friend because it is checked first and the
            // block is left at once.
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

            id = R.id.iv_icon_custom;
            ImageView ivIconCustom = rootView.findViewById(id);
            if (ivIconCustom == null) {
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

            // The image lookups are done by this point; from here the RelativeLayout ids are
            // checked, and each has a typed local that exists only inside the block.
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

            id = R.id.rl_custom;
            RelativeLayout rlCustom = rootView.findViewById(id);
            if (rlCustom == null) {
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

            // TextView lookups start here; a missing tv_ id still stops the whole bind, even
            // though the image and layout views before it were found.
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

            id = R.id.tv_num66;
            TextView tvNum66 = rootView.findViewById(id);
            if (tvNum66 == null) {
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

            // Last required id; only when this is found does control reach the constructor call
            // below.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The lookups never check the root's own class, so a root that is not a LinearLayout
            // throws ClassCastException here even when every id was found.
            return new DelegateMessageNewBinding((LinearLayout) rootView, ivFriend, ivIconAftersale,
                    ivIconArticle, ivIconCustom, ivIconDesign, ivIconInstall, ivIconMeasure,
                    ivIconSystem, ivIconTakegood, rlAftersale, rlArticle, rlCustom, rlDesign,
                    rlInstall, rlMeasure, rlNotification, rlSystem, rlTakegoods, rlTitle,
                    tvNotifyOpen, tvNum0, tvNum1, tvNum66, tvNumAfterSercice, tvNumDesign,
                    tvNumInstall, tvNumMeasure, tvNumTakegoods, tvOnekeyRead, tvTitle, view);
        }
        // Reached only through a break, with id still holding the last id tried; for example after
        // tv_num1 fails it holds R.id.tv_num1, and getResourceName turns it into the full
        // package:type/name string. This String shares its name with the block label, which Java
        // keeps in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate need no null check,
        // but the layout must contain every id above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
