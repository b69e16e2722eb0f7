/*
 * Connects the views of the delegate_mark_model_user layout to typed final fields, so callers can
 * reach them without doing their own lookups. The two inflate methods build the view tree from the
 * layout and hand its root to bind. Code that inflated the tree some other way can call bind
 * directly. bind looks up twenty-four views by id in a fixed order, stops at the first one that is
 * absent and reports its resource name. Only when every lookup succeeds does it create the object
 * through the private constructor, and the references never change after that.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.measure.MarkViewModeUser;
import com.pelviren.measure_master.ui.widget.MyViewGroup;

// View binding for the delegate_mark_model_user layout; every bound view is required.
public final class DelegateMarkModelUserBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached through getRoot; bind casts the view it
     * receives to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view found under the root by the id matching its name; all
     * are final and assigned once in the constructor, so a binding keeps pointing at the same view
     * instances for its whole life.
     */
    @NonNull
    public final DotView dvDotView;

    @NonNull
    public final FrameLayout flScene;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivBle;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivRevoke;

    @NonNull
    public final ImageView ivWindowPic;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llWindow;

    /**
     * Declared with the app's own view classes, so the layout must place a view of exactly this
     * type, or a subclass, at the matching id; otherwise the typed assignment from findViewById in
     * bind throws a ClassCastException.
     */
    @NonNull
    public final MarkViewModeUser markView;

    @NonNull
    public final MyViewGroup myViewGroup;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTool;

    @NonNull
    public final RelativeLayout rlTopView;

    @NonNull
    public final RecyclerView rvBottom;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMouseNotice;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvWindow1;

    @NonNull
    public final TextView tvWindow2;

    @NonNull
    public final TextView tvWindow3;

    @NonNull
    public final WindowView wvDetailview;

    /**
     * Private, so instances come only from bind, which has already confirmed that none of these
     * arguments is null before calling it.
     */
    private DelegateMarkModelUserBinding(@NonNull LinearLayout rootView, @NonNull DotView dvDotView,
            @NonNull FrameLayout flScene, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
            @NonNull ImageView ivBle, @NonNull ImageView ivClear, @NonNull ImageView ivRevoke,
            @NonNull ImageView ivWindowPic, @NonNull LinearLayout llMenu, @NonNull LinearLayout llWindow,
            @NonNull MarkViewModeUser markView, @NonNull MyViewGroup myViewGroup, @NonNull RelativeLayout rlTitle,
            @NonNull RelativeLayout rlTool, @NonNull RelativeLayout rlTopView, @NonNull RecyclerView rvBottom,
            @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvMouseNotice,
            @NonNull TextView tvSave, @NonNull TextView tvWindow1, @NonNull TextView tvWindow2,
            @NonNull TextView tvWindow3, @NonNull WindowView wvDetailview) {
        this.rootView = rootView;
        this.dvDotView = dvDotView;
        this.flScene = flScene;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivBle = ivBle;
        this.ivClear = ivClear;
        this.ivRevoke = ivRevoke;
        this.ivWindowPic = ivWindowPic;
        this.llMenu = llMenu;
        this.llWindow = llWindow;
        this.markView = markView;
        this.myViewGroup = myViewGroup;
        this.rlTitle = rlTitle;
        this.rlTool = rlTool;
        this.rlTopView = rlTopView;
        this.rvBottom = rvBottom;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvMouseNotice = tvMouseNotice;
        this.tvSave = tvSave;
        this.tvWindow1 = tvWindow1;
        this.tvWindow2 = tvWindow2;
        this.tvWindow3 = tvWindow3;
        this.wvDetailview = wvDetailview;
    }

    /**
     * Returns the view that was passed to bind, after bind's cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static DelegateMarkModelUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only to build the root's layout parameters during inflation; when attachToParent
     * is true the root is then added to parent, so in that case parent must be non-null or addView
     * throws a NullPointerException.
     */
    @NonNull
    public static DelegateMarkModelUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed on purpose: with true the inflater would return parent rather than the
        // layout's own root, and bind needs the layout root as its starting point.
        View root = inflater.inflate(R.layout.delegate_mark_model_user, parent, false);
        if (attachToParent) {
            // Adding the root here, after inflation, keeps root as the object handed to bind
            // whether or not it was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all of its descendants, so each required view may sit at
     * any depth in the tree.
     */
    @NonNull
    public static DelegateMarkModelUserBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the first view
        // that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block, past the return, to the error path,
        // so the order below decides which missing id is reported; for example, if both iv_back
        // and tv_save are absent, only iv_back appears in the message.
        missingId:
        {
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

            id = R.id.iv_ble;
            ImageView ivBle = rootView.findViewById(id);
            if (ivBle == null) {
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
            LinearLayout llMenu = rootView.findViewById(id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_window;
            LinearLayout llWindow = rootView.findViewById(id);
            if (llWindow == null) {
                break missingId;
            }

            id = R.id.mark_view;
            MarkViewModeUser markView = rootView.findViewById(id);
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

            id = R.id.rv_bottom;
            RecyclerView rvBottom = rootView.findViewById(id);
            if (rvBottom == null) {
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

            id = R.id.tv_window_1;
            TextView tvWindow1 = rootView.findViewById(id);
            if (tvWindow1 == null) {
                break missingId;
            }

            id = R.id.tv_window_2;
            TextView tvWindow2 = rootView.findViewById(id);
            if (tvWindow2 == null) {
                break missingId;
            }

            id = R.id.tv_window_3;
            TextView tvWindow3 = rootView.findViewById(id);
            if (tvWindow3 == null) {
                break missingId;
            }

            id = R.id.wv_detailview;
            WindowView wvDetailview = rootView.findViewById(id);
            if (wvDetailview == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups returned non-null; the LinearLayout cast
            // runs after every lookup and throws ClassCastException if the root is of another
            // type.
            return new DelegateMarkModelUserBinding((LinearLayout) rootView, dvDotView, flScene, ivBack,
                    ivBackground, ivBle, ivClear, ivRevoke, ivWindowPic, llMenu, llWindow, markView, myViewGroup,
                    rlTitle, rlTool, rlTopView, rvBottom, tvCancel, tvDelete, tvMouseNotice, tvSave, tvWindow1,
                    tvWindow2, tvWindow3, wvDetailview);
        }
        // getResourceName turns the numeric id back into its package:type/entry form, a name
        // ending in id/iv_back for instance, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at once with a NullPointerException, so no binding with a null field is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
