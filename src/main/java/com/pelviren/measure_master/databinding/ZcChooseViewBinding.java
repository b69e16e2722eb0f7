/*
 * Wraps the zc_choose_view layout: a MyLinearLayout root, also exposed as llChooseItem, holding an
 * EditText and two TextViews. The inflate overloads create the root and pass it to bind, which
 * looks up the three children by ID in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;

public final class ZcChooseViewBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final EditText etValue;

  /**
   * Alias of the root; bind obtains it by cast, so the root carries this ID.
   */
  @NonNull
  public final MyLinearLayout llChooseItem;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLabel;

  private ZcChooseViewBinding(@NonNull MyLinearLayout rootView, @NonNull EditText etValue,
      @NonNull MyLinearLayout llChooseItem, @NonNull TextView tvIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llChooseItem = llChooseItem;
    this.tvIcon = tvIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zc_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcChooseViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is et_value, tv_icon, tv_label; with tv_icon and tv_label both absent, id is
    // R.id.tv_icon when the block exits.
    missingId: {
      EditText etValue = rootView.findViewById(R.id.et_value);
      if (etValue == null) {
        id = R.id.et_value;
        break missingId;
      }

      // Cast rather than lookup; a root that is not a MyLinearLayout throws ClassCastException.
      MyLinearLayout llChooseItem = (MyLinearLayout) rootView;

      TextView tvIcon = rootView.findViewById(R.id.tv_icon);
      if (tvIcon == null) {
        id = R.id.tv_icon;
        break missingId;
      }

      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        id = R.id.tv_label;
        break missingId;
      }

      return new ZcChooseViewBinding((MyLinearLayout) rootView, etValue, llChooseItem, tvIcon,
          tvLabel);
    }
    // Reached only through a break, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
