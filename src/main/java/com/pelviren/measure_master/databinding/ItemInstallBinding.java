/*
 * Binds the item_install layout: a RelativeLayout root holding a LinearLayout with ID
 * ll_child_container and a TextView with ID tv_title. inflate loads the layout and passes it to
 * bind, which finds both views or throws, naming the missing ID.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemInstallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout typed field, so the view with this ID must be a LinearLayout or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llChildContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemInstallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChildContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llChildContainer = llChildContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself; the parent, when given, only supplies
    // layout parameters, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_child_container is checked before tv_title, so if both are missing the message names
      // ll_child_container.
      id = R.id.ll_child_container;
      LinearLayout llChildContainer = rootView.findViewById(R.id.ll_child_container);
      if (llChildContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemInstallBinding((RelativeLayout) rootView, llChildContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
