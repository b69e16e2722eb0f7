/*
 * Binds the view_product_openway layout, with a LinearLayout root, to a value input, a content
 * container that is the root itself, a label and a selection label. The inflate overloads inflate
 * the layout and pass its root to bind, which can also take an existing view. bind looks up three
 * ids and takes llContent from the root by cast, so only et_value, tv_label or tv_select can be
 * reported missing.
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

public final class ViewProductOpenwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  /**
   * Same object as rootView, so changes made through llContent affect the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSelect;

  private ViewProductOpenwayBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull LinearLayout llContent, @NonNull TextView tvLabel, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOpenwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOpenwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent; attachToParent true
    // with a null parent fails when addView runs.
    View root = inflater.inflate(R.layout.view_product_openway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOpenwayBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Three of the four fields are looked up by id; a missing et_value stops the block before
    // llContent is even taken from the root.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      // No id lookup here: the root is reused as the content container, and a non-LinearLayout
      // root throws ClassCastException at this point.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView and llContent are passed as the same instance, matching the cast taken above.
      return new ViewProductOpenwayBinding((LinearLayout) rootView, etValue, llContent, tvLabel,
          tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
