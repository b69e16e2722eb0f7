/*
 * Wraps the dialog_cus_select_tag layout, whose LinearLayout root holds a CheckBox, an EditText, a
 * LinearLayout, a RelativeLayout and three TextViews. inflate creates the views from the layout,
 * attaches them only when asked, and then calls bind. bind searches the tree once per field in a
 * fixed order and returns a binding only when all seven children exist, or throws for the first
 * that does not. The public final fields then give typed access, so no casts are needed where they
 * are used.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogCusSelectTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as EditText, so its text can be read without a cast.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llClose;

  /**
   * rlSave is a RelativeLayout, while llClose above is a LinearLayout; bind expects each id to
   * belong to a view of that class.
   */
  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogCusSelectTagBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText etInput, @NonNull LinearLayout llClose, @NonNull RelativeLayout rlSave,
      @NonNull TextView tvLength, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etInput = etInput;
    this.llClose = llClose;
    this.rlSave = rlSave;
    this.tvLength = tvLength;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCusSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCusSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root instead
    // of parent, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cus_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCusSelectTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the error.
    int id;
    // The first failing lookup ends the block with id naming it: if et_input is missing, only
    // checkbox has been found and id holds R.id.et_input.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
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

      // The cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DialogCusSelectTagBinding((LinearLayout) rootView, checkbox, etInput, llClose,
          rlSave, tvLength, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the full resource
    // name of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
