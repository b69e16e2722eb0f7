/*
 * Binds the item_tiandong_contract_list layout, whose RelativeLayout root holds an ImageView, a
 * LinearLayout and four TextViews. Both inflate overloads end in bind. bind checks the six
 * children by ID in field order and builds the binding only when all of them are present. The
 * private constructor sets the final fields once.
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

public final class ItemTiandongContractListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSrc;

  /**
   * Typed LinearLayout despite the rl prefix. The assignment in bind casts to LinearLayout, so the
   * view under rl_group must be one.
   */
  @NonNull
  public final LinearLayout rlGroup;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeMean;

  private ItemTiandongContractListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSrc, @NonNull LinearLayout rlGroup, @NonNull TextView tvFileName,
      @NonNull TextView tvPerson, @NonNull TextView tvTime, @NonNull TextView tvTypeMean) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
    this.rlGroup = rlGroup;
    this.tvFileName = tvFileName;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
    this.tvTypeMean = tvTypeMean;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiandongContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent false is the only usable choice here, and the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiandongContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the result is the item root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_tiandong_contract_list, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiandongContractListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_src;
      // If iv_src is absent, id is R.id.iv_src at the first break and no other lookup runs.
      ImageView ivSrc = rootView.findViewById(id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.rl_group;
      LinearLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_mean;
      TextView tvTypeMean = rootView.findViewById(id);
      if (tvTypeMean == null) {
        break missingId;
      }

      // Every lookup above returned non-null to get here, but the cast still needs the root to be
      // a RelativeLayout.
      return new ItemTiandongContractListBinding((RelativeLayout) rootView, ivSrc, rlGroup,
          tvFileName, tvPerson, tvTime, tvTypeMean);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.pelviren.measure_master:id/tv_time", which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
