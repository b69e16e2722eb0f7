/*
 * Gathers the four children of the item_project_proposal layout into typed fields under a
 * RelativeLayout root. Both inflate methods inflate that layout and pass the root to bind, which
 * finds each id in a fixed order and throws NullPointerException naming the first one it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectProposalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RelativeLayout rlPicItem;

    @NonNull
    public final TextView tvName;

    /**
     * Only stores the views; bind has already checked that each one exists.
     */
    private ItemProjectProposalBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView ivDel, @NonNull final ImageView ivImage,
            @NonNull final RelativeLayout rlPicItem, @NonNull final TextView tvName) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivImage = ivImage;
        this.rlPicItem = rlPicItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectProposalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemProjectProposalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; attaching is left to the flag below.
        View root = inflater.inflate(R.layout.item_project_proposal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectProposalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = (ImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // Checked after both images, so if rl_pic_item and tv_name are both absent,
            // rl_pic_item is reported.
            id = R.id.rl_pic_item;
            RelativeLayout rlPicItem = (RelativeLayout) rootView.findViewById(id);
            if (rlPicItem == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all four
            // lookups have succeeded.
            return new ItemProjectProposalBinding((RelativeLayout) rootView, ivDel, ivImage,
                    rlPicItem, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first missing id, e.g. "com.pelviren.measure_master:id/iv_del".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
