/*
 * Binds the views of the delegate_person_center_simple layout to typed, final fields so callers
 * reach them without their own findViewById calls. Both inflate overloads inflate the layout and
 * end in bind, and bind can also be called directly on a root that is already inflated. bind looks
 * up 27 required ids in a fixed order and stops at the first one that is missing, throwing an
 * exception that carries that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so a returned binding never holds a null view.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is public, final and assigned once in the constructor, so the references a
 * caller reads cannot change after bind returns.
 */
public final class DelegatePersonCenterSimpleBinding implements ViewBinding {
  /**
   * Holds the same object bind received, narrowed to LinearLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAboutTag;

  /**
   * Typed as CircleImageView rather than ImageView, so the view with id iv_avatar must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final ImageView ivChangePhone;

  @NonNull
  public final ImageView ivChangeSecret;

  @NonNull
  public final ImageView ivSimpleHelp;

  @NonNull
  public final ImageView ivSuggestionTag;

  @NonNull
  public final ImageView ivThirdSetting;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlChangePhone;

  @NonNull
  public final RelativeLayout rlChangeSecret;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlSuggestion;

  @NonNull
  public final RelativeLayout rlThirdSetting;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWxUnbind;

  /**
   * The view with id sw_unbind must be an android.widget.Switch for the same reason.
   */
  @NonNull
  public final Switch swUnbind;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all lookups succeed. Nine parameters are ImageView and ten are
   * RelativeLayout, so two swapped arguments of the same type would still compile; the argument
   * order in bind must match this list.
   */
  private DelegatePersonCenterSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAboutTag, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCache, @NonNull ImageView ivChangePhone,
      @NonNull ImageView ivChangeSecret, @NonNull ImageView ivSimpleHelp,
      @NonNull ImageView ivSuggestionTag, @NonNull ImageView ivThirdSetting,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llCode, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlCache, @NonNull RelativeLayout rlChangePhone,
      @NonNull RelativeLayout rlChangeSecret, @NonNull RelativeLayout rlIntroduction,
      @NonNull RelativeLayout rlSuggestion, @NonNull RelativeLayout rlThirdSetting,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWxUnbind, @NonNull Switch swUnbind, @NonNull TextView tvCache,
      @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAboutTag = ivAboutTag;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCache = ivCache;
    this.ivChangePhone = ivChangePhone;
    this.ivChangeSecret = ivChangeSecret;
    this.ivSimpleHelp = ivSimpleHelp;
    this.ivSuggestionTag = ivSuggestionTag;
    this.ivThirdSetting = ivThirdSetting;
    this.ivWechat = ivWechat;
    this.llCode = llCode;
    this.rlAbout = rlAbout;
    this.rlCache = rlCache;
    this.rlChangePhone = rlChangePhone;
    this.rlChangeSecret = rlChangeSecret;
    this.rlIntroduction = rlIntroduction;
    this.rlSuggestion = rlSuggestion;
    this.rlThirdSetting = rlThirdSetting;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.rlWxUnbind = rlWxUnbind;
    this.swUnbind = swUnbind;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind. The covariant return type lets callers use it as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DelegatePersonCenterSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonCenterSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but the attach
    // flag is always false so that inflate returns the layout's own root rather than the parent;
    // bind must search from that root.
    View root = inflater.inflate(R.layout.delegate_person_center_simple, parent, false);
    // Attaching is done here instead of inside inflate, and it adds the root as the parent's last
    // child with the params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DelegatePersonCenterSimpleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // The labeled block acts as a forward jump: any missing view breaks out to the error path
    // below, and normal completion returns from inside the block.
    missingId: {
      // Each id is stored before its lookup, which is what lets the error path name the missing
      // view.
      id = R.id.iv_about_tag;
      ImageView ivAboutTag = rootView.findViewById(id);
      if (ivAboutTag == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findViewById returns null when no view in the root's tree has this id; the result is cast
      // to the declared type.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      ImageView ivCache = rootView.findViewById(id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_change_phone;
      ImageView ivChangePhone = rootView.findViewById(id);
      if (ivChangePhone == null) {
        break missingId;
      }

      id = R.id.iv_change_secret;
      ImageView ivChangeSecret = rootView.findViewById(id);
      if (ivChangeSecret == null) {
        break missingId;
      }

      id = R.id.iv_simple_help;
      ImageView ivSimpleHelp = rootView.findViewById(id);
      if (ivSimpleHelp == null) {
        break missingId;
      }

      id = R.id.iv_suggestion_tag;
      ImageView ivSuggestionTag = rootView.findViewById(id);
      if (ivSuggestionTag == null) {
        break missingId;
      }

      id = R.id.iv_third_setting;
      ImageView ivThirdSetting = rootView.findViewById(id);
      if (ivThirdSetting == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_cache;
      RelativeLayout rlCache = rootView.findViewById(id);
      if (rlCache == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      RelativeLayout rlChangePhone = rootView.findViewById(id);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_change_secret;
      RelativeLayout rlChangeSecret = rootView.findViewById(id);
      if (rlChangeSecret == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = rootView.findViewById(id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_suggestion;
      RelativeLayout rlSuggestion = rootView.findViewById(id);
      if (rlSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_third_setting;
      RelativeLayout rlThirdSetting = rootView.findViewById(id);
      if (rlThirdSetting == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_wx_unbind;
      RelativeLayout rlWxUnbind = rootView.findViewById(id);
      if (rlWxUnbind == null) {
        break missingId;
      }

      id = R.id.sw_unbind;
      Switch swUnbind = rootView.findViewById(id);
      if (swUnbind == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The cast requires the root itself to be a
      // LinearLayout, otherwise it throws ClassCastException before the constructor runs.
      return new DelegatePersonCenterSimpleBinding((LinearLayout) rootView, ivAboutTag, ivAvatar,
          ivBack, ivCache, ivChangePhone, ivChangeSecret, ivSimpleHelp, ivSuggestionTag,
          ivThirdSetting, ivWechat, llCode, rlAbout, rlCache, rlChangePhone, rlChangeSecret,
          rlIntroduction, rlSuggestion, rlThirdSetting, rlTitle, rlTop, rlWxUnbind, swUnbind,
          tvCache, tvLogout, tvName, tvPhone, tvTitle);
    }
    // For example, if only iv_cache is absent, the first three lookups succeed, id is set to
    // R.id.iv_cache, the break fires, and this resolves that id to its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing id are never tried, so only one missing view is reported
    // even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
