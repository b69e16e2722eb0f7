/*
 * Binds the dialog_guide_tip layout, whose root LinearLayout is also its only named child, so both
 * fields refer to the same view. inflate builds the tree and bind wraps it without any id lookup.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogGuideTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlContainer;

  private DialogGuideTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlContainer) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTipBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as rlContainer; both casts throw ClassCastException if the root is
    // not a LinearLayout.
    LinearLayout rlContainer = (LinearLayout) rootView;

    return new DialogGuideTipBinding((LinearLayout) rootView, rlContainer);
  }
}
