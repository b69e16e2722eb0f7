/*
 * Wraps the empty_view_cloud layout: a LinearLayout root containing an ImageView with id iv_empty.
 * inflate creates the views, and bind looks up the image and pairs it with the root. bind throws
 * NullPointerException naming the resource if the image is missing.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Keeps typed references to the layout's views so callers skip repeated lookups.
 */
public final class EmptyViewCloudBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    /**
     * Refers to the same object as rootView, under the name of the layout's root id.
     */
    @NonNull
    public final LinearLayout llEmptyView;

    private EmptyViewCloudBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
            @NonNull LinearLayout llEmptyView) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.llEmptyView = llEmptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that root is the layout's own view. It is added to
        // parent only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.empty_view_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewCloudBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A missing image breaks out of this block, and the code that follows reports the id that
        // was being looked up.
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            // Casting the root means bind also throws ClassCastException if the given view is not
            // a LinearLayout.
            LinearLayout llEmptyView = (LinearLayout) rootView;

            return new EmptyViewCloudBinding((LinearLayout) rootView, ivEmpty, llEmptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
