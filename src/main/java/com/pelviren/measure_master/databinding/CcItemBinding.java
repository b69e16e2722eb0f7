/*
 * Gives typed access to the cc_item layout: a RelativeLayout, an ImageView and a TextView found
 * under a RelativeLayout root. Both inflate overloads end in bind, which finds the three views in
 * order and throws a NullPointerException naming the first one not found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own ID under the root. It is a separate field from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout ccBackground;

  @NonNull
  public final ImageView isSelect;

  @NonNull
  public final TextView name;

  private CcItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ccBackground,
      @NonNull ImageView isSelect, @NonNull TextView name) {
    this.rootView = rootView;
    this.ccBackground = ccBackground;
    this.isSelect = isSelect;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cc_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The single-argument overload never reaches this branch because
      // it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cc_background;
      RelativeLayout ccBackground = rootView.findViewById(id);
      if (ccBackground == null) {
        break missingId;
      }

      id = R.id.is_select;
      ImageView isSelect = rootView.findViewById(id);
      if (isSelect == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout, independent of ccBackground's
      // type.
      return new CcItemBinding((RelativeLayout) rootView, ccBackground, isSelect, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
