/*
 * Binds the dialog_measure_value_arc layout, whose LinearLayout root holds three EditText inputs
 * and six text views, to typed final fields. Either inflate overload ends in bind, which looks up
 * each id in order. bind throws an exception naming the first missing id, or builds the binding
 * when all ids are found.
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

public final class DialogMeasureValueArcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etArcR;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final TextView tvArcR;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidth;

  private DialogMeasureValueArcBinding(@NonNull LinearLayout rootView, @NonNull EditText etArcR,
      @NonNull EditText etHeight, @NonNull EditText etWidth, @NonNull TextView tvArcR,
      @NonNull TextView tvCancel, @NonNull TextView tvHeight, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.etArcR = etArcR;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.tvArcR = tvArcR;
    this.tvCancel = tvCancel;
    this.tvHeight = tvHeight;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureValueArcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the returned binding wraps the new root rather
   * than the parent. parent must be non-null if attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static DialogMeasureValueArcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_measure_value_arc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the RelativeLayout-rooted dialogs, the root is cast to LinearLayout, and no field
   * aliases it. A root of another type passes all the lookups and then fails at the constructor
   * call with ClassCastException.
   */
  @NonNull
  public static DialogMeasureValueArcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // On a failed lookup, break leaves this block with id naming that view. For example, a tree
    // lacking tv_cancel stops right after tv_arc_r resolves and reports tv_cancel.
    missingId: {
      id = R.id.et_arc_r;
      EditText etArcR = rootView.findViewById(id);
      if (etArcR == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.tv_arc_r;
      TextView tvArcR = rootView.findViewById(id);
      if (tvArcR == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new DialogMeasureValueArcBinding((LinearLayout) rootView, etArcR, etHeight, etWidth,
          tvArcR, tvCancel, tvHeight, tvSure, tvTitle, tvWidth);
    }
    // getResourceName turns the integer id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
