/*
 * Binds the dialog_cave_change_area layout, which is rooted at a LinearLayout. inflate creates the
 * tree and passes it to bind. bind looks up an EditText, a RelativeLayout and two TextViews, and
 * builds the holder only when all four exist.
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

public final class DialogCaveChangeAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Typed as RelativeLayout, so bind requires that class under rl_save; a view of any other class
   * fails with ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTitle;

  private DialogCaveChangeAreaBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RelativeLayout rlSave, @NonNull TextView tvLength, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlSave = rlSave;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaveChangeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaveChangeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but never attaching during inflation keeps the result as the layout root,
    // so the LinearLayout cast in bind holds.
    View root = inflater.inflate(R.layout.dialog_cave_change_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaveChangeAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Later lookups run only if earlier ones succeed, so a missing et_input is the one reported
    // even when tv_title is also absent.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCaveChangeAreaBinding((LinearLayout) rootView, etInput, rlSave, tvLength,
          tvTitle);
    }
    // id is reassigned before each lookup and the block is left at the first failure, so this
    // names exactly the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
