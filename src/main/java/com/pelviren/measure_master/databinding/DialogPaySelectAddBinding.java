/*
 * Inflates the dialog_pay_select_add layout and exposes its root LinearLayout, an EditText, a
 * RelativeLayout and two TextViews as final fields. bind finds the four child views by id in a
 * fixed order, and inflate always routes through it. A missing view stops construction with a
 * NullPointerException that names its resource.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogPaySelectAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Typed as a layout container rather than a button, so callers get ViewGroup methods on it.
   */
  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTitle;

  private DialogPaySelectAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RelativeLayout rlSave, @NonNull TextView tvLength, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlSave = rlSave;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySelectAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySelectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params sized for that parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.dialog_pay_select_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySelectAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label marks the block the breaks leave; code after it runs only on failure.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here or the cast throws ClassCastException.
      return new DialogPaySelectAddBinding((LinearLayout) rootView, etInput, rlSave, tvLength,
          tvTitle);
    }
    // For example, with et_input and rl_save found but tv_length absent, id is R.id.tv_length and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
