/*
 * Wraps the view_screen_list_item layout: a RelativeLayout root holding a CheckBox, an ImageView
 * and two TextViews found by ID, with the root doubling as rlSelect. Creation always runs through
 * bind, whether from the inflate overloads or from a caller holding an inflated root, and bind
 * throws instead of returning a holder with a null child.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewScreenListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Alias of the root view, obtained by casting in bind.
   */
  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvUpdateTime;

  private ViewScreenListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvProjectName, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivIcon = ivIcon;
    this.rlSelect = rlSelect;
    this.tvProjectName = tvProjectName;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_screen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its ID and breaks out of the labeled block to the throw; children
    // are checked in field order, so the earliest missing one is reported.
    missingId: {
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }

      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      // Casting the root replaces a lookup because the root itself has this ID; a root of another
      // type throws ClassCastException.
      RelativeLayout rlSelect = (RelativeLayout) rootView;

      TextView tvProjectName = rootView.findViewById(R.id.tv_project_name);
      if (tvProjectName == null) {
        id = R.id.tv_project_name;
        break missingId;
      }

      TextView tvUpdateTime = rootView.findViewById(R.id.tv_update_time);
      if (tvUpdateTime == null) {
        id = R.id.tv_update_time;
        break missingId;
      }

      return new ViewScreenListItemBinding((RelativeLayout) rootView, checkbox, ivIcon, rlSelect,
          tvProjectName, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
