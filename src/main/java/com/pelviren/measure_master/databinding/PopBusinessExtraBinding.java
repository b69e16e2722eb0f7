/*
 * Gives typed access to the views of the pop_business_extra layout, whose root is a LinearLayout
 * holding five EditText fields and five TextViews. Both inflate methods end in bind, and callers
 * can also call bind directly on a view that is already inflated. bind looks up each view by id
 * once and hands the results to the private constructor. Callers then read the public final fields
 * and getRoot instead of searching the view tree again.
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

public final class PopBusinessExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etProjectName;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found.
   */
  private PopBusinessExtraBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull EditText etPrice, @NonNull EditText etProjectName, @NonNull EditText etTotal,
      @NonNull EditText etUnit, @NonNull TextView tvCancel, @NonNull TextView tvChangeState,
      @NonNull TextView tvLine, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.etProjectName = etProjectName;
    this.etTotal = etTotal;
    this.etUnit = etUnit;
    this.tvCancel = tvCancel;
    this.tvChangeState = tvChangeState;
    this.tvLine = tvLine;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBusinessExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBusinessExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout's own root comes back for binding,
    // while a non-null parent still supplies layout parameters. Attaching is done by addView
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_business_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBusinessExtraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, and id still holds the
    // id tried last. For example, if et_price is absent, id equals R.id.et_price when the break
    // happens, and the lookups from et_projectName onward never run.
    missingId: {
      id = R.id.et_Num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_projectName;
      EditText etProjectName = rootView.findViewById(id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.et_total;
      EditText etTotal = rootView.findViewById(id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = rootView.findViewById(id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_state;
      TextView tvChangeState = rootView.findViewById(id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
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

      // This line is reached only after all ten lookups succeed, and the cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new PopBusinessExtraBinding((LinearLayout) rootView, etNum, etPrice, etProjectName,
          etTotal, etUnit, tvCancel, tvChangeState, tvLine, tvSure, tvTitle);
    }
    // Turns the numeric id into its resource name so that the exception message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
