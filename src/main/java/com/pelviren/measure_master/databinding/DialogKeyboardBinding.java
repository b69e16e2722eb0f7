/*
 * Gives typed access to the views of the dialog_keyboard layout, rooted at a RelativeLayout. Both
 * inflate overloads inflate the layout and delegate to bind. bind resolves seven child views in a
 * fixed order and builds the binding through the private constructor, or throws if any of them is
 * absent. The fields then take the place of repeated findViewById calls.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioGroup rg;

  /**
   * Declared as plain View, so callers get only View methods for rl_dialog unless they cast it
   * themselves.
   */
  @NonNull
  public final View rlDialog;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRead;

  private DialogKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNone,
      @NonNull ImageView ivClear, @NonNull LinearLayout llBottom, @NonNull RadioGroup rg,
      @NonNull View rlDialog, @NonNull TextView tvNum, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.etNone = etNone;
    this.ivClear = ivClear;
    this.llBottom = llBottom;
    this.rg = rg;
    this.rlDialog = rlDialog;
    this.tvNum = tvNum;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only shapes the root's layout
    // parameters here.
    View root = inflater.inflate(R.layout.dialog_keyboard, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported, et_none before iv_clear and so on.
      id = R.id.et_none;
      EditText etNone = rootView.findViewById(id);
      if (etNone == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      View rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout, even after
      // every child view was found.
      return new DialogKeyboardBinding((RelativeLayout) rootView, etNone, ivClear, llBottom, rg,
          rlDialog, tvNum, tvRead);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
