/*
 * Binds the item_model_child layout to its RelativeLayout root, a text view and an image view.
 * inflate builds the tree and passes it to bind. bind looks up both children and throws a
 * NullPointerException with the missing ID's name if either is absent.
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

public final class ItemModelChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConnet;

  /**
   * Typed ImageView: bind casts the view under tv_connet_right to ImageView, so a view of another
   * class under that ID fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvConnetRight;

  private ItemModelChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConnet,
      @NonNull ImageView tvConnetRight) {
    this.rootView = rootView;
    this.tvConnet = tvConnet;
    this.tvConnetRight = tvConnetRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects. Attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_model_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelChildBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_connet;
      TextView tvConnet = (TextView) rootView.findViewById(id);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_connet_right;
      ImageView tvConnetRight = (ImageView) rootView.findViewById(id);
      if (tvConnetRight == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemModelChildBinding((RelativeLayout) rootView, tvConnet, tvConnetRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
