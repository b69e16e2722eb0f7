/*
 * Binds the views of the dialog_change_degin_name layout under a RelativeLayout root: an EditText,
 * an untyped line View, a bottom LinearLayout and three TextViews. inflate builds the view tree
 * and passes it to bind. bind resolves all six children by id before constructing the object. The
 * first missing id ends binding with a NullPointerException naming it.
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

public final class DialogChangeDeginNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Held as a plain View, so whatever widget carries the line id is accepted without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private DialogChangeDeginNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.line = line;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeginNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeginNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent, if any, only provides layout parameters; addView
    // then attaches on request, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_change_degin_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeginNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Children are resolved from et_name to tv_title, each search covering the root and its
      // descendants. id is overwritten before every lookup, so a break leaves it on the child that
      // failed.
      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new DialogChangeDeginNameBinding((RelativeLayout) rootView, etName, line, llBottom,
          tvCancel, tvSure, tvTitle);
    }
    // Example: with tv_cancel absent, et_name, line and ll_bottom resolve, the break leaves id on
    // R.id.tv_cancel, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
