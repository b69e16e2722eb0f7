/*
 * Inflates the amap_mark_select_list layout, or wraps a copy inflated elsewhere, and exposes its
 * views as typed fields. Both inflate overloads lead to bind. bind finds the title view by ID and,
 * if it is absent, throws with the resource's name. The root must be a LinearLayout or the casts
 * fail.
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

public final class AmapMarkSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoWindowTitle;

  @NonNull
  public final LinearLayout llMarkCase;

  private AmapMarkSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoWindowTitle, @NonNull LinearLayout llMarkCase) {
    this.rootView = rootView;
    this.infoWindowTitle = infoWindowTitle;
    this.llMarkCase = llMarkCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmapMarkSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmapMarkSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.amap_mark_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmapMarkSelectListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      TextView infoWindowTitle = rootView.findViewById(R.id.info_window_title);
      if (infoWindowTitle == null) {
        id = R.id.info_window_title;
        break missingId;
      }

      // llMarkCase is the root itself, not a child looked up by ID, so it and getRoot() return the
      // same LinearLayout.
      LinearLayout llMarkCase = (LinearLayout) rootView;

      return new AmapMarkSelectListBinding((LinearLayout) rootView, infoWindowTitle, llMarkCase);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
