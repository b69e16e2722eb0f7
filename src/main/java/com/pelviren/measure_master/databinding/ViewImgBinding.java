/*
 * Binds the view_img layout, with a LinearLayout root, to typed fields for a text input, a grid
 * and two labels. Callers either use one of the two inflate overloads, which both end in bind, or
 * pass an already inflated view straight to bind. bind resolves every child by id once, so the
 * fields stay fixed for the binding's whole life and need no further lookups.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewImgBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so holders read the child view directly and can never swap it for another.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final GridView gvAdd;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStar;

  private ViewImgBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull GridView gvAdd, @NonNull TextView tvLabel, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.etText = etText;
    this.gvAdd = gvAdd;
    this.tvLabel = tvLabel;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; attachment is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding that view's id; if et_text is found but
    // gv_add is not, the remaining lookups are skipped and the message names gv_add.
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.gv_add;
      GridView gvAdd = rootView.findViewById(id);
      if (gvAdd == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewImgBinding((LinearLayout) rootView, etText, gvAdd, tvLabel, tvStar);
    }
    // getResourceName gives the full package:type/entry form, so the message pins down exactly
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
