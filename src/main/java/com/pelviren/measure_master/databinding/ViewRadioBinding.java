/*
 * Gives typed access to the view_radio layout: a RadioGroup, two RadioButtons and a TextView under
 * a LinearLayout root. inflate creates the views and passes the root to bind; bind fetches each
 * child by ID, so a layout change that drops or renames one of these IDs surfaces as an exception
 * at bind time rather than as a null field later.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radiogroup1;

  @NonNull
  public final RadioButton rbCave1;

  @NonNull
  public final RadioButton rbCave2;

  @NonNull
  public final TextView tvName;

  private ViewRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radiogroup1,
      @NonNull RadioButton rbCave1, @NonNull RadioButton rbCave2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.radiogroup1 = radiogroup1;
    this.rbCave1 = rbCave1;
    this.rbCave2 = rbCave2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in a fixed order; if rb_cave_1 and tv_name are both missing, the message
    // names rb_cave_1 because it is checked first.
    missingId: {
      RadioGroup radiogroup1 = rootView.findViewById(R.id.radiogroup1);
      if (radiogroup1 == null) {
        id = R.id.radiogroup1;
        break missingId;
      }

      RadioButton rbCave1 = rootView.findViewById(R.id.rb_cave_1);
      if (rbCave1 == null) {
        id = R.id.rb_cave_1;
        break missingId;
      }

      RadioButton rbCave2 = rootView.findViewById(R.id.rb_cave_2);
      if (rbCave2 == null) {
        id = R.id.rb_cave_2;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // All four children are known non-null at this point, matching their NonNull annotations;
      // the root is cast and must be a LinearLayout.
      return new ViewRadioBinding((LinearLayout) rootView, radiogroup1, rbCave1, rbCave2, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
