/*
 * Gives typed access to the views of the item_project_detail_design_add layout. Its RelativeLayout
 * root holds an ImageView, an inner LinearLayout, three inner RelativeLayouts and two TextViews.
 * Both inflate overloads build the tree and hand its root to bind. bind resolves all seven
 * children by id in a fixed order and either returns a complete binding or throws naming the first
 * id it could not find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectDetailDesignAddBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivEmpty;

  public final LinearLayout llShowLink;

  public final RelativeLayout rlEmpty;

  public final RelativeLayout rlLink;

  public final RelativeLayout rlUpload;

  public final TextView tvCheckLink;

  public final TextView tvTag2;

  private ItemProjectDetailDesignAddBinding(RelativeLayout rootView, ImageView ivEmpty,
      LinearLayout llShowLink, RelativeLayout rlEmpty, RelativeLayout rlLink,
      RelativeLayout rlUpload, TextView tvCheckLink, TextView tvTag2) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llShowLink = llShowLink;
    this.rlEmpty = rlEmpty;
    this.rlLink = rlLink;
    this.rlUpload = rlUpload;
    this.tvCheckLink = tvCheckLink;
    this.tvTag2 = tvTag2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and attachToParent false; the returned root is detached
   * and must be added by the caller.
   */
  public static ItemProjectDetailDesignAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so addView adds the new root to parent only when attachToParent is
   * true, and that branch requires a non-null parent.
   */
  public static ItemProjectDetailDesignAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_design_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProjectDetailDesignAddBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any null check skips the return below and lands on the missing-id code; leaving
    // this block is the only way to reach the throw.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_show_link;
      LinearLayout llShowLink = rootView.findViewById(id);
      if (llShowLink == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = rootView.findViewById(id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = rootView.findViewById(id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.tv_check_link;
      TextView tvCheckLink = rootView.findViewById(id);
      if (tvCheckLink == null) {
        break missingId;
      }

      // tv_tag_2 is the last lookup, so its id is reported only when all six earlier views exist.
      id = R.id.tv_tag_2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      return new ItemProjectDetailDesignAddBinding((RelativeLayout) rootView, ivEmpty, llShowLink,
          rlEmpty, rlLink, rlUpload, tvCheckLink, tvTag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
