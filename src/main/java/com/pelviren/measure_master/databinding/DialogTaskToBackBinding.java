/*
 * Gives typed access to the four child views of the dialog_task_to_back layout: an input field, a
 * save container and two text views under a LinearLayout root. Both inflate overloads funnel into
 * bind, which resolves each ID in turn and either returns a complete binding or throws with the
 * name of the first missing view.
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

public final class DialogTaskToBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogTaskToBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RelativeLayout rlSave, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlSave = rlSave;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskToBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskToBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching, when asked for, goes through addView and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_to_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskToBackBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report exactly which lookup
    // failed; a layout lacking et_input stops at the first step and reports that ID.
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

      // Succeeds only when the layout's root is a LinearLayout; another root type fails the cast.
      return new DialogTaskToBackBinding((LinearLayout) rootView, etInput, rlSave, tvSure, tvTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
