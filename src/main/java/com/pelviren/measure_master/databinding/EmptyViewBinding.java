/*
 * Wraps the empty_view layout, whose root is a LinearLayout holding an ImageView with id iv_empty.
 * The inflate overloads create the views and then pass them to bind. bind finds the image, or
 * fails with the missing id's resource name, and keeps both the image and the root.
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
 * Holds direct references to the layout's views so callers avoid repeated findViewById lookups.
 */
public final class EmptyViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    /**
     * Refers to the same object as rootView, exposed under the layout's root id.
     */
    @NonNull
    public final LinearLayout llEmptyView;

    private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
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
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself. When
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving this block by break means a required view was not found. Control then falls
        // through to build the error message from the id last tried.
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            LinearLayout llEmptyView = (LinearLayout) rootView;

            return new EmptyViewBinding((LinearLayout) rootView, ivEmpty, llEmptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
