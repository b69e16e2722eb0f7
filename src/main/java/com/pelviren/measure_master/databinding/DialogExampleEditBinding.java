/*
 * Holds the views of the dialog_example_edit layout: a LinearLayout root and three Buttons.
 * inflate builds the tree and bind looks up the buttons by id. bind uses the same three child ids
 * as DialogEditShopBinding, resolved here against this layout instead.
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

public final class DialogExampleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button photoDialogBtnNative;

  @NonNull
  public final Button photoDialogBtnTake;

  /**
   * Only bind calls this, after each button lookup has returned non-null.
   */
  private DialogExampleEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static DialogExampleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExampleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_example_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExampleEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break leaves this block, id names the first
    // button not found in the layout.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.photo_dialog_btn_native;
      Button photoDialogBtnNative = (Button) rootView.findViewById(id);
      if (photoDialogBtnNative == null) {
        break missingId;
      }

      id = R.id.photo_dialog_btn_take;
      Button photoDialogBtnTake = (Button) rootView.findViewById(id);
      if (photoDialogBtnTake == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new DialogExampleEditBinding((LinearLayout) rootView, btnCancel, photoDialogBtnNative,
          photoDialogBtnTake);
    }
    // Missing views surface as a NullPointerException carrying the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
