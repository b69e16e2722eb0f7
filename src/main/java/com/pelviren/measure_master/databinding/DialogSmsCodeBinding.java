/*
 * Binds the dialog_sms_code layout: a LinearLayout root holding an EditText, an ImageView, a
 * RelativeLayout named rlSure and a TextView. Callers inflate through either overload, which
 * passes the new root to bind. bind looks up the four children by ID and returns them in one
 * object, or throws naming the first ID it did not find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as RelativeLayout; the view with ID rl_sure must be one, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSure;

  @NonNull
  public final TextView tvTitle;

  private DialogSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivArrow = ivArrow;
    this.rlSure = rlSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the layout root, not the parent; attaching is done by
    // addView below when requested.
    View root = inflater.inflate(R.layout.dialog_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_input;
      // findViewById searches rootView itself and all its descendants.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_sure;
      RelativeLayout rlSure = rootView.findViewById(id);
      if (rlSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null here, since each lookup above leaves the block on null.
      return new DialogSmsCodeBinding((LinearLayout) rootView, etInput, ivArrow, rlSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
