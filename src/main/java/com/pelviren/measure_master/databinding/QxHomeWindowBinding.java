/*
 * Binds the qx_home_window layout, a RelativeLayout root holding three TextViews with ids go_btn,
 * info_btn and type. inflate builds the tree and passes the root to bind. bind returns the binding
 * once all three are found, or throws a NullPointerException naming the first absent id.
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

public final class QxHomeWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goBtn;

  @NonNull
  public final TextView infoBtn;

  @NonNull
  public final TextView type;

  private QxHomeWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView goBtn,
      @NonNull TextView infoBtn, @NonNull TextView type) {
    this.rootView = rootView;
    this.goBtn = goBtn;
    this.infoBtn = infoBtn;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QxHomeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QxHomeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root reaches bind. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.qx_home_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QxHomeWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.go_btn;
      TextView goBtn = rootView.findViewById(id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.info_btn;
      TextView infoBtn = rootView.findViewById(id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and throws ClassCastException if the layout's top view
      // is of another class.
      return new QxHomeWindowBinding((RelativeLayout) rootView, goBtn, infoBtn, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
