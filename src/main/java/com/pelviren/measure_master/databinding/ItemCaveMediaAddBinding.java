/*
 * Wraps the item_cave_media_add layout, whose one looked-up view is rlAddMedia. It takes the same
 * inflate-then-bind path as the other item bindings and throws if that view is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemCaveMediaAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is found by id under the root rather than taken as the root, so it is a separate
   * view unless the root itself carries rl_add_media.
   */
  @NonNull
  public final RelativeLayout rlAddMedia;

  private ItemCaveMediaAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddMedia) {
    this.rootView = rootView;
    this.rlAddMedia = rlAddMedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaveMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaveMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cave_media_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaveMediaAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is a single lookup, so any failure reports rl_add_media.
    missingId: {
      id = R.id.rl_add_media;
      RelativeLayout rlAddMedia = (RelativeLayout) rootView.findViewById(id);
      if (rlAddMedia == null) {
        break missingId;
      }

      // Both the root and rlAddMedia must be RelativeLayout instances, or a cast throws
      // ClassCastException.
      return new ItemCaveMediaAddBinding((RelativeLayout) rootView, rlAddMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
