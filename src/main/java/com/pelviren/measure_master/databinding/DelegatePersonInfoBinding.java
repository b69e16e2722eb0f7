/*
 * Binds the views of the delegate_person_info layout to typed, final fields. Both inflate
 * overloads inflate the layout and then call bind, and bind can also be used on a root that is
 * already inflated. bind finds 18 required ids in a fixed order and throws at the first missing
 * one, naming it by resource name. Only a complete set reaches the private constructor, so no
 * field is ever null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegatePersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  /**
   * The view with id iv_avatar must be a CircleImageView, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlJob;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAvatarTag;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTag;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTag;

  /**
   * Called only from bind. ivArrow1 through ivArrow4 and ivBack share the ImageView type, so a
   * swap between them would compile; the order must match the call in bind.
   */
  private DelegatePersonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3, @NonNull ImageView ivArrow4,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlJob, @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAvatarTag, @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTag,
      @NonNull TextView tvJob, @NonNull TextView tvJobTag, @NonNull TextView tvName,
      @NonNull TextView tvNameTag) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rlAvatar = rlAvatar;
    this.rlBirthday = rlBirthday;
    this.rlJob = rlJob;
    this.rlName = rlName;
    this.rlTitle = rlTitle;
    this.tvAvatarTag = tvAvatarTag;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTag = tvBirthdayTag;
    this.tvJob = tvJob;
    this.tvJobTag = tvJobTag;
    this.tvName = tvName;
    this.tvNameTag = tvNameTag;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the root is returned detached and without parent layout params.
   */
  @NonNull
  public static DelegatePersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so inflate returns the layout root rather than the parent,
    // while the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.delegate_person_info, parent, false);
    // Attaching happens here explicitly. bind runs afterwards, so if bind throws, the root stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePersonInfoBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still readable on the error path.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below.
    missingId: {
      // Each id is assigned before its lookup so that after a break it names the view that was not
      // found.
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = rootView.findViewById(id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      ImageView ivArrow4 = rootView.findViewById(id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_job;
      RelativeLayout rlJob = rootView.findViewById(id);
      if (rlJob == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_avatar_tag;
      TextView tvAvatarTag = rootView.findViewById(id);
      if (tvAvatarTag == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tag;
      TextView tvBirthdayTag = rootView.findViewById(id);
      if (tvBirthdayTag == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_job_tag;
      TextView tvJobTag = rootView.findViewById(id);
      if (tvJobTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      // Reached only when all 18 views exist; the root itself must be a LinearLayout or the cast
      // throws.
      return new DelegatePersonInfoBinding((LinearLayout) rootView, ivArrow1, ivArrow2, ivArrow3,
          ivArrow4, ivAvatar, ivBack, rlAvatar, rlBirthday, rlJob, rlName, rlTitle, tvAvatarTag,
          tvBirthday, tvBirthdayTag, tvJob, tvJobTag, tvName, tvNameTag);
    }
    // For example, if rl_job is missing, the eight lookups before it succeed, id holds
    // R.id.rl_job, and its full resource name is looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
