/*
 * Wraps the dialog_book_add layout, whose LinearLayout root holds three Buttons: btnCancel,
 * photoDialogBtnNative and photoDialogBtnTake. Creation always flows from inflate to bind to the
 * private constructor. bind returns only once each button is found under the root; otherwise it
 * throws NullPointerException naming the missing id's resource.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogBookAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button photoDialogBtnNative;

  @NonNull
  public final Button photoDialogBtnTake;

  private DialogBookAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button photoDialogBtnNative, @NonNull Button photoDialogBtnTake) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.photoDialogBtnNative = photoDialogBtnNative;
    this.photoDialogBtnTake = photoDialogBtnTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is left detached, and the caller
    // attaches it, for example by passing getRoot to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookAddBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches rootView and all its descendants, so a button nested at any depth is
      // found. If the id occurs more than once, only one match is bound.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.photo_dialog_btn_native;
      Button photoDialogBtnNative = rootView.findViewById(id);
      if (photoDialogBtnNative == null) {
        break missingId;
      }

      id = R.id.photo_dialog_btn_take;
      Button photoDialogBtnTake = rootView.findViewById(id);
      if (photoDialogBtnTake == null) {
        break missingId;
      }

      // The cast mirrors getRoot's LinearLayout type. A root of another class makes bind throw
      // ClassCastException rather than the missing-view error.
      return new DialogBookAddBinding((LinearLayout) rootView, btnCancel, photoDialogBtnNative,
          photoDialogBtnTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
