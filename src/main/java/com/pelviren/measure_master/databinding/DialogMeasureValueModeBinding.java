/*
 * Binds the small dialog_measure_value_mode layout: an input field plus title, tv_read and tv_sure
 * text views inside two LinearLayouts on a RelativeLayout root. inflate hands the new view to
 * bind, which resolves each id in order. bind throws an exception naming the first missing id, or
 * otherwise returns a binding whose fields never change.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogMeasureValueModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each view reference has passed its null check.
   */
  private DialogMeasureValueModeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull RelativeLayout llBg, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llDialog, @NonNull TextView tvRead, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llBg = llBg;
    this.llCenter = llCenter;
    this.llDialog = llDialog;
    this.tvRead = tvRead;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureValueModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the binding wraps the new root, then attaches it with addView when asked.
   * A null parent with attachToParent set to true fails at that addView call.
   */
  @NonNull
  public static DialogMeasureValueModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_measure_value_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a tree lacking et_input throws at once, before ll_center or any text view is
   * searched.
   */
  @NonNull
  public static DialogMeasureValueModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // The root serves as llBg with no lookup, so llBg and getRoot() return the same object. The
      // cast rejects any other root type with ClassCastException.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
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

      // Reached only when all five lookups found their views.
      return new DialogMeasureValueModeBinding((RelativeLayout) rootView, etInput, llBg, llCenter,
          llDialog, tvRead, tvSure, tvTitle);
    }
    // Converts the last id tried into its resource name for the message. For example, a missing
    // tv_sure is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
