/*
 * Gives typed access to the views of the item_preview_image layout: a RelativeLayout root holding
 * a PhotoView and a play ImageView. Both inflate overloads build the tree from that layout and
 * pass its root to bind, which looks up each child by id. A root inflated elsewhere can go
 * straight to bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;

public final class ItemPreviewImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final PhotoView ivPhoto;

  public final ImageView ivPlay;

  private ItemPreviewImageBinding(RelativeLayout rootView, PhotoView ivPhoto, ImageView ivPlay) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemPreviewImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only lends layout params; attaching happens here
   * via addView, which needs a non-null parent when attachToParent is true.
   */
  public static ItemPreviewImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPreviewImageBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_photo;
      PhotoView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      return new ItemPreviewImageBinding((RelativeLayout) rootView, ivPhoto, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
