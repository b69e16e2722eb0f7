/*
 * Binds the delegate_logoff layout, a LinearLayout root with seven required children, to final
 * public fields. inflate builds the tree and delegates to bind, which checks each id in
 * declaration order and either returns a fully populated instance or throws naming the first id it
 * could not resolve. llLogoffMessage and llLogoffSuccess come from different ids, so they are
 * separate views in the same tree, both present after a successful bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLogoffMessage;

  @NonNull
  public final LinearLayout llLogoffSuccess;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSuccessMessage;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private DelegateLogoffBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLogoffMessage,
      @NonNull LinearLayout llLogoffSuccess, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvMessage, @NonNull TextView tvSuccessMessage) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.llLogoffMessage = llLogoffMessage;
    this.llLogoffSuccess = llLogoffSuccess;
    this.rlTitle = rlTitle;
    this.tvMessage = tvMessage;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false; the
    // caller then places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root;
    // attaching it by hand below keeps bind working on that root.
    View root = inflater.inflate(R.layout.delegate_logoff, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLogoffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // The typed local makes a wrong view class at this id throw ClassCastException here, before
      // the null check runs.
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_logoff_message;
      LinearLayout llLogoffMessage = rootView.findViewById(id);
      if (llLogoffMessage == null) {
        break missingId;
      }

      id = R.id.ll_logoff_success;
      LinearLayout llLogoffSuccess = rootView.findViewById(id);
      if (llLogoffSuccess == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = rootView.findViewById(id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new DelegateLogoffBinding((LinearLayout) rootView, btnSure, ivBack, llLogoffMessage,
          llLogoffSuccess, rlTitle, tvMessage, tvSuccessMessage);
    }
    // id holds the lookup that failed, so the message names it, for example "Missing required view
    // with ID: com.pelviren.measure_master:id/btn_sure".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
