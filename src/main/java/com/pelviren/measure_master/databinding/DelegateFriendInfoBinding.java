/*
 * Binds the delegate_friend_info layout, a LinearLayout root holding an avatar, name, phone,
 * company, department, role, group and note rows, into twenty-three typed final fields. Both
 * inflate overloads produce the tree and pass its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind walks the ids in one fixed order, records each before its lookup and
 * breaks out of the labeled block on the first null. The shared tail then throws with that id's
 * full resource name. Callers therefore get either every field filled or an exception, never a
 * binding with nulls.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateFriendInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDail;

  /**
   * Typed as CircleImageView from the circleimageview library, so the view under iv_avatar must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSource;

  /**
   * The three LinearLayout rows and their matching TextViews are separate fields, so a caller can
   * change a row's visibility without touching its text.
   */
  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlLinkProject;

  @NonNull
  public final RelativeLayout rlLinkRemark;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSelectGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so every instance is built by bind once all twenty-three arguments were found
   * non-null.
   */
  private DelegateFriendInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDail,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivSource, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llDepartment, @NonNull LinearLayout llRole,
      @NonNull RelativeLayout rlGroup, @NonNull RelativeLayout rlLinkProject,
      @NonNull RelativeLayout rlLinkRemark, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCompany, @NonNull TextView tvDepartment, @NonNull TextView tvGroup,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvPhone, @NonNull TextView tvRole, @NonNull TextView tvSelectGroup,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnDail = btnDail;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivSource = ivSource;
    this.llCompany = llCompany;
    this.llDepartment = llDepartment;
    this.llRole = llRole;
    this.rlGroup = rlGroup;
    this.rlLinkProject = rlLinkProject;
    this.rlLinkRemark = rlLinkRemark;
    this.rlTitle = rlTitle;
    this.tvCompany = tvCompany;
    this.tvDepartment = tvDepartment;
    this.tvGroup = tvGroup;
    this.tvGroupTitle = tvGroupTitle;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvSelectGroup = tvSelectGroup;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; parent, when non-null,
    // still chooses the LayoutParams type.
    View root = inflater.inflate(R.layout.delegate_friend_info, parent, false);
    if (attachToParent) {
      // Added after inflation so bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFriendInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id first, so a break leaves id on the first missing view and skips
    // every later check; three absent ids still give one message, naming the earliest.
    missingId: {
      id = R.id.btn_dail;
      // findViewById also checks rootView itself and returns the first depth-first match, so with
      // a duplicated id the earlier view in the tree is bound.
      Button btnDail = rootView.findViewById(R.id.btn_dail);
      if (btnDail == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup infers CircleImageView, so a wrong view type fails at this assignment
      // with ClassCastException, before the null check.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = rootView.findViewById(R.id.iv_source);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(R.id.ll_company);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = rootView.findViewById(R.id.ll_department);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = rootView.findViewById(R.id.ll_role);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(R.id.rl_group);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_link_project;
      RelativeLayout rlLinkProject = rootView.findViewById(R.id.rl_link_project);
      if (rlLinkProject == null) {
        break missingId;
      }

      id = R.id.rl_link_remark;
      RelativeLayout rlLinkRemark = rootView.findViewById(R.id.rl_link_remark);
      if (rlLinkRemark == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      // The TextView lookups follow the layout rows, so reordering them would change which id a
      // multi-failure message names.
      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(R.id.tv_department);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(R.id.tv_group);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = rootView.findViewById(R.id.tv_group_title);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(R.id.tv_role);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_select_group;
      TextView tvSelectGroup = rootView.findViewById(R.id.tv_select_group);
      if (tvSelectGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only after twenty-three successful lookups; the root cast is last, so a
      // non-LinearLayout root with every id present fails here instead.
      return new DelegateFriendInfoBinding((LinearLayout) rootView, btnDail, ivAvatar, ivBack,
          ivMore, ivSource, llCompany, llDepartment, llRole, rlGroup, rlLinkProject, rlLinkRemark,
          rlTitle, tvCompany, tvDepartment, tvGroup, tvGroupTitle, tvName, tvNote, tvPhone, tvRole,
          tvSelectGroup, tvTitle, view);
    }
    // Only reached by a break, so id always holds a real view id from R. For example, an absent
    // tv_select_group gives "com.pelviren.measure_master:id/tv_select_group".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException fits the @NonNull contract on every field, so the error appears at bind
    // time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
