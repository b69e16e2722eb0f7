/*
 * Binds the save_cloud_pic layout, a ConstraintLayout holding three ImageViews and a TextView,
 * into typed fields. inflate builds the view tree and delegates to bind, which checks each
 * required child in a fixed order and stops at the first one missing. The root appears twice,
 * through getRoot and the root field.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SaveCloudPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final ImageView imgQR;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvName;

    private SaveCloudPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView imgHeader, @NonNull ImageView imgQR,
            @NonNull ConstraintLayout root, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.img1 = img1;
        this.imgHeader = imgHeader;
        this.imgQR = imgQR;
        this.root = root;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveCloudPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveCloudPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is added to it below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.save_cloud_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveCloudPicBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when the block is left by break it
        // still names the view that was not found.
        int id;
        // The labeled block is left normally only by the return inside it; every break lands on
        // the exception after it.
        missingId: {
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.imgHeader;
            ImageView imgHeader = rootView.findViewById(id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.imgQR;
            ImageView imgQR = rootView.findViewById(id);
            if (imgQR == null) {
                break missingId;
            }

            // The root field is the root view itself, so it needs no lookup and can fail only by
            // ClassCastException when the root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new SaveCloudPicBinding((ConstraintLayout) rootView, img1, imgHeader, imgQR, root, tvName);
        }
        // Example: if img1 and imgHeader are found but imgQR is not, id equals R.id.imgQR and the
        // message is the fixed prefix followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
