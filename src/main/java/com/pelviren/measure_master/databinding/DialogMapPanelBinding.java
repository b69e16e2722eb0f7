/*
 * Holds typed references to the views of the dialog_map_panel layout: its LinearLayout root and
 * four Button children. Both inflate overloads end in bind. bind looks each button up by id and
 * either passes all of them to the private constructor or throws, so a holder never exists with a
 * missing view. Callers then read the public final fields and getRoot, which stay fixed for the
 * holder's life.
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

public final class DialogMapPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBaidu;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGaode;

  @NonNull
  public final Button btnTencent;

  private DialogMapPanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnBaidu,
      @NonNull Button btnCancel, @NonNull Button btnGaode, @NonNull Button btnTencent) {
    this.rootView = rootView;
    this.btnBaidu = btnBaidu;
    this.btnCancel = btnCancel;
    this.btnGaode = btnGaode;
    this.btnTencent = btnTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout parameters. Attaching is done
    // just below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_map_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapPanelBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_baidu;
      Button btnBaidu = rootView.findViewById(id);
      if (btnBaidu == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_gaode;
      Button btnGaode = rootView.findViewById(id);
      if (btnGaode == null) {
        break missingId;
      }

      id = R.id.btn_tencent;
      Button btnTencent = rootView.findViewById(id);
      if (btnTencent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DialogMapPanelBinding((LinearLayout) rootView, btnBaidu, btnCancel, btnGaode,
          btnTencent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
