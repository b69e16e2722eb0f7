/*
 * Wraps the view_product_text layout in typed fields: an EditText, a TextView, and the
 * LinearLayout root, which is exposed twice, as rootView and llContent. Both inflate overloads end
 * in bind, which finds each child by ID and either builds the holder or throws naming the first ID
 * it could not find.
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

public final class ViewProductTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvLabel;

  private ViewProductTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull LinearLayout llContent, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here while false keeps the root detached; attaching
    // is done below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and the first miss jumps out of the block with its ID; if et_value
    // exists but tv_label does not, id becomes R.id.tv_label and the exception names tv_label.
    missingId: {
      EditText etValue = rootView.findViewById(R.id.et_value);
      if (etValue == null) {
        id = R.id.et_value;
        break missingId;
      }

      LinearLayout llContent = (LinearLayout) rootView;

      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        id = R.id.tv_label;
        break missingId;
      }

      return new ViewProductTextBinding((LinearLayout) rootView, etValue, llContent, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
