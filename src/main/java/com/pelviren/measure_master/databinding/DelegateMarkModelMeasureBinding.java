/*
 * Binds the 18 views of the delegate_mark_model_measure layout to typed fields, following the same
 * inflate-then-bind path as DelegateMarkEditBoardBinding. inflate inflates the layout unattached,
 * optionally adds it to the parent, and calls bind. bind returns a binding only if every id
 * resolves, and otherwise throws a NullPointerException naming the first missing one. Most ids
 * match the edit-board layout, but mark_view is typed MarkViewModel here.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.measure.MarkViewModel;
import com.pelviren.measure_master.ui.widget.MyViewGroup;

public final class DelegateMarkModelMeasureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DotView dvDotView;
    @NonNull
    public final FrameLayout flScene;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivRevoke;
    @NonNull
    public final ImageView ivWindowPic;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final MarkViewModel markView;
    @NonNull
    public final MyViewGroup myViewGroup;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlTool;
    @NonNull
    public final RelativeLayout rlTopView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvMouseNotice;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final WindowView wvDetailview;

    /**
     * Private, so only bind creates instances. Arguments must stay in the order bind passes them,
     * since several share a type and a swap would still compile.
     */
    private DelegateMarkModelMeasureBinding(@NonNull LinearLayout rootView, @NonNull DotView dvDotView,
            @NonNull FrameLayout flScene, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
            @NonNull ImageView ivClear, @NonNull ImageView ivRevoke, @NonNull ImageView ivWindowPic,
            @NonNull LinearLayout llMenu, @NonNull MarkViewModel markView, @NonNull MyViewGroup myViewGroup,
            @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTool, @NonNull RelativeLayout rlTopView,
            @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvMouseNotice,
            @NonNull TextView tvSave, @NonNull WindowView wvDetailview) {
        this.rootView = rootView;
        this.dvDotView = dvDotView;
        this.flScene = flScene;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivClear = ivClear;
        this.ivRevoke = ivRevoke;
        this.ivWindowPic = ivWindowPic;
        this.llMenu = llMenu;
        this.markView = markView;
        this.myViewGroup = myViewGroup;
        this.rlTitle = rlTitle;
        this.rlTool = rlTool;
        this.rlTopView = rlTopView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvMouseNotice = tvMouseNotice;
        this.tvSave = tvSave;
        this.wvDetailview = wvDetailview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout. After inflate with attachToParent false, the caller must
        // still add it to a hierarchy.
        return rootView;
    }

    @NonNull
    public static DelegateMarkModelMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateMarkModelMeasureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not the parent; bind
        // needs that root.
        View root = inflater.inflate(R.layout.delegate_mark_model_measure, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateMarkModelMeasureBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that could not be found.
        int id;
        missingId: {
            // Lookups run in this order, and only the first failure is reported. If dv_dotView and
            // wv_detailview were both missing, the exception would name dv_dotView.
            id = R.id.dv_dotView;
            DotView dvDotView = rootView.findViewById(id);
            if (dvDotView == null) {
                break missingId;
            }

            id = R.id.fl_scene;
            FrameLayout flScene = rootView.findViewById(id);
            if (flScene == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_revoke;
            ImageView ivRevoke = rootView.findViewById(id);
            if (ivRevoke == null) {
                break missingId;
            }

            id = R.id.iv_window_pic;
            ImageView ivWindowPic = rootView.findViewById(id);
            if (ivWindowPic == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            // ll_menu is the only id looked up by this binding that DelegateMarkEditBoardBinding
            // does not look up.
            LinearLayout llMenu = rootView.findViewById(id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.mark_view;
            MarkViewModel markView = rootView.findViewById(id);
            if (markView == null) {
                break missingId;
            }

            id = R.id.my_view_group;
            MyViewGroup myViewGroup = rootView.findViewById(id);
            if (myViewGroup == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_tool;
            RelativeLayout rlTool = rootView.findViewById(id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.rl_top_view;
            RelativeLayout rlTopView = rootView.findViewById(id);
            if (rlTopView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_mouse_notice;
            TextView tvMouseNotice = rootView.findViewById(id);
            if (tvMouseNotice == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.wv_detailview;
            WindowView wvDetailview = rootView.findViewById(id);
            if (wvDetailview == null) {
                break missingId;
            }

            // Reached only after all 18 lookups succeed. The cast is the final check on the root's
            // type.
            return new DelegateMarkModelMeasureBinding((LinearLayout) rootView, dvDotView, flScene, ivBack,
                    ivBackground, ivClear, ivRevoke, ivWindowPic, llMenu, markView, myViewGroup, rlTitle, rlTool,
                    rlTopView, tvCancel, tvDelete, tvMouseNotice, tvSave, wvDetailview);
        }
        // Turns the int id into a name such as "com.pelviren.measure_master:id/ll_menu", so the
        // exception shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so no partly bound instance ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
