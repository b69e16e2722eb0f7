/*
 * Gives typed access to the views of the item_project_detail_design layout: a RelativeLayout root
 * with three ImageViews, an inner RelativeLayout and three TextViews. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds each of the seven children by id and
 * returns a binding holding all of them, or throws if any is missing. Every field is final and set
 * once in the private constructor.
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

public final class ItemProjectDetailDesignBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDel;

  public final ImageView ivImage;

  public final ImageView ivImage1;

  public final RelativeLayout rlPicItem;

  public final TextView tvCad;

  public final TextView tvName;

  public final TextView tvOutUrl;

  private ItemProjectDetailDesignBinding(RelativeLayout rootView, ImageView ivDel,
      ImageView ivImage, ImageView ivImage1, RelativeLayout rlPicItem, TextView tvCad,
      TextView tvName, TextView tvOutUrl) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivImage1 = ivImage1;
    this.rlPicItem = rlPicItem;
    this.tvCad = tvCad;
    this.tvName = tvName;
    this.tvOutUrl = tvOutUrl;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the root to a container
   * later.
   */
  public static ItemProjectDetailDesignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attaching stays in
   * this method. attachToParent true with a null parent throws NullPointerException.
   */
  public static ItemProjectDetailDesignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProjectDetailDesignBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go iv_del, iv_image, iv_image1, rl_pic_item, tv_cad, tv_name, tv_out_url. A null
    // from any one breaks here, so later ids are never checked and the exception names the first
    // absent view.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.rl_pic_item;
      RelativeLayout rlPicItem = rootView.findViewById(id);
      if (rlPicItem == null) {
        break missingId;
      }

      id = R.id.tv_cad;
      TextView tvCad = rootView.findViewById(id);
      if (tvCad == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out_url;
      TextView tvOutUrl = rootView.findViewById(id);
      if (tvOutUrl == null) {
        break missingId;
      }

      return new ItemProjectDetailDesignBinding((RelativeLayout) rootView, ivDel, ivImage, ivImage1,
          rlPicItem, tvCad, tvName, tvOutUrl);
    }
    // Only reached through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
