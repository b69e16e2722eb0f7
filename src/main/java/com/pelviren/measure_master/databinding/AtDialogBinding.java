/*
 * Gives typed access to the at_dialog layout, whose LinearLayout root holds a single RecyclerView.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an existing
 * root straight to bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class AtDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRc;

  private AtDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataRc) {
    this.rootView = rootView;
    this.dataRc = dataRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.at_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and leads to the exception naming the
    // missing ID. The root cast throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      RecyclerView dataRc = rootView.findViewById(R.id.data_rc);
      if (dataRc == null) {
        id = R.id.data_rc;
        break missingId;
      }

      return new AtDialogBinding((LinearLayout) rootView, dataRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
