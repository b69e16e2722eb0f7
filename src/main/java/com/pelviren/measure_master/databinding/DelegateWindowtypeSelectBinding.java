/*
 * Binds the delegate_windowtype_select layout. bind finds fourteen views by ID: the back icon,
 * three numbered sets of LinearLayout, ImageView and TextView, the title bar, two RecyclerViews
 * and a SwipeRefreshLayout. It stores them with the LinearLayout root. inflate builds the tree and
 * forwards it to bind, and the first ID not found makes bind throw, so any instance holds all
 * fourteen views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateWindowtypeSelectBinding implements ViewBinding {
    /**
     * Reached by callers through getRoot. bind casts the root to LinearLayout only after all
     * fourteen lookups succeed, so a different root class fails with ClassCastException at that
     * point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * The three numbered ImageViews, LinearLayouts and TextViews are separate fields that share
     * only a numeric suffix in their IDs; nothing in this class ties them together.
     */
    @NonNull
    public final ImageView ivWindow1;

    @NonNull
    public final ImageView ivWindow2;

    @NonNull
    public final ImageView ivWindow3;

    @NonNull
    public final LinearLayout llWindow1;

    @NonNull
    public final LinearLayout llWindow2;

    @NonNull
    public final LinearLayout llWindow3;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Two independent lists, each bound to its own RecyclerView ID. This class sets neither an
     * adapter nor a layout manager on them.
     */
    @NonNull
    public final RecyclerView rlvWindowShape;

    @NonNull
    public final RecyclerView rlvWindowType;

    /**
     * An AndroidX SwipeRefreshLayout, a different class from the SmartRefreshLayout in the
     * type-list binding. No refresh listener is set on it here.
     */
    @NonNull
    public final SwipeRefreshLayout srfWindow;

    @NonNull
    public final TextView tvWindow1;

    @NonNull
    public final TextView tvWindow2;

    @NonNull
    public final TextView tvWindow3;

    private DelegateWindowtypeSelectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivWindow1, @NonNull ImageView ivWindow2,
            @NonNull ImageView ivWindow3, @NonNull LinearLayout llWindow1,
            @NonNull LinearLayout llWindow2, @NonNull LinearLayout llWindow3,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rlvWindowShape,
            @NonNull RecyclerView rlvWindowType, @NonNull SwipeRefreshLayout srfWindow,
            @NonNull TextView tvWindow1, @NonNull TextView tvWindow2, @NonNull TextView tvWindow3) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivWindow1 = ivWindow1;
        this.ivWindow2 = ivWindow2;
        this.ivWindow3 = ivWindow3;
        this.llWindow1 = llWindow1;
        this.llWindow2 = llWindow2;
        this.llWindow3 = llWindow3;
        this.rlTitle = rlTitle;
        this.rlvWindowShape = rlvWindowShape;
        this.rlvWindowType = rlvWindowType;
        this.srfWindow = srfWindow;
        this.tvWindow1 = tvWindow1;
        this.tvWindow2 = tvWindow2;
        this.tvWindow3 = tvWindow3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateWindowtypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root comes back detached and without layout params
        // taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateWindowtypeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the view and makes it return the layout root.
        // attachToParent true then adds the view via addView and so needs a non-null parent.
        View root = inflater.inflate(R.layout.delegate_windowtype_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateWindowtypeSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Fourteen lookups run in declaration order, each setting id first, so the first null
        // result breaks out with id naming that view and later IDs are not searched. Because each
        // findViewById result is assigned to a typed local, a view with the right ID but the wrong
        // class throws ClassCastException instead of reaching the missing-ID path.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_window1;
            ImageView ivWindow1 = rootView.findViewById(id);
            if (ivWindow1 == null) {
                break missingId;
            }

            id = R.id.iv_window2;
            ImageView ivWindow2 = rootView.findViewById(id);
            if (ivWindow2 == null) {
                break missingId;
            }

            id = R.id.iv_window3;
            ImageView ivWindow3 = rootView.findViewById(id);
            if (ivWindow3 == null) {
                break missingId;
            }

            id = R.id.ll_window1;
            LinearLayout llWindow1 = rootView.findViewById(id);
            if (llWindow1 == null) {
                break missingId;
            }

            id = R.id.ll_window2;
            LinearLayout llWindow2 = rootView.findViewById(id);
            if (llWindow2 == null) {
                break missingId;
            }

            id = R.id.ll_window3;
            LinearLayout llWindow3 = rootView.findViewById(id);
            if (llWindow3 == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rlv_window_shape;
            RecyclerView rlvWindowShape = rootView.findViewById(id);
            if (rlvWindowShape == null) {
                break missingId;
            }

            id = R.id.rlv_window_type;
            RecyclerView rlvWindowType = rootView.findViewById(id);
            if (rlvWindowType == null) {
                break missingId;
            }

            id = R.id.srf_window;
            SwipeRefreshLayout srfWindow = rootView.findViewById(id);
            if (srfWindow == null) {
                break missingId;
            }

            id = R.id.tv_window1;
            TextView tvWindow1 = rootView.findViewById(id);
            if (tvWindow1 == null) {
                break missingId;
            }

            id = R.id.tv_window2;
            TextView tvWindow2 = rootView.findViewById(id);
            if (tvWindow2 == null) {
                break missingId;
            }

            id = R.id.tv_window3;
            TextView tvWindow3 = rootView.findViewById(id);
            if (tvWindow3 == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The arguments must follow the
            // constructor's parameter order, and since several neighbouring parameters share a
            // type, swapping two of them would still compile.
            return new DelegateWindowtypeSelectBinding((LinearLayout) rootView, ivBack, ivWindow1,
                    ivWindow2, ivWindow3, llWindow1, llWindow2, llWindow3, rlTitle, rlvWindowShape,
                    rlvWindowType, srfWindow, tvWindow1, tvWindow2, tvWindow3);
        }
        // Converts the failing id to its resource name. For example, if everything through
        // rl_title is present but rlv_window_shape is missing, eight lookups succeed, the ninth
        // breaks, the message names rlv_window_shape, and the last five IDs are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
