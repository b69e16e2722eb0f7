/*
 * Holds the views of the dialog_edit_shop layout: a LinearLayout root and three Buttons. inflate
 * builds the tree and bind resolves the buttons by id in order, returning a binding only when all
 * three exist.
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

public final class DialogEditShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button photoDialogBtnNative;

  @NonNull
  public final Button photoDialogBtnTake;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private DialogEditShopBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static DialogEditShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false. Attachment happens below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditShopBinding bind(@NonNull View rootView) {
    int id;
    // btn_cancel, photo_dialog_btn_native and photo_dialog_btn_take are searched in that order;
    // the first null breaks out with id left on that view.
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

      return new DialogEditShopBinding((LinearLayout) rootView, btnCancel, photoDialogBtnNative,
          photoDialogBtnTake);
    }
    // Reached only via a break, so id here always holds a view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
