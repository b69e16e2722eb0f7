/*
 * Binds the item_suggest_image_add layout, which has one required child, rl_add_image, under a
 * RelativeLayout root. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind returns a binding holding both views, or throws naming the missing id.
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

public final class ItemSuggestImageAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAddImage;

  private ItemSuggestImageAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddImage) {
    this.rootView = rootView;
    this.rlAddImage = rlAddImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters; when attachToParent
    // is true the root is added below, and parent must not be null.
    View root = inflater.inflate(R.layout.item_suggest_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestImageAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rl_add_image;
      RelativeLayout rlAddImage = (RelativeLayout) rootView.findViewById(id);
      if (rlAddImage == null) {
        break missingId;
      }

      return new ItemSuggestImageAddBinding((RelativeLayout) rootView, rlAddImage);
    }
    // Only reached when rl_add_image was not found, so the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
