/*
 * Binds R.layout.tiandong_logo_layout and exposes two TextViews, address and time, under a
 * LinearLayout root. inflate builds the tree and calls bind. bind returns an instance only if both
 * ids resolve; otherwise it names the first missing one in a NullPointerException, checking
 * address before time.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class TiandongLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView time;

  private TiandongLogoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiandongLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiandongLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only then added to parent if asked, so bind works on
    // this layout's root rather than on parent.
    View root = inflater.inflate(R.layout.tiandong_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiandongLogoLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // If address and time were both missing, the break here would fire first and only address
      // would appear in the error.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root of the wrong type shows up as
      // ClassCastException rather than as a missing-view error.
      return new TiandongLogoLayoutBinding((LinearLayout) rootView, address, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
