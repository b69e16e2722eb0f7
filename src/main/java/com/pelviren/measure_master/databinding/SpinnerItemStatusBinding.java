/*
 * Wraps the spinner_item_status layout, whose root is a lone TextView. inflate builds the view,
 * and bind casts it once and exposes it both as the root and as tvName.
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

public final class SpinnerItemStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private SpinnerItemStatusBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemStatusBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name as the message; the annotation alone does not
    // stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to search: the same TextView serves as root and as tvName, and a root
    // that is not a TextView throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new SpinnerItemStatusBinding((TextView) rootView, tvName);
  }
}
