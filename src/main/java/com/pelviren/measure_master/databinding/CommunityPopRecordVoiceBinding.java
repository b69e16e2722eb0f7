/*
 * Wraps the community_pop_record_voice layout in an object with one final field per child: a
 * RelativeLayout root holding two ImageViews, a LinearLayout and two TextViews. The inflate
 * overloads create the tree and pass it to bind. bind resolves each child by ID in a fixed order
 * and fails on the first one absent, so an instance exists only when all five are found.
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

public final class CommunityPopRecordVoiceBinding implements ViewBinding {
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

  private CommunityPopRecordVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRcStatus, @NonNull ImageView ivRcVolume, @NonNull LinearLayout llRc,
      @NonNull TextView tvRcStatus, @NonNull TextView tvRcTime) {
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
  public static CommunityPopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_pop_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPopRecordVoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    // Lookups run in field order, so if both iv_rc_status and tv_rc_time are missing, the
    // exception names only iv_rc_status.
    missingId: {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all five
      // children were found.
      return new CommunityPopRecordVoiceBinding((RelativeLayout) rootView, ivRcStatus, ivRcVolume,
          llRc, tvRcStatus, tvRcTime);
    }
    // This point is reached only through a break, so id still holds the last ID tried, which is
    // the missing one. getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
