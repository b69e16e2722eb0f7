/*
 * Binds the dialog_camera_panel layout. inflate produces the LinearLayout-rooted tree and passes
 * it to bind, which finds the four buttons by ID and builds an instance holding them, or throws
 * when any of them is absent.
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

public final class DialogCameraPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTakeVideo;

  @NonNull
  public final Button photodialogBtnCancel;

  @NonNull
  public final Button photodialogBtnNative;

  @NonNull
  public final Button photodialogBtnTake;

  /**
   * Private, so instances come only from bind, where each button has already been checked to be
   * non-null.
   */
  private DialogCameraPanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnTakeVideo,
      @NonNull Button photodialogBtnCancel, @NonNull Button photodialogBtnNative,
      @NonNull Button photodialogBtnTake) {
    this.rootView = rootView;
    this.btnTakeVideo = btnTakeVideo;
    this.photodialogBtnCancel = photodialogBtnCancel;
    this.photodialogBtnNative = photodialogBtnNative;
    this.photodialogBtnTake = photodialogBtnTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root even when a parent is given;
    // the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_camera_panel, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPanelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The checks run in a fixed order, so when several buttons are missing the error reports the
    // first one in this sequence, btn_take_video ahead of the others.
    missingId: {
      id = R.id.btn_take_video;
      Button btnTakeVideo = rootView.findViewById(id);
      if (btnTakeVideo == null) {
        break missingId;
      }

      id = R.id.photodialog_btn_cancel;
      Button photodialogBtnCancel = rootView.findViewById(id);
      if (photodialogBtnCancel == null) {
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

      // The cast assumes the layout's root is a LinearLayout, matching getRoot's declared return
      // type.
      return new DialogCameraPanelBinding((LinearLayout) rootView, btnTakeVideo,
          photodialogBtnCancel, photodialogBtnNative, photodialogBtnTake);
    }
    // Reports the failing ID by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
