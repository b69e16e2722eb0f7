/*
 * Binds the view_num_add layout, rooted in a LinearLayout, to an input and two text views that sit
 * around it for raising and lowering a number. The inflate overloads inflate the layout and call
 * bind, and bind can also wrap a view inflated elsewhere. The three children are resolved once by
 * id and kept in final fields, so callers can attach listeners to them directly.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewNumAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The input whose contents the add and reduce views sit beside; this class only exposes it and
   * sets no behaviour.
   */
  @NonNull
  public final EditText etShow;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvReduce;

  private ViewNumAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etShow,
      @NonNull TextView tvAdd, @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.etShow = etShow;
    this.tvAdd = tvAdd;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the LinearLayout root itself; when attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_num_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumAddBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Order of lookups decides what is reported: with et_show present but tv_add and tv_reduce
    // missing, the message names tv_add.
    missingId: {
      id = R.id.et_show;
      EditText etShow = rootView.findViewById(id);
      if (etShow == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewNumAddBinding((LinearLayout) rootView, etShow, tvAdd, tvReduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
