/*
 * Binds the seven required child views of the delegate_detail_proposal_other layout to typed final
 * fields on a LinearLayout root. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each view by id in a fixed order and either returns a fully filled binding or
 * throws for the first view it cannot find. Because the constructor is private, every instance
 * comes through bind, so no public field is null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateDetailProposalOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the btn_sure element only needs to be a TextView or a subclass; any
   * other class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up by R.id.rl_root like the other views. findViewById also checks the root itself, so
   * this may be the same object as rootView if the root carries that id.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private DelegateDetailProposalOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSure, @NonNull ImageView ivBack, @NonNull LinearLayout rlRoot,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvFileName, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvFileName = tvFileName;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailProposalOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailProposalOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind searches the right tree; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.delegate_detail_proposal_other, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailProposalOtherBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried, so the
    // code after the block can name it.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_root;
      LinearLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven views are found.
      return new DelegateDetailProposalOtherBinding((LinearLayout) rootView, btnSure, ivBack, rlRoot,
          rlTitle, tvFileName, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent view, ending in id/tv_file_name
    // when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
