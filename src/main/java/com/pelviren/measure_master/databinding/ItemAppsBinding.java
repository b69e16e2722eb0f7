/*
 * Wraps the item_apps layout, whose root is itself a single TextView, so rootView and tvItemApps
 * refer to the same view object. inflate builds the layout without attaching it, adds it to the
 * parent only when asked, and passes it to bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemAppsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemApps;

  private ItemAppsBinding(@NonNull TextView rootView, @NonNull TextView tvItemApps) {
    this.rootView = rootView;
    this.tvItemApps = tvItemApps;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsBinding bind(@NonNull View rootView) {
    // No ID lookup is done here. This null check is the only validation before the cast, and a
    // root that is not a TextView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvItemApps = (TextView) rootView;

    return new ItemAppsBinding((TextView) rootView, tvItemApps);
  }
}
