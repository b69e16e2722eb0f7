/*
 * Holds the views of the dialog_distribute_account layout: a LinearLayout root, one EditText and
 * four TextViews. inflate produces the view tree and bind finds each child by id, so callers reach
 * the input field and labels through final fields. A binding exists only when all five children
 * are found; otherwise bind throws, naming the first one missing.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogDistributeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHasNum;

  @NonNull
  public final TextView tvSure;

  private DialogDistributeAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull TextView tvAccount, @NonNull TextView tvCancel, @NonNull TextView tvHasNum,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.tvAccount = tvAccount;
    this.tvCancel = tvCancel;
    this.tvHasNum = tvHasNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistributeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistributeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_distribute_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistributeAccountBinding bind(@NonNull View rootView) {
    int id;
    // Checks start with et_num and assign id before every findViewById. A missing tv_has_num
    // therefore leaves id on tv_has_num, after et_num, tv_account and tv_cancel have passed.
    missingId: {
      id = R.id.et_num;
      // The cast throws ClassCastException if the view with this id is not an EditText.
      EditText etNum = (EditText) rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_has_num;
      TextView tvHasNum = (TextView) rootView.findViewById(id);
      if (tvHasNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogDistributeAccountBinding((LinearLayout) rootView, etNum, tvAccount, tvCancel,
          tvHasNum, tvSure);
    }
    // The exception message joins a fixed prefix with the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
