/*
 * Wraps the item_cave_title layout, exposing its one text view tvAllTitle under a RelativeLayout
 * root. inflate builds the tree and bind finds the view or throws.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemCaveTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAllTitle;

  private ItemCaveTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAllTitle) {
    this.rootView = rootView;
    this.tvAllTitle = tvAllTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If present, parent only shapes layout params here; the root is attached in the next step
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cave_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaveTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets a failed lookup skip the constructor call and fall through to the
    // exception, with id still set to tv_all_title.
    missingId: {
      id = R.id.tv_all_title;
      TextView tvAllTitle = (TextView) rootView.findViewById(id);
      if (tvAllTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the type getRoot returns.
      return new ItemCaveTitleBinding((RelativeLayout) rootView, tvAllTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
