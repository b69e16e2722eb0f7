/*
 * Connects the views of the delegate_measure_ai_save layout to thirty-four typed final fields. The
 * fields include two text inputs, two RecyclerViews and a set of text and image views. Both
 * inflate methods build the tree and pass the layout root to bind, and bind can also be called on
 * a tree inflated by other means. bind checks each id under the root in a fixed order and exits at
 * the first absent one, putting that id's resource name in the exception. Otherwise it calls the
 * private constructor with every reference; nothing is reassigned afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

// View binding for the delegate_measure_ai_save layout; every bound view is required.
public final class DelegateMeasureAiSaveBinding implements ViewBinding {
    /**
     * Root of the bound tree, private and reached through getRoot; because bind casts the given
     * view to LinearLayout, the layout must use that type as its top element.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below holds the view found by the id matching its name and is final,
     * assigned once in the constructor, so callers may keep the references for as long as they
     * keep the binding.
     */
    @NonNull
    public final ConstraintLayout clInput;

    @NonNull
    public final ConstraintLayout clInputBg;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final EditText etRemark;

    /**
     * The Guideline is looked up like any other child, so it must exist under gl_view in the
     * inflated tree, or bind stops there with a missing-id error.
     */
    @NonNull
    public final Guideline glView;

    @NonNull
    public final ImageView ivArea;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSaveTop;

    @NonNull
    public final ImageView ivType;

    /**
     * Typed as plain View, unlike the ImageView fields around it, so the element at iv_view may be
     * of any view class; only View methods are available on it without a cast.
     */
    @NonNull
    public final View ivView;

    @NonNull
    public final ImageView ivWidthHeight;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final LinearLayout llSetname;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvMark;

    @NonNull
    public final RecyclerView rvTitle;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvAreaNum;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvHeightNum;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle0;

    @NonNull
    public final TextView tvTitle00;

    @NonNull
    public final TextView tvTitle0000;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeC;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final TextView tvTypeNum;

    @NonNull
    public final TextView tvWidth;

    @NonNull
    public final TextView tvWidthNum;

    /**
     * Private, so instances come only from bind after it has checked that each of these
     * thirty-five references is non-null, the root included.
     */
    private DelegateMeasureAiSaveBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInput,
            @NonNull ConstraintLayout clInputBg, @NonNull EditText etInput, @NonNull EditText etRemark,
            @NonNull Guideline glView, @NonNull ImageView ivArea, @NonNull ImageView ivBack,
            @NonNull ImageView ivSaveTop, @NonNull ImageView ivType, @NonNull View ivView,
            @NonNull ImageView ivWidthHeight, @NonNull LinearLayout llName, @NonNull LinearLayout llNum,
            @NonNull LinearLayout llSave, @NonNull LinearLayout llSetname, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvMark, @NonNull RecyclerView rvTitle, @NonNull TextView tvArea,
            @NonNull TextView tvAreaNum, @NonNull TextView tvHeight, @NonNull TextView tvHeightNum,
            @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTitle0,
            @NonNull TextView tvTitle00, @NonNull TextView tvTitle0000, @NonNull TextView tvType,
            @NonNull TextView tvTypeC, @NonNull TextView tvTypeName, @NonNull TextView tvTypeNum,
            @NonNull TextView tvWidth, @NonNull TextView tvWidthNum) {
        this.rootView = rootView;
        this.clInput = clInput;
        this.clInputBg = clInputBg;
        this.etInput = etInput;
        this.etRemark = etRemark;
        this.glView = glView;
        this.ivArea = ivArea;
        this.ivBack = ivBack;
        this.ivSaveTop = ivSaveTop;
        this.ivType = ivType;
        this.ivView = ivView;
        this.ivWidthHeight = ivWidthHeight;
        this.llName = llName;
        this.llNum = llNum;
        this.llSave = llSave;
        this.llSetname = llSetname;
        this.rlTitle = rlTitle;
        this.rvMark = rvMark;
        this.rvTitle = rvTitle;
        this.tvArea = tvArea;
        this.tvAreaNum = tvAreaNum;
        this.tvHeight = tvHeight;
        this.tvHeightNum = tvHeightNum;
        this.tvRemark = tvRemark;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvTitle0 = tvTitle0;
        this.tvTitle00 = tvTitle00;
        this.tvTitle0000 = tvTitle0000;
        this.tvType = tvType;
        this.tvTypeC = tvTypeC;
        this.tvTypeName = tvTypeName;
        this.tvTypeNum = tvTypeNum;
        this.tvWidth = tvWidth;
        this.tvWidthNum = tvWidthNum;
    }

    /**
     * Returns the view bind received, as the LinearLayout it was cast to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no layout parameters from a container and is not
     * attached; the caller must add getRoot to a hierarchy.
     */
    @NonNull
    public static DelegateMeasureAiSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves only to build the root's layout parameters; if attachToParent is true the root
     * is added to it afterwards, which requires a non-null parent or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static DelegateMeasureAiSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout's own root; with true the inflater would
        // return parent, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.delegate_measure_ai_save, parent, false);
        // Attaching only after inflation means the same root object reaches bind whichever way
        // attachToParent is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Several ids here, such as iv_back, rl_title and tv_save, are also looked up by the
     * mark-model binding; findViewById only searches rootView and its descendants, so each binding
     * finds the view of its own tree.
     */
    @NonNull
    public static DelegateMeasureAiSaveBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails and the block is left, it still holds the
        // id that was not found.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, so only the first
        // missing id in this order is reported; with both cl_input and tv_width_num absent, the
        // message names cl_input.
        missingId:
        {
            id = R.id.cl_input;
            ConstraintLayout clInput = rootView.findViewById(id);
            if (clInput == null) {
                break missingId;
            }

            id = R.id.cl_input_bg;
            ConstraintLayout clInputBg = rootView.findViewById(id);
            if (clInputBg == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.gl_view;
            Guideline glView = rootView.findViewById(id);
            if (glView == null) {
                break missingId;
            }

            id = R.id.iv_area;
            ImageView ivArea = rootView.findViewById(id);
            if (ivArea == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_save_top;
            ImageView ivSaveTop = rootView.findViewById(id);
            if (ivSaveTop == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.iv_view;
            // Any view found at iv_view passes this check, since the local is typed as View and
            // needs no narrower class.
            View ivView = rootView.findViewById(id);
            if (ivView == null) {
                break missingId;
            }

            id = R.id.iv_width_height;
            ImageView ivWidthHeight = rootView.findViewById(id);
            if (ivWidthHeight == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = rootView.findViewById(id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.ll_setname;
            LinearLayout llSetname = rootView.findViewById(id);
            if (llSetname == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_mark;
            RecyclerView rvMark = rootView.findViewById(id);
            if (rvMark == null) {
                break missingId;
            }

            id = R.id.rv_title;
            RecyclerView rvTitle = rootView.findViewById(id);
            if (rvTitle == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_area_num;
            TextView tvAreaNum = rootView.findViewById(id);
            if (tvAreaNum == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_height_num;
            TextView tvHeightNum = rootView.findViewById(id);
            if (tvHeightNum == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title0;
            TextView tvTitle0 = rootView.findViewById(id);
            if (tvTitle0 == null) {
                break missingId;
            }

            id = R.id.tv_title00;
            TextView tvTitle00 = rootView.findViewById(id);
            if (tvTitle00 == null) {
                break missingId;
            }

            id = R.id.tv_title0000;
            TextView tvTitle0000 = rootView.findViewById(id);
            if (tvTitle0000 == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_c;
            TextView tvTypeC = rootView.findViewById(id);
            if (tvTypeC == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = rootView.findViewById(id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.id.tv_type_num;
            TextView tvTypeNum = rootView.findViewById(id);
            if (tvTypeNum == null) {
                break missingId;
            }

            id = R.id.tv_width;
            TextView tvWidth = rootView.findViewById(id);
            if (tvWidth == null) {
                break missingId;
            }

            id = R.id.tv_width_num;
            TextView tvWidthNum = rootView.findViewById(id);
            if (tvWidthNum == null) {
                break missingId;
            }

            // Reached only after all thirty-four lookups succeeded; the cast of rootView to
            // LinearLayout comes last and throws ClassCastException if the root is some other
            // type.
            return new DelegateMeasureAiSaveBinding((LinearLayout) rootView, clInput, clInputBg, etInput, etRemark,
                    glView, ivArea, ivBack, ivSaveTop, ivType, ivView, ivWidthHeight, llName, llNum, llSave,
                    llSetname, rlTitle, rvMark, rvTitle, tvArea, tvAreaNum, tvHeight, tvHeightNum, tvRemark, tvSave,
                    tvTitle, tvTitle0, tvTitle00, tvTitle0000, tvType, tvTypeC, tvTypeName, tvTypeNum, tvWidth,
                    tvWidthNum);
        }
        // getResourceName maps the numeric id to its package:type/entry name, such as one ending
        // in id/et_remark, so the message names the absent view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at once, so callers never receive a binding with an unset field and only meet the
        // problem here rather than at a later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
