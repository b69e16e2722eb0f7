/*
 * Binds the item_page_project layout, whose RelativeLayout root contains a CheckBox and a
 * TextView. inflate builds the view tree and passes it to bind, which finds the two children by
 * id. The root is exposed twice, as the private root and as rlPageItem, so both fields refer to
 * the same RelativeLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemPageProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout rlPageItem;

  @NonNull
  public final TextView tvProjectName;

  private ItemPageProjectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RelativeLayout rlPageItem, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rlPageItem = rlPageItem;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it, so the returned
    // view is the item root.
    View root = inflater.inflate(R.layout.item_page_project, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageProjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The root layout itself is the page item.
      RelativeLayout rlPageItem = (RelativeLayout) rootView;

      // Only checkbox and tv_project_name are searched for; the page item needs no lookup, so it
      // can never be the id reported as missing.
      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The first and third arguments are the same root view cast to RelativeLayout; a root of
      // another type throws ClassCastException.
      return new ItemPageProjectBinding((RelativeLayout) rootView, checkbox, rlPageItem,
          tvProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
