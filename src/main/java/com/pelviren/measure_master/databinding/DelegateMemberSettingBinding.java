/*
 * Binds the delegate_member_setting layout. inflate builds the view tree from that layout and
 * passes it to bind. bind looks up each required child by ID under the root and packs them, with
 * the root, into a new instance. A missing ID stops binding with a NullPointerException naming
 * that ID, so a returned instance always has every public field set, including both RecyclerView
 * lists and their size labels.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateMemberSettingBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass, such as a Button, placed under btn_add also
   * passes the lookup.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvManagerList;

  @NonNull
  public final RecyclerView rvParticipantList;

  @NonNull
  public final TextView tvManagerSize;

  @NonNull
  public final TextView tvParticipantSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DelegateMemberSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvManagerList, @NonNull RecyclerView rvParticipantList,
      @NonNull TextView tvManagerSize, @NonNull TextView tvParticipantSize,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvManagerList = rvManagerList;
    this.rvParticipantList = rvParticipantList;
    this.tvManagerSize = tvManagerSize;
    this.tvParticipantSize = tvParticipantSize;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMemberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams and the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.delegate_member_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMemberSettingBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted ID so that the message after the block can name the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups stop at the first null, in this order: if both rv_manager_list and view are
      // absent, only rv_manager_list is reported.
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_manager_list;
      RecyclerView rvManagerList = rootView.findViewById(id);
      if (rvManagerList == null) {
        break missingId;
      }

      id = R.id.rv_participant_list;
      RecyclerView rvParticipantList = rootView.findViewById(id);
      if (rvParticipantList == null) {
        break missingId;
      }

      id = R.id.tv_manager_size;
      TextView tvManagerSize = rootView.findViewById(id);
      if (tvManagerSize == null) {
        break missingId;
      }

      id = R.id.tv_participant_size;
      TextView tvParticipantSize = rootView.findViewById(id);
      if (tvParticipantSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DelegateMemberSettingBinding((LinearLayout) rootView, btnAdd, ivBack, rlTitle,
          rvManagerList, rvParticipantList, tvManagerSize, tvParticipantSize, tvTitle, view);
    }
    // Converts the failed numeric ID into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
