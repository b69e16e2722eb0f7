/*
 * Binds the dialog_keyboard_mode layout, rooted at a RelativeLayout, to seven typed view fields
 * with the same IDs and types as DialogKeyboardBinding. Inflation goes through inflate, which
 * delegates to bind. bind checks each ID in turn and either returns a filled binding or throws,
 * naming the first missing view. Callers that already hold an inflated tree may call bind
 * directly.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogKeyboardModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioGroup rg;

  /**
   * Kept as View rather than a subclass, so only View members are reachable through this field.
   */
  @NonNull
  public final View rlDialog;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRead;

  private DialogKeyboardModeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNone,
      @NonNull ImageView ivClear, @NonNull LinearLayout llBottom, @NonNull RadioGroup rg,
      @NonNull View rlDialog, @NonNull TextView tvNum, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.etNone = etNone;
    this.ivClear = ivClear;
    this.llBottom = llBottom;
    this.rg = rg;
    this.rlDialog = rlDialog;
    this.tvNum = tvNum;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result stays detached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than the parent, so bind always
    // receives the view whose children it searches. Attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_keyboard_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardModeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // If et_none is present but iv_clear is not, the break happens with id equal to
      // R.id.iv_clear, and that name appears in the exception message.
      id = R.id.et_none;
      EditText etNone = rootView.findViewById(id);
      if (etNone == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      View rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups returned null.
      return new DialogKeyboardModeBinding((RelativeLayout) rootView, etNone, ivClear, llBottom, rg,
          rlDialog, tvNum, tvRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is produced; the caller gets a NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
