/*
 * Collects the eighteen required children of the delegate_setting_project layout, plus its
 * LinearLayout root, into final typed fields. inflate creates the view hierarchy and hands its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind resolves each child
 * by id in a fixed order and throws on the first id that yields null, so no field of a returned
 * binding is null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Only bind constructs this class, so holding an instance means every lookup in bind succeeded.
 */
public final class DelegateSettingProjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by the offline_save id, which does not follow the sw_ prefix the other five switches
   * use, so search for that id when changing the layout.
   */
  @NonNull
  public final Switch offlineSave;

  @NonNull
  public final RelativeLayout rlAllscreen;

  @NonNull
  public final RelativeLayout rlHmc;

  @NonNull
  public final RelativeLayout rlLuo;

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlOffline;

  @NonNull
  public final RelativeLayout rlPenUnbind;

  @NonNull
  public final RelativeLayout rlProjectFinishTime;

  @NonNull
  public final RelativeLayout rlProjectState;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Switch swAllscreen;

  @NonNull
  public final Switch swHmc;

  @NonNull
  public final Switch swMsg;

  @NonNull
  public final Switch swSave;

  @NonNull
  public final Switch swUnbind;

  /**
   * The argument order in bind must match this parameter list exactly. Eleven parameters share the
   * type RelativeLayout and six share Switch, so a swapped pair would still compile and bind the
   * wrong view to a field.
   */
  private DelegateSettingProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull Switch offlineSave, @NonNull RelativeLayout rlAllscreen,
      @NonNull RelativeLayout rlHmc, @NonNull RelativeLayout rlLuo,
      @NonNull RelativeLayout rlMember, @NonNull RelativeLayout rlMsg,
      @NonNull RelativeLayout rlOffline, @NonNull RelativeLayout rlPenUnbind,
      @NonNull RelativeLayout rlProjectFinishTime, @NonNull RelativeLayout rlProjectState,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlTitle,
      @NonNull Switch swAllscreen, @NonNull Switch swHmc, @NonNull Switch swMsg,
      @NonNull Switch swSave, @NonNull Switch swUnbind) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.offlineSave = offlineSave;
    this.rlAllscreen = rlAllscreen;
    this.rlHmc = rlHmc;
    this.rlLuo = rlLuo;
    this.rlMember = rlMember;
    this.rlMsg = rlMsg;
    this.rlOffline = rlOffline;
    this.rlPenUnbind = rlPenUnbind;
    this.rlProjectFinishTime = rlProjectFinishTime;
    this.rlProjectState = rlProjectState;
    this.rlSave = rlSave;
    this.rlTitle = rlTitle;
    this.swAllscreen = swAllscreen;
    this.swHmc = swHmc;
    this.swMsg = swMsg;
    this.swSave = swSave;
    this.swUnbind = swUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own root while still
    // letting parent supply layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.delegate_setting_project, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingProjectBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report which id failed.
    int id;
    // Lookups run in the order written. If several views are missing, only the first is reported,
    // for example iv_back rather than sw_unbind.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.offline_save;
      Switch offlineSave = (Switch) rootView.findViewById(id);
      if (offlineSave == null) {
        break missingId;
      }

      id = R.id.rl_allscreen;
      RelativeLayout rlAllscreen = (RelativeLayout) rootView.findViewById(id);
      if (rlAllscreen == null) {
        break missingId;
      }

      id = R.id.rl_hmc;
      RelativeLayout rlHmc = (RelativeLayout) rootView.findViewById(id);
      if (rlHmc == null) {
        break missingId;
      }

      id = R.id.rl_luo;
      RelativeLayout rlLuo = (RelativeLayout) rootView.findViewById(id);
      if (rlLuo == null) {
        break missingId;
      }

      id = R.id.rl_member;
      RelativeLayout rlMember = (RelativeLayout) rootView.findViewById(id);
      if (rlMember == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = (RelativeLayout) rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rl_offline;
      RelativeLayout rlOffline = (RelativeLayout) rootView.findViewById(id);
      if (rlOffline == null) {
        break missingId;
      }

      id = R.id.rl_pen_unbind;
      RelativeLayout rlPenUnbind = (RelativeLayout) rootView.findViewById(id);
      if (rlPenUnbind == null) {
        break missingId;
      }

      id = R.id.rl_project_finish_time;
      RelativeLayout rlProjectFinishTime = (RelativeLayout) rootView.findViewById(id);
      if (rlProjectFinishTime == null) {
        break missingId;
      }

      id = R.id.rl_project_state;
      RelativeLayout rlProjectState = (RelativeLayout) rootView.findViewById(id);
      if (rlProjectState == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = (RelativeLayout) rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sw_allscreen;
      Switch swAllscreen = (Switch) rootView.findViewById(id);
      if (swAllscreen == null) {
        break missingId;
      }

      id = R.id.sw_hmc;
      Switch swHmc = (Switch) rootView.findViewById(id);
      if (swHmc == null) {
        break missingId;
      }

      id = R.id.sw_msg;
      Switch swMsg = (Switch) rootView.findViewById(id);
      if (swMsg == null) {
        break missingId;
      }

      id = R.id.sw_save;
      Switch swSave = (Switch) rootView.findViewById(id);
      if (swSave == null) {
        break missingId;
      }

      id = R.id.sw_unbind;
      Switch swUnbind = (Switch) rootView.findViewById(id);
      if (swUnbind == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views.
      return new DelegateSettingProjectBinding((LinearLayout) rootView, ivBack, offlineSave,
          rlAllscreen, rlHmc, rlLuo, rlMember, rlMsg, rlOffline, rlPenUnbind, rlProjectFinishTime,
          rlProjectState, rlSave, rlTitle, swAllscreen, swHmc, swMsg, swSave, swUnbind);
    }
    // Maps the int id kept in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
