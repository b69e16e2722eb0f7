/*
 * Inflates the dialog_projectdesign_web layout and binds its root LinearLayout, three TextViews
 * and an EditText to final fields. Creation goes through inflate and then bind, which looks up the
 * four ids in a fixed order. A complete set yields the binding, and a missing one throws a
 * NullPointerException naming it.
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

public final class DialogProjectdesignWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed EditText despite its tv_ prefix, so a TextView under this id would fail the lookup's
   * assignment; callers read user input from it.
   */
  @NonNull
  public final EditText tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogProjectdesignWebBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull EditText tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectdesignWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectdesignWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding it to the parent is left to the flag
    // check.
    View root = inflater.inflate(R.layout.dialog_projectdesign_web, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectdesignWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EditText tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when tv_cancel, tv_sure and tv_tip all exist.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root is a LinearLayout.
      return new DialogProjectdesignWebBinding((LinearLayout) rootView, tvCancel, tvSure, tvTip,
          tvTitle);
    }
    // The resource name comes from the root's Resources, so id must be a valid resource of the
    // app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
