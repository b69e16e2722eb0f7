/*
 * Binds the view_length layout, rooted in a LinearLayout, to a value input and three labels, one
 * of them showing the unit. Both inflate overloads inflate the layout and then call bind, which
 * can also be given a view inflated elsewhere. Each child is found by id once in bind and stored
 * in a final field, so later code reads the fields without searching the hierarchy again.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewLengthBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvUnit;

  private ViewLengthBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull TextView tvLabel, @NonNull TextView tvStar, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvLabel = tvLabel;
    this.tvStar = tvStar;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, leaving the caller to
    // place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root rather than the parent, so bind receives the
    // right view; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLengthBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null; for instance a layout lacking both
    // tv_star and tv_unit reports only tv_star.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewLengthBinding((LinearLayout) rootView, etValue, tvLabel, tvStar, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
