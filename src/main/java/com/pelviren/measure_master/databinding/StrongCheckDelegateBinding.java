/*
 * Binds the strong_check_delegate layout to eight children of a RelativeLayout root: five text
 * views, an image view, a RelativeLayout and one untyped View. inflate turns the layout into a
 * view tree and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * instance only when every lookup succeeds. The result exposes the children as final public fields
 * and the outer view through getRoot.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class StrongCheckDelegateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView customName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View view;

  private StrongCheckDelegateBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkBtn,
      @NonNull TextView content, @NonNull TextView customName, @NonNull TextView date,
      @NonNull ImageView ivBack, @NonNull TextView projectName, @NonNull RelativeLayout rlTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.content = content;
    this.customName = customName;
    this.date = date;
    this.ivBack = ivBack;
    this.projectName = projectName;
    this.rlTitle = rlTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongCheckDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongCheckDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout's root instead of the parent. When
    // attachToParent is true the root is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.strong_check_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongCheckDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_btn;
      TextView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.custom_name;
      TextView customName = rootView.findViewById(id);
      if (customName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Declared as plain View, so any view type carrying this id is accepted and only its absence
      // fails.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top element of the layout is not a
      // RelativeLayout.
      return new StrongCheckDelegateBinding((RelativeLayout) rootView, checkBtn, content,
          customName, date, ivBack, projectName, rlTitle, view);
    }
    // Reports the name of the first id that resolved to null; e.g. with check_btn present and
    // content absent, the message names content, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
