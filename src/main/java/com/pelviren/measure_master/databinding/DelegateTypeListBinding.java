/*
 * Binds the delegate_type_list layout. inflate builds the view tree from the layout resource and
 * passes it to bind, which finds six views by ID: a RecyclerView, a SmartRefreshLayout, the back
 * icon, the title bar, the title text and a plain View. bind wraps them with the RelativeLayout
 * root, and a missing ID makes it throw, so it never returns a partially filled binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateTypeListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the given root to RelativeLayout after all lookups
     * succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView dataRc;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    private DelegateTypeListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView dataRc, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.dataRc = dataRc;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the returned root stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateTypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by the explicit addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.delegate_type_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateTypeListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go in the order data_rc, iv_back, rl_title, smart_refresh_layout, tv_title,
        // view, and each assigns id first so that a break leaves id naming the first view not
        // found. Each findViewById result is cast to the local's declared type, so a view of
        // another class under one of these IDs throws ClassCastException instead of breaking out.
        missingId: {
            id = R.id.data_rc;
            RecyclerView dataRc = rootView.findViewById(id);
            if (dataRc == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new DelegateTypeListBinding((RelativeLayout) rootView, dataRc, ivBack, rlTitle,
                    smartRefreshLayout, tvTitle, view);
        }
        // Converts the failing numeric ID to its resource name for the message. For example, a
        // layout lacking smart_refresh_layout fails here after the first three lookups succeed,
        // and the NullPointerException names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
