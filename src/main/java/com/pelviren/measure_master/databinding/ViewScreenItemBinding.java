/*
 * Binds the view_screen_item layout, whose RelativeLayout root contains a CheckBox, an ImageView
 * and three TextViews. The root is exposed both through getRoot and as rlSelect, since the root
 * view carries that ID. Both inflate overloads delegate to bind, which checks the children one by
 * one and either builds the holder or throws naming the first missing ID.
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

public final class ViewScreenItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView; bind takes it from the root by cast, never by findViewById.
   */
  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScreenLook;

  @NonNull
  public final TextView tvTime;

  private ViewScreenItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlSelect, @NonNull TextView tvName,
      @NonNull TextView tvScreenLook, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivIcon = ivIcon;
    this.rlSelect = rlSelect;
    this.tvName = tvName;
    this.tvScreenLook = tvScreenLook;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run as checkbox, iv_icon, tv_name, tv_screen_look, tv_time; for example, with only
    // tv_screen_look absent, id ends as R.id.tv_screen_look and the exception names it.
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

      // No null check is needed because the root was passed in non-null; the cast requires a
      // RelativeLayout root.
      RelativeLayout rlSelect = (RelativeLayout) rootView;

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvScreenLook = rootView.findViewById(R.id.tv_screen_look);
      if (tvScreenLook == null) {
        id = R.id.tv_screen_look;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      return new ViewScreenItemBinding((RelativeLayout) rootView, checkbox, ivIcon, rlSelect, tvName,
          tvScreenLook, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
