/*
 * Holds typed references to the views of the dialog_mark_tool layout: a LinearLayout root holding
 * two LinearLayouts, llAngle and llText, and two TextViews, tvAngle and tvText. bind finds the
 * four children by id in that order and constructs the holder only when none is null, so every
 * public field is non-null once a holder exists. The inflate overloads just create the view tree
 * first.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogMarkToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAngle;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvText;

  private DialogMarkToolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAngle,
      @NonNull LinearLayout llText, @NonNull TextView tvAngle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llAngle = llAngle;
    this.llText = llText;
    this.tvAngle = tvAngle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_mark_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkToolBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // findViewById searches the root and its descendants, so each id may sit at any depth under
    // the root.
    missingId: {
      id = R.id.ll_angle;
      LinearLayout llAngle = rootView.findViewById(id);
      if (llAngle == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      TextView tvAngle = rootView.findViewById(id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DialogMarkToolBinding((LinearLayout) rootView, llAngle, llText, tvAngle, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
