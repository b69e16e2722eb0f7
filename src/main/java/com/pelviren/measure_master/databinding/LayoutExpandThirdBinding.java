/*
 * Gives typed access to the views of R.layout.layout_expand_third, whose root is a LinearLayout
 * holding one ImageView, three RelativeLayouts and seven TextViews. The inflate overloads inflate
 * that layout, optionally attach it and pass the root to bind. bind looks up the eleven children
 * by id in the order of its steps, keeps the id of the current step in one local, and on the first
 * null turns that id into a resource name for a NullPointerException; only a full set reaches the
 * private constructor.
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

public final class LayoutExpandThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThirdProjectCall;

  @NonNull
  public final RelativeLayout llProjectConnect;

  @NonNull
  public final RelativeLayout llThirdComeFrom;

  @NonNull
  public final RelativeLayout rlProjectPhone;

  @NonNull
  public final TextView tvProjectPhoneTitle;

  @NonNull
  public final TextView tvServiceAt;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvThirdConnectName;

  @NonNull
  public final TextView tvThirdConnectPhone;

  @NonNull
  public final TextView tvThirdLook;

  /**
   * Arguments are assigned by position, so bind must pass them in this order; several share a
   * type, so a swapped pair of TextViews or RelativeLayouts would still compile but bind the wrong
   * views.
   */
  private LayoutExpandThirdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThirdProjectCall, @NonNull RelativeLayout llProjectConnect,
      @NonNull RelativeLayout llThirdComeFrom, @NonNull RelativeLayout rlProjectPhone,
      @NonNull TextView tvProjectPhoneTitle, @NonNull TextView tvServiceAt,
      @NonNull TextView tvState, @NonNull TextView tvThird, @NonNull TextView tvThirdConnectName,
      @NonNull TextView tvThirdConnectPhone, @NonNull TextView tvThirdLook) {
    this.rootView = rootView;
    this.ivThirdProjectCall = ivThirdProjectCall;
    this.llProjectConnect = llProjectConnect;
    this.llThirdComeFrom = llThirdComeFrom;
    this.rlProjectPhone = rlProjectPhone;
    this.tvProjectPhoneTitle = tvProjectPhoneTitle;
    this.tvServiceAt = tvServiceAt;
    this.tvState = tvState;
    this.tvThird = tvThird;
    this.tvThirdConnectName = tvThirdConnectName;
    this.tvThirdConnectPhone = tvThirdConnectPhone;
    this.tvThirdLook = tvThirdLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return parent instead of the inflated root, so
    // attaching is done separately and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.layout_expand_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandThirdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // findViewById searches this view and its descendants, and its result is assigned to the
      // declared type, so a view under this id of another class throws ClassCastException here
      // rather than being reported as missing.
      id = R.id.iv_third_project_call;
      ImageView ivThirdProjectCall = rootView.findViewById(id);
      if (ivThirdProjectCall == null) {
        break missingId;
      }

      id = R.id.ll_project_connect;
      RelativeLayout llProjectConnect = rootView.findViewById(id);
      if (llProjectConnect == null) {
        break missingId;
      }

      id = R.id.ll_third_come_from;
      RelativeLayout llThirdComeFrom = rootView.findViewById(id);
      if (llThirdComeFrom == null) {
        break missingId;
      }

      id = R.id.rl_project_phone;
      RelativeLayout rlProjectPhone = rootView.findViewById(id);
      if (rlProjectPhone == null) {
        break missingId;
      }

      id = R.id.tv_project_phone_title;
      TextView tvProjectPhoneTitle = rootView.findViewById(id);
      if (tvProjectPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_at;
      TextView tvServiceAt = rootView.findViewById(id);
      if (tvServiceAt == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_third_connect_name;
      TextView tvThirdConnectName = rootView.findViewById(id);
      if (tvThirdConnectName == null) {
        break missingId;
      }

      id = R.id.tv_third_connect_phone;
      TextView tvThirdConnectPhone = rootView.findViewById(id);
      if (tvThirdConnectPhone == null) {
        break missingId;
      }

      id = R.id.tv_third_look;
      TextView tvThirdLook = rootView.findViewById(id);
      if (tvThirdLook == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed; the root cast to LinearLayout is the last
      // check that can fail.
      return new LayoutExpandThirdBinding((LinearLayout) rootView, ivThirdProjectCall,
          llProjectConnect, llThirdComeFrom, rlProjectPhone, tvProjectPhoneTitle, tvServiceAt,
          tvState, tvThird, tvThirdConnectName, tvThirdConnectPhone, tvThirdLook);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed, for
    // example R.id.tv_state if the first six were found and tv_state was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
