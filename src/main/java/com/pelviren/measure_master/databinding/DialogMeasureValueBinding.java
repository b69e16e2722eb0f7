/*
 * Binds the dialog_measure_value layout, a RelativeLayout root holding an EditText, two inner
 * LinearLayouts and a set of text views, and exposes them as public final fields. The layout is
 * inflated through either inflate overload, both of which call bind, or an existing view is passed
 * to bind directly. bind checks the ids one after another and stops at the first that is absent,
 * throwing with its resource name. Only a complete set of views reaches the private constructor.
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

public final class DialogMeasureValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * This is an alias of rootView rather than a child. bind assigns the root to both fields, so
   * they refer to one object.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvDeep1;

  @NonNull
  public final TextView tvDeep2;

  @NonNull
  public final TextView tvDeep3;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeight2;

  @NonNull
  public final TextView tvHeight3;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvWidth2;

  @NonNull
  public final TextView tvWidth3;

  /**
   * Only bind calls this, after every reference has passed a null check.
   */
  private DialogMeasureValueBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull RelativeLayout llBg, @NonNull LinearLayout llCenter, @NonNull LinearLayout llDialog,
      @NonNull TextView tvDeep, @NonNull TextView tvDeep1, @NonNull TextView tvDeep2,
      @NonNull TextView tvDeep3, @NonNull TextView tvFloor, @NonNull TextView tvHeight,
      @NonNull TextView tvHeight2, @NonNull TextView tvHeight3, @NonNull TextView tvLab,
      @NonNull TextView tvRead, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvWidth, @NonNull TextView tvWidth2,
      @NonNull TextView tvWidth3) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llBg = llBg;
    this.llCenter = llCenter;
    this.llDialog = llDialog;
    this.tvDeep = tvDeep;
    this.tvDeep1 = tvDeep1;
    this.tvDeep2 = tvDeep2;
    this.tvDeep3 = tvDeep3;
    this.tvFloor = tvFloor;
    this.tvHeight = tvHeight;
    this.tvHeight2 = tvHeight2;
    this.tvHeight3 = tvHeight3;
    this.tvLab = tvLab;
    this.tvRead = tvRead;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvWidth = tvWidth;
    this.tvWidth2 = tvWidth2;
    this.tvWidth3 = tvWidth3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, the root's layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static DialogMeasureValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and then attached with addView, because inflating with attach
   * set would return the parent instead of the new root. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DialogMeasureValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_measure_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so when several ids are missing only the first in that order
   * is reported. Fixing it may surface the next missing id on the following run.
   */
  @NonNull
  public static DialogMeasureValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // The root is taken as the background layout directly, skipping findViewById. A root that is
      // not a RelativeLayout throws ClassCastException here, before any text view is looked up.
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

      // tv_deep through tv_deep3 are four separate lookups. A single absent id, say tv_deep2,
      // stops the block there even though tv_deep and tv_deep1 resolved.
      id = R.id.tv_deep;
      TextView tvDeep = rootView.findViewById(id);
      if (tvDeep == null) {
        break missingId;
      }

      id = R.id.tv_deep1;
      TextView tvDeep1 = rootView.findViewById(id);
      if (tvDeep1 == null) {
        break missingId;
      }

      id = R.id.tv_deep2;
      TextView tvDeep2 = rootView.findViewById(id);
      if (tvDeep2 == null) {
        break missingId;
      }

      id = R.id.tv_deep3;
      TextView tvDeep3 = rootView.findViewById(id);
      if (tvDeep3 == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height2;
      TextView tvHeight2 = rootView.findViewById(id);
      if (tvHeight2 == null) {
        break missingId;
      }

      id = R.id.tv_height3;
      TextView tvHeight3 = rootView.findViewById(id);
      if (tvHeight3 == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = rootView.findViewById(id);
      if (tvLab == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.tv_width2;
      TextView tvWidth2 = rootView.findViewById(id);
      if (tvWidth2 == null) {
        break missingId;
      }

      id = R.id.tv_width3;
      TextView tvWidth3 = rootView.findViewById(id);
      if (tvWidth3 == null) {
        break missingId;
      }

      // Reached only after all the lookups succeed. rootView is cast once more to match the
      // constructor's RelativeLayout parameter.
      return new DialogMeasureValueBinding((RelativeLayout) rootView, etInput, llBg, llCenter,
          llDialog, tvDeep, tvDeep1, tvDeep2, tvDeep3, tvFloor, tvHeight, tvHeight2, tvHeight3,
          tvLab, tvRead, tvSure, tvTitle, tvUnit, tvWidth, tvWidth2, tvWidth3);
    }
    // id holds the value set just before the failing lookup, so the name here belongs to the
    // missing view. For example, it is tv_width3 when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
