/*
 * Holds typed references to the child views of one layout whose root is a RelativeLayout. An
 * instance comes from either inflate overload, which inflates the layout resource and may add it
 * to a parent, or from bind on an existing root. Both routes end in bind, which looks up each
 * required id in a fixed order and throws on the first view it cannot find. The constructor is
 * private and only bind calls it, so every field of a built object is non-null. The fields are
 * final and point into that single view tree, so a freshly inflated tree needs a new binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * The viewBinding layout of delegate_projectdetail_sale_add.xml.
 */
public final class DelegateProjectdetailSaleAddBinding implements ViewBinding {
    /**
     * The root handed to bind, kept under its concrete type; getRoot returns it so callers can
     * attach or show the whole tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etInstallName;

    @NonNull
    public final EditText etQuestionContent;

    @NonNull
    public final GridView gridViewQuestion;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivVoiceAdd;

    @NonNull
    public final LinearLayout llChooseItemType;

    /**
     * Not found by id: bind stores the root itself here, so this field and getRoot refer to the
     * same object.
     */
    @NonNull
    public final RelativeLayout llContainer;

    @NonNull
    public final LinearLayout llQuestionExtra;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RecyclerView recycleViewQuestion;

    @NonNull
    public final RecyclerView recycleViewType;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvIcon;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLabelCave;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View view;

    /**
     * Called only from bind, after each lookup has returned non-null, so the arguments arrive
     * already checked.
     */
    private DelegateProjectdetailSaleAddBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etInstallName, @NonNull EditText etQuestionContent,
            @NonNull GridView gridViewQuestion, @NonNull ImageView ivBack,
            @NonNull ImageView ivPic, @NonNull ImageView ivVoiceAdd,
            @NonNull LinearLayout llChooseItemType, @NonNull RelativeLayout llContainer,
            @NonNull LinearLayout llQuestionExtra, @NonNull RecyclerView recycleView,
            @NonNull RecyclerView recycleViewQuestion, @NonNull RecyclerView recycleViewType,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvIcon, @NonNull TextView tvLabel,
            @NonNull TextView tvLabelCave, @NonNull TextView tvSave, @NonNull View view) {
        this.rootView = rootView;
        this.etInstallName = etInstallName;
        this.etQuestionContent = etQuestionContent;
        this.gridViewQuestion = gridViewQuestion;
        this.ivBack = ivBack;
        this.ivPic = ivPic;
        this.ivVoiceAdd = ivVoiceAdd;
        this.llChooseItemType = llChooseItemType;
        this.llContainer = llContainer;
        this.llQuestionExtra = llQuestionExtra;
        this.recycleView = recycleView;
        this.recycleViewQuestion = recycleViewQuestion;
        this.recycleViewType = recycleViewType;
        this.rlTitle = rlTitle;
        this.tvIcon = tvIcon;
        this.tvLabel = tvLabel;
        this.tvLabelCave = tvLabelCave;
        this.tvSave = tvSave;
        this.view = view;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so root
     * layout_ attributes that depend on one are not applied.
     */
    @NonNull
    public static DelegateProjectdetailSaleAddBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true the parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static DelegateProjectdetailSaleAddBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater use the parent's
        // layout params but returns the layout's own root rather than the parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.delegate_projectdetail_sale_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads go through bind, so an inflated tree gets the same checks as a
        // root bound from elsewhere.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, since ids are searched in it and its descendants
     * and it is later cast to RelativeLayout.
     */
    @NonNull
    public static DelegateProjectdetailSaleAddBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that failed,
            // which the error path reads.
            id = R.id.et_install_name;
            // findViewById takes its type from the variable, so a view that has this id but
            // another class throws ClassCastException here, not the missing-view error.
            EditText etInstallName = rootView.findViewById(id);
            if (etInstallName == null) {
                break missingId;
            }

            id = R.id.et_question_content;
            EditText etQuestionContent = rootView.findViewById(id);
            if (etQuestionContent == null) {
                break missingId;
            }

            id = R.id.gridView_question;
            GridView gridViewQuestion = rootView.findViewById(id);
            if (gridViewQuestion == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_voice_add;
            ImageView ivVoiceAdd = rootView.findViewById(id);
            if (ivVoiceAdd == null) {
                break missingId;
            }

            id = R.id.ll_choose_item_type;
            LinearLayout llChooseItemType = rootView.findViewById(id);
            if (llChooseItemType == null) {
                break missingId;
            }

            // This cast runs before the later lookups, so a root that is not a RelativeLayout
            // fails here with ClassCastException even if later ids are also absent.
            RelativeLayout llContainer = (RelativeLayout) rootView;

            id = R.id.ll_question_extra;
            LinearLayout llQuestionExtra = rootView.findViewById(id);
            if (llQuestionExtra == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.recycleView_question;
            RecyclerView recycleViewQuestion = rootView.findViewById(id);
            if (recycleViewQuestion == null) {
                break missingId;
            }

            id = R.id.recycleView_type;
            RecyclerView recycleViewType = rootView.findViewById(id);
            if (recycleViewType == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            TextView tvIcon = rootView.findViewById(id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_label_cave;
            TextView tvLabelCave = rootView.findViewById(id);
            if (tvLabelCave == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; this root cast cannot fail because the
            // same cast above already passed.
            return new DelegateProjectdetailSaleAddBinding((RelativeLayout) rootView,
                    etInstallName, etQuestionContent, gridViewQuestion, ivBack, ivPic, ivVoiceAdd,
                    llChooseItemType, llContainer, llQuestionExtra, recycleView,
                    recycleViewQuestion, recycleViewType, rlTitle, tvIcon, tvLabel, tvLabelCave,
                    tvSave, view);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name,
        // so an absent tv_save is reported as ...:id/tv_save rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure comes at bind time, so a layout that lacks one of these ids fails as soon as
        // it is bound instead of at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
