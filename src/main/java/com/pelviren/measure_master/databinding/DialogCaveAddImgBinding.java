/*
 * Binds the dialog_cave_add_img layout, a LinearLayout holding three required buttons. inflate
 * builds it and defers to bind, which finds each button and returns a holder, or throws naming the
 * first button it could not find.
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

public final class DialogCaveAddImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button photodialogBtnNative;

  @NonNull
  public final Button photodialogBtnTake;

  /**
   * Reached only from bind, so each Button passed is non-null and none of the fields ever holds
   * null.
   */
  private DialogCaveAddImgBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button photodialogBtnNative, @NonNull Button photodialogBtnTake) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.photodialogBtnNative = photodialogBtnNative;
    this.photodialogBtnTake = photodialogBtnTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaveAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaveAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root. When attaching is
    // requested, it happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cave_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaveAddImgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The lookup order is btn_cancel, photodialog_btn_native, photodialog_btn_take; if two are
    // missing, only the earlier ID appears in the error.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.photodialog_btn_native;
      Button photodialogBtnNative = rootView.findViewById(id);
      if (photodialogBtnNative == null) {
        break missingId;
      }

      id = R.id.photodialog_btn_take;
      Button photodialogBtnTake = rootView.findViewById(id);
      if (photodialogBtnTake == null) {
        break missingId;
      }

      return new DialogCaveAddImgBinding((LinearLayout) rootView, btnCancel, photodialogBtnNative,
          photodialogBtnTake);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
