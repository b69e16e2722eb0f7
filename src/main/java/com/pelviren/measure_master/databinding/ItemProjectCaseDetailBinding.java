/*
 * Gives typed access to the views of the item_project_case_detail layout: a LinearLayout root with
 * two ImageViews, a play icon, an inner LinearLayout and a name TextView. The inflate overloads
 * build the tree and pass its root to bind. bind finds each of the five children by id and fails
 * on the first one that is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectCaseDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivImageAfter;

  public final ImageView ivImageBefore;

  public final ImageView ivPlay;

  public final LinearLayout rlPicItem;

  public final TextView tvName;

  private ItemProjectCaseDetailBinding(LinearLayout rootView, ImageView ivImageAfter,
      ImageView ivImageBefore, ImageView ivPlay, LinearLayout rlPicItem, TextView tvName) {
    this.rootView = rootView;
    this.ivImageAfter = ivImageAfter;
    this.ivImageBefore = ivImageBefore;
    this.ivPlay = ivPlay;
    this.rlPicItem = rlPicItem;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProjectCaseDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only provides layout params to the inflater, which never attaches; addView then
   * attaches when asked, so attachToParent true with a null parent throws NullPointerException.
   */
  public static ItemProjectCaseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_case_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProjectCaseDetailBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // findViewById searches the root and its descendants and returns the first match, so a
    // repeated id inside the layout would bind whichever view with that id is found first.
    missingId: {
      id = R.id.iv_image_after;
      ImageView ivImageAfter = rootView.findViewById(id);
      if (ivImageAfter == null) {
        break missingId;
      }

      id = R.id.iv_image_before;
      ImageView ivImageBefore = rootView.findViewById(id);
      if (ivImageBefore == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_pic_item;
      LinearLayout rlPicItem = rootView.findViewById(id);
      if (rlPicItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemProjectCaseDetailBinding((LinearLayout) rootView, ivImageAfter, ivImageBefore,
          ivPlay, rlPicItem, tvName);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
