/*
 * Holds typed references to the twenty-five required views of the delegate_setting layout under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind, which can
 * also be used directly on a root inflated elsewhere. bind resolves each id in the same order as
 * the fields, exits at the first one not found and throws with that id's resource name, and
 * otherwise passes every view to the private constructor. Once built, the binding keeps the same
 * references for as long as it lives, so callers read the fields directly and use getRoot to place
 * the tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateSettingBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; its LinearLayout type lets getRoot return that
   * type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountSafe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeRight;

  @NonNull
  public final ImageView ivChangeRightNew;

  @NonNull
  public final ImageView ivChangeVersion;

  @NonNull
  public final ImageView ivChangeVersionNew;

  @NonNull
  public final ImageView ivChannelSetting;

  @NonNull
  public final ImageView ivMen;

  @NonNull
  public final ImageView ivProjectSetting;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQrHead;

  @NonNull
  public final ImageView ivQrRight;

  @NonNull
  public final ImageView ivThirdSetting;

  @NonNull
  public final RelativeLayout rlAccountSafe;

  @NonNull
  public final RelativeLayout rlChangeVersion;

  @NonNull
  public final RelativeLayout rlChangeVersionNew;

  @NonNull
  public final RelativeLayout rlChannelSetting;

  @NonNull
  public final RelativeLayout rlMen;

  @NonNull
  public final RelativeLayout rlProjectSetting;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final RelativeLayout rlThirdSetting;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final TextView tvChangeVersion;

  @NonNull
  public final TextView tvLogout;

  /**
   * The parameter order must match the argument order in bind exactly; because many parameters
   * share a type, such as thirteen ImageView and nine RelativeLayout, swapping two of them would
   * still compile but would bind the wrong views.
   */
  private DelegateSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccountSafe,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeRight,
      @NonNull ImageView ivChangeRightNew, @NonNull ImageView ivChangeVersion,
      @NonNull ImageView ivChangeVersionNew, @NonNull ImageView ivChannelSetting,
      @NonNull ImageView ivMen, @NonNull ImageView ivProjectSetting, @NonNull ImageView ivQr,
      @NonNull ImageView ivQrHead, @NonNull ImageView ivQrRight,
      @NonNull ImageView ivThirdSetting, @NonNull RelativeLayout rlAccountSafe,
      @NonNull RelativeLayout rlChangeVersion, @NonNull RelativeLayout rlChangeVersionNew,
      @NonNull RelativeLayout rlChannelSetting, @NonNull RelativeLayout rlMen,
      @NonNull RelativeLayout rlProjectSetting, @NonNull RelativeLayout rlQrCode,
      @NonNull RelativeLayout rlThirdSetting, @NonNull RelativeLayout rlTitle,
      @NonNull Switch swPush, @NonNull TextView tvChangeVersion, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.ivAccountSafe = ivAccountSafe;
    this.ivBack = ivBack;
    this.ivChangeRight = ivChangeRight;
    this.ivChangeRightNew = ivChangeRightNew;
    this.ivChangeVersion = ivChangeVersion;
    this.ivChangeVersionNew = ivChangeVersionNew;
    this.ivChannelSetting = ivChannelSetting;
    this.ivMen = ivMen;
    this.ivProjectSetting = ivProjectSetting;
    this.ivQr = ivQr;
    this.ivQrHead = ivQrHead;
    this.ivQrRight = ivQrRight;
    this.ivThirdSetting = ivThirdSetting;
    this.rlAccountSafe = rlAccountSafe;
    this.rlChangeVersion = rlChangeVersion;
    this.rlChangeVersionNew = rlChangeVersionNew;
    this.rlChannelSetting = rlChannelSetting;
    this.rlMen = rlMen;
    this.rlProjectSetting = rlProjectSetting;
    this.rlQrCode = rlQrCode;
    this.rlThirdSetting = rlThirdSetting;
    this.rlTitle = rlTitle;
    this.swPush = swPush;
    this.tvChangeVersion = tvChangeVersion;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no LayoutParams from a container, and it is neither
    // attached nor measured until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attaching makes the inflater create LayoutParams
    // suited to parent; the attach step is done separately so both inflate paths reach bind in the
    // same way, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.delegate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each of the twenty-five lookups sets id before searching, then breaks out to the throw below
    // if the result is null. The return at the end of the block runs only when every lookup has
    // succeeded.
    missingId: {
      id = R.id.iv_account_safe;
      // findViewById searches rootView itself and its descendants and casts the result to the
      // declared type, so a view with this id of another class throws ClassCastException here.
      // When an id appears more than once in the tree, the first match found is bound.
      ImageView ivAccountSafe = rootView.findViewById(R.id.iv_account_safe);
      if (ivAccountSafe == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_right;
      ImageView ivChangeRight = rootView.findViewById(R.id.iv_change_right);
      if (ivChangeRight == null) {
        break missingId;
      }

      id = R.id.iv_change_right_new;
      ImageView ivChangeRightNew = rootView.findViewById(R.id.iv_change_right_new);
      if (ivChangeRightNew == null) {
        break missingId;
      }

      id = R.id.iv_change_version;
      ImageView ivChangeVersion = rootView.findViewById(R.id.iv_change_version);
      if (ivChangeVersion == null) {
        break missingId;
      }

      id = R.id.iv_change_version_new;
      ImageView ivChangeVersionNew = rootView.findViewById(R.id.iv_change_version_new);
      if (ivChangeVersionNew == null) {
        break missingId;
      }

      id = R.id.iv_channel_setting;
      ImageView ivChannelSetting = rootView.findViewById(R.id.iv_channel_setting);
      if (ivChannelSetting == null) {
        break missingId;
      }

      id = R.id.iv_men;
      ImageView ivMen = rootView.findViewById(R.id.iv_men);
      if (ivMen == null) {
        break missingId;
      }

      id = R.id.iv_project_setting;
      ImageView ivProjectSetting = rootView.findViewById(R.id.iv_project_setting);
      if (ivProjectSetting == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(R.id.iv_qr);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_qr_head;
      ImageView ivQrHead = rootView.findViewById(R.id.iv_qr_head);
      if (ivQrHead == null) {
        break missingId;
      }

      id = R.id.iv_qr_right;
      ImageView ivQrRight = rootView.findViewById(R.id.iv_qr_right);
      if (ivQrRight == null) {
        break missingId;
      }

      id = R.id.iv_third_setting;
      ImageView ivThirdSetting = rootView.findViewById(R.id.iv_third_setting);
      if (ivThirdSetting == null) {
        break missingId;
      }

      id = R.id.rl_account_safe;
      RelativeLayout rlAccountSafe = rootView.findViewById(R.id.rl_account_safe);
      if (rlAccountSafe == null) {
        break missingId;
      }

      id = R.id.rl_change_version;
      RelativeLayout rlChangeVersion = rootView.findViewById(R.id.rl_change_version);
      if (rlChangeVersion == null) {
        break missingId;
      }

      id = R.id.rl_change_version_new;
      RelativeLayout rlChangeVersionNew = rootView.findViewById(R.id.rl_change_version_new);
      if (rlChangeVersionNew == null) {
        break missingId;
      }

      id = R.id.rl_channel_setting;
      RelativeLayout rlChannelSetting = rootView.findViewById(R.id.rl_channel_setting);
      if (rlChannelSetting == null) {
        break missingId;
      }

      id = R.id.rl_men;
      RelativeLayout rlMen = rootView.findViewById(R.id.rl_men);
      if (rlMen == null) {
        break missingId;
      }

      id = R.id.rl_project_setting;
      RelativeLayout rlProjectSetting = rootView.findViewById(R.id.rl_project_setting);
      if (rlProjectSetting == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = rootView.findViewById(R.id.rl_qr_code);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.rl_third_setting;
      RelativeLayout rlThirdSetting = rootView.findViewById(R.id.rl_third_setting);
      if (rlThirdSetting == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sw_push;
      // Typed as android.widget.Switch, so the view in the layout under sw_push must be that class
      // or a subclass for the cast to succeed.
      Switch swPush = rootView.findViewById(R.id.sw_push);
      if (swPush == null) {
        break missingId;
      }

      id = R.id.tv_change_version;
      TextView tvChangeVersion = rootView.findViewById(R.id.tv_change_version);
      if (tvChangeVersion == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes bind got this layout's root; any other root class throws
      // ClassCastException even after all children were found.
      return new DelegateSettingBinding((LinearLayout) rootView, ivAccountSafe, ivBack,
          ivChangeRight, ivChangeRightNew, ivChangeVersion, ivChangeVersionNew, ivChannelSetting,
          ivMen, ivProjectSetting, ivQr, ivQrHead, ivQrRight, ivThirdSetting, rlAccountSafe,
          rlChangeVersion, rlChangeVersionNew, rlChannelSetting, rlMen, rlProjectSetting, rlQrCode,
          rlThirdSetting, rlTitle, swPush, tvChangeVersion, tvLogout);
    }
    // Reached only by a break; for example, if sw_push is the first id absent, the message names
    // it in package:id/sw_push form, and tv_change_version and tv_logout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
