/*
 * Binds the delegate_window_change_bg layout. bind finds a CaptureView under ctv, the back and
 * background ImageViews, the title bar and the save TextView, and keeps them with the LinearLayout
 * root. inflate builds the tree from the layout resource and passes it straight to bind, and a
 * missing ID makes bind throw instead of returning anything.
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
import com.pelviren.measure_master.ui.capture.CaptureView;

public final class DelegateWindowChangeBgBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to LinearLayout only after all five lookups
     * succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CaptureView ctv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvSave;

    private DelegateWindowChangeBgBinding(@NonNull LinearLayout rootView, @NonNull CaptureView ctv,
            @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.ctv = ctv;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.rlTitle = rlTitle;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateWindowChangeBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateWindowChangeBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent only shapes layout params.
        // addView below attaches the view when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.delegate_window_change_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateWindowChangeBgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order is ctv, iv_back, iv_background, rl_title, tv_save, and id is set before each
        // lookup so a break reports the first missing view. A found view of the wrong class throws
        // ClassCastException at the assignment instead.
        missingId: {
            id = R.id.ctv;
            CaptureView ctv = rootView.findViewById(id);
            if (ctv == null) {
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

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            return new DelegateWindowChangeBgBinding((LinearLayout) rootView, ctv, ivBack,
                    ivBackground, rlTitle, tvSave);
        }
        // Resolves the recorded id to its resource name. For example, with ctv missing, no further
        // lookups run and the message names ctv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
