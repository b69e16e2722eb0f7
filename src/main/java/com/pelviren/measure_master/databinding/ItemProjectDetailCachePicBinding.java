/*
 * Gives typed access to the views of the item_project_detail_cache_pic layout: a RelativeLayout
 * root with an ImageView, an inner RelativeLayout and a name TextView. inflate creates the tree
 * from that layout and passes its root to bind. bind looks up the three children by id and
 * constructs the binding only if all of them are found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectDetailCachePicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivImage;

  public final RelativeLayout rlCachePicItem;

  public final TextView tvName;

  private ItemProjectDetailCachePicBinding(RelativeLayout rootView, ImageView ivImage,
      RelativeLayout rlCachePicItem, TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlCachePicItem = rlCachePicItem;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemProjectDetailCachePicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params. Attachment, when requested, is a separate
   * addView call, which throws if parent is null.
   */
  public static ItemProjectDetailCachePicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_cache_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProjectDetailCachePicBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run iv_image, rl_cache_pic_item, tv_name. The first null breaks out, and that id is
    // the only one named in the exception.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_cache_pic_item;
      RelativeLayout rlCachePicItem = rootView.findViewById(id);
      if (rlCachePicItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root class throws ClassCastException
      // here.
      return new ItemProjectDetailCachePicBinding((RelativeLayout) rootView, ivImage,
          rlCachePicItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
