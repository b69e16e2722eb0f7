/*
 * Binds the item_opposite layout to a source image, two text views and the RelativeLayout root,
 * which is also exposed as rlGroup. inflate builds the tree and hands it to bind. bind finds the
 * children by ID and stops with a NullPointerException that names the first one missing.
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

public final class ItemOppositeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSource;

  /**
   * Same object as the root; no lookup is made for it.
   */
  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemOppositeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSource,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivSource = ivSource;
    this.rlGroup = rlGroup;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOppositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root bind expects. The parent only
    // supplies layout parameters unless attachToParent is true, which then requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_opposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOppositeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_source;
      ImageView ivSource = (ImageView) rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      // The root is reused as rl_group before tv_name is searched. If iv_source is found but
      // tv_size is missing, id ends as R.id.tv_size and the message names it.
      RelativeLayout rlGroup = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemOppositeBinding((RelativeLayout) rootView, ivSource, rlGroup, tvName, tvSize);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
