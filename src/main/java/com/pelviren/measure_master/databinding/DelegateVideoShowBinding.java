/*
 * Binds the delegate_video_show layout. inflate builds the tree, and bind looks up the back icon,
 * a JzvdStd video player view and the title bar by ID, storing them with the LinearLayout root.
 * bind throws if any of the three is absent, so every instance holds all three views.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.pelviren.measure_master.R;

public final class DelegateVideoShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final JzvdStd jzVideo;

    @NonNull
    public final RelativeLayout rlTitle;

    private DelegateVideoShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull JzvdStd jzVideo, @NonNull RelativeLayout rlTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.jzVideo = jzVideo;
        this.rlTitle = rlTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateVideoShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater so that it returns the layout root itself. Attachment
        // happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.delegate_video_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateVideoShowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Assigning id before every lookup keeps the failing ID in id when break exits the block.
        // The search covers rootView and its descendants, and the first miss ends it.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.jz_video;
            JzvdStd jzVideo = rootView.findViewById(id);
            if (jzVideo == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            return new DelegateVideoShowBinding((LinearLayout) rootView, ivBack, jzVideo, rlTitle);
        }
        // Builds the error text from the resource name of the missing ID. For example, with
        // iv_back present but jz_video absent, the message names jz_video and rl_title is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
