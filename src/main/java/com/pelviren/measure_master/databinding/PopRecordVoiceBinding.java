/*
 * Binds the pop_record_voice layout, whose root is a RelativeLayout rather than a LinearLayout, to
 * two image views, one LinearLayout and two text views. bind requires all five children and stops
 * at the first absent ID, throwing with its name. inflate wraps the layout inflation and then
 * calls bind. A binding is only ever made with every field set.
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

public final class PopRecordVoiceBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRcStatus;

  @NonNull
  public final ImageView ivRcVolume;

  @NonNull
  public final LinearLayout llRc;

  @NonNull
  public final TextView tvRcStatus;

  @NonNull
  public final TextView tvRcTime;

  private PopRecordVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRcStatus,
      @NonNull ImageView ivRcVolume, @NonNull LinearLayout llRc, @NonNull TextView tvRcStatus,
      @NonNull TextView tvRcTime) {
    this.rootView = rootView;
    this.ivRcStatus = ivRcStatus;
    this.ivRcVolume = ivRcVolume;
    this.llRc = llRc;
    this.tvRcStatus = tvRcStatus;
    this.tvRcTime = tvRcTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached RelativeLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below. When true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordVoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names the first view found missing when the block is left by a
    // break.
    int id;
    missingId: {
      // Lookups go status image, volume image, container, status text, time text. An absent
      // earlier view masks any later ones in the error.
      id = R.id.iv_rc_status;
      ImageView ivRcStatus = rootView.findViewById(id);
      if (ivRcStatus == null) {
        break missingId;
      }

      id = R.id.iv_rc_volume;
      ImageView ivRcVolume = rootView.findViewById(id);
      if (ivRcVolume == null) {
        break missingId;
      }

      id = R.id.ll_rc;
      LinearLayout llRc = rootView.findViewById(id);
      if (llRc == null) {
        break missingId;
      }

      id = R.id.tv_rc_status;
      TextView tvRcStatus = rootView.findViewById(id);
      if (tvRcStatus == null) {
        break missingId;
      }

      id = R.id.tv_rc_time;
      TextView tvRcTime = rootView.findViewById(id);
      if (tvRcTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even though all
      // children were found.
      return new PopRecordVoiceBinding((RelativeLayout) rootView, ivRcStatus, ivRcVolume, llRc,
          tvRcStatus, tvRcTime);
    }
    // Converts the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
