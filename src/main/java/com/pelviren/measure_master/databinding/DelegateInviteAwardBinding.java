/*
 * Wraps the delegate_invite_award layout, a LinearLayout root with 26 required child views held in
 * public final fields. inflate creates the tree and passes it to bind. bind looks up each child by
 * id in alphabetical field order and builds the binding only when all of them are found; otherwise
 * it throws a NullPointerException naming the first missing id. The four avatar slots are
 * CircleImageView and rlList is a RecyclerView. The layout must declare those exact classes,
 * because assigning findViewById's result to a typed local throws ClassCastException on a
 * mismatch.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateInviteAwardBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library. The view with id iv_avatar must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llAward;

  @NonNull
  public final LinearLayout rlAddRead;

  /**
   * This field is a RecyclerView and rlAddRead a LinearLayout, so the field types here do not
   * follow the prefix they share with rlOwner and rlTitle.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlOwner;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Unlike a root reused as a field, srl is looked up by its own id as a RelativeLayout somewhere
   * inside the root.
   */
  @NonNull
  public final RelativeLayout srl;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvGetMoney;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvPercenNum;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private, so only bind creates instances, and only after all 26 child lookups succeed. The 27
   * parameters run in the same order as the lookups. Runs of same-typed neighbours, such as
   * tvMoney1 to tvMoney3 or tvName1 to tvName3, mean a swapped pair would compile and silently
   * bind the wrong views.
   */
  private DelegateInviteAwardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatar1,
      @NonNull CircleImageView ivAvatar2, @NonNull CircleImageView ivAvatar3,
      @NonNull ImageView ivBack, @NonNull ImageView ivTag, @NonNull LinearLayout llAward,
      @NonNull LinearLayout rlAddRead, @NonNull RecyclerView rlList, @NonNull RelativeLayout rlOwner,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout srl, @NonNull TextView tvCash,
      @NonNull TextView tvGetMoney, @NonNull TextView tvInvite, @NonNull TextView tvMoney,
      @NonNull TextView tvMoney1, @NonNull TextView tvMoney2, @NonNull TextView tvMoney3,
      @NonNull TextView tvName, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvPercenNum, @NonNull TextView tvPosition,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivBack = ivBack;
    this.ivTag = ivTag;
    this.llAward = llAward;
    this.rlAddRead = rlAddRead;
    this.rlList = rlList;
    this.rlOwner = rlOwner;
    this.rlTitle = rlTitle;
    this.srl = srl;
    this.tvCash = tvCash;
    this.tvGetMoney = tvGetMoney;
    this.tvInvite = tvInvite;
    this.tvMoney = tvMoney;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvPercenNum = tvPercenNum;
    this.tvPosition = tvPosition;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static DelegateInviteAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInviteAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so the
    // method always returns the new root. A true attachToParent with a null parent would reach
    // addView on null.
    View root = inflater.inflate(R.layout.delegate_invite_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateInviteAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      CircleImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      CircleImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      CircleImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_award;
      LinearLayout llAward = rootView.findViewById(id);
      if (llAward == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      LinearLayout rlAddRead = rootView.findViewById(id);
      if (rlAddRead == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_owner;
      RelativeLayout rlOwner = rootView.findViewById(id);
      if (rlOwner == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // srl is required like the other children. If it is absent, bind throws naming srl rather
      // than falling back to the root.
      id = R.id.srl;
      RelativeLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_get_money;
      TextView tvGetMoney = rootView.findViewById(id);
      if (tvGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money1;
      TextView tvMoney1 = rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_money3;
      TextView tvMoney3 = rootView.findViewById(id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      // The id and field keep the spelling tv_percen_num / tvPercenNum, and renaming one side
      // requires renaming the other.
      id = R.id.tv_percen_num;
      TextView tvPercenNum = rootView.findViewById(id);
      if (tvPercenNum == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DelegateInviteAwardBinding((LinearLayout) rootView, ivAvatar, ivAvatar1, ivAvatar2,
          ivAvatar3, ivBack, ivTag, llAward, rlAddRead, rlList, rlOwner, rlTitle, srl, tvCash,
          tvGetMoney, tvInvite, tvMoney, tvMoney1, tvMoney2, tvMoney3, tvName, tvName1, tvName2,
          tvName3, tvPercenNum, tvPosition, tvTotalMoney);
    }
    // id is the failed lookup's id. If tv_name2 is absent, tv_name3 and the later ids are never
    // searched, and the message names tv_name2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
