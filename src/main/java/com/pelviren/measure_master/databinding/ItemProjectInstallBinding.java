/*
 * Gathers the six children of the item_project_install layout, among them a RecyclerView, into
 * typed fields under a RelativeLayout root. Both inflate methods inflate that layout and pass the
 * root to bind; bind looks up each id in turn, throws NullPointerException naming the first one
 * missing, and otherwise builds the object through the private constructor.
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

import com.pelviren.measure_master.R;

public final class ItemProjectInstallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivImage;

    /**
     * Only the found RecyclerView is stored; nothing here gives it an adapter or a layout manager,
     * so the caller must set them before it shows items.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RelativeLayout rlPicItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemProjectInstallBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView ivDel, @NonNull final ImageView ivImage,
            @NonNull final RecyclerView recycleView, @NonNull final RelativeLayout rlPicItem,
            @NonNull final TextView tvName, @NonNull final TextView tvTime) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivImage = ivImage;
        this.recycleView = recycleView;
        this.rlPicItem = rlPicItem;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ItemProjectInstallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent without attaching lets the inflater build matching LayoutParams,
        // leaving the attach step to the flag.
        View root = inflater.inflate(R.layout.item_project_install, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectInstallBinding bind(@NonNull View rootView) {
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

            // Checked third, so if both recycleView and tv_time are missing, the exception names
            // recycleView.
            id = R.id.recycleView;
            RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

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

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root of another class
            // fails here with ClassCastException.
            return new ItemProjectInstallBinding((RelativeLayout) rootView, ivDel, ivImage,
                    recycleView, rlPicItem, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Because inflate ends in bind, this exception also escapes from both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
