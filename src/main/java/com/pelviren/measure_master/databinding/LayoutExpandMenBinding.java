/*
 * Gives typed access to the views of R.layout.layout_expand_men: a LinearLayout root, one
 * ImageView, one RelativeLayout and five TextViews. The inflate overloads inflate that layout,
 * optionally add it to a parent and then call bind, which looks up each child by id in a fixed
 * order. The first lookup that returns null ends the search, and that view's resource name goes
 * into a NullPointerException; only when all seven are found is the root cast and the binding
 * built.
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

public final class LayoutExpandMenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenProjectCall;

  @NonNull
  public final RelativeLayout llMenComeFrom;

  @NonNull
  public final TextView tvMenConnectName;

  @NonNull
  public final TextView tvMenConnectPhone;

  @NonNull
  public final TextView tvMenLook;

  @NonNull
  public final TextView tvMenTime;

  @NonNull
  public final TextView tvMendian;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private LayoutExpandMenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenProjectCall, @NonNull RelativeLayout llMenComeFrom,
      @NonNull TextView tvMenConnectName, @NonNull TextView tvMenConnectPhone,
      @NonNull TextView tvMenLook, @NonNull TextView tvMenTime, @NonNull TextView tvMendian) {
    this.rootView = rootView;
    this.ivMenProjectCall = ivMenProjectCall;
    this.llMenComeFrom = llMenComeFrom;
    this.tvMenConnectName = tvMenConnectName;
    this.tvMenConnectPhone = tvMenConnectPhone;
    this.tvMenLook = tvMenLook;
    this.tvMenTime = tvMenTime;
    this.tvMendian = tvMendian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandMenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, and the root is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandMenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expand_men, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandMenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both ll_men_come_from and
      // tv_men_time are absent the error names only ll_men_come_from.
      id = R.id.iv_men_project_call;
      ImageView ivMenProjectCall = rootView.findViewById(id);
      if (ivMenProjectCall == null) {
        break missingId;
      }

      id = R.id.ll_men_come_from;
      RelativeLayout llMenComeFrom = rootView.findViewById(id);
      if (llMenComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_men_connect_name;
      TextView tvMenConnectName = rootView.findViewById(id);
      if (tvMenConnectName == null) {
        break missingId;
      }

      id = R.id.tv_men_connect_phone;
      TextView tvMenConnectPhone = rootView.findViewById(id);
      if (tvMenConnectPhone == null) {
        break missingId;
      }

      id = R.id.tv_men_look;
      TextView tvMenLook = rootView.findViewById(id);
      if (tvMenLook == null) {
        break missingId;
      }

      id = R.id.tv_men_time;
      TextView tvMenTime = rootView.findViewById(id);
      if (tvMenTime == null) {
        break missingId;
      }

      id = R.id.tv_mendian;
      TextView tvMendian = rootView.findViewById(id);
      if (tvMendian == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      return new LayoutExpandMenBinding((LinearLayout) rootView, ivMenProjectCall, llMenComeFrom,
          tvMenConnectName, tvMenConnectPhone, tvMenLook, tvMenTime, tvMendian);
    }
    // getResourceName returns the full package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
