/*
 * Gives typed references to the three required children of the point_tip_window layout, whose root
 * must be a RelativeLayout. Both inflate overloads delegate to bind, which checks each child in
 * turn and throws naming the first one that is absent.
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

public final class PointTipWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView knowBtn;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout title;

  private PointTipWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView knowBtn,
      @NonNull LinearLayout ly, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.knowBtn = knowBtn;
    this.ly = ly;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointTipWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot to a hierarchy to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointTipWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout parameters here. Attachment happens on the
    // next lines, so bind always receives the layout's root.
    View root = inflater.inflate(R.layout.point_tip_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointTipWindowBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked. Only its last value matters, and only when a lookup breaks out
    // of the block.
    int id;
    missingId: {
      id = R.id.know_btn;
      TextView knowBtn = (TextView) rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = (LinearLayout) rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.title;
      // The cast requires the view with this ID to be a RelativeLayout. Any other type throws
      // ClassCastException.
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PointTipWindowBinding((RelativeLayout) rootView, knowBtn, ly, title);
    }
    // Reached only by a break. The message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
