/*
 * Gives typed access to the views of the delegate_bill_share layout: avatar, QR code image, invite
 * code, name, copy control and three share rows. The inflate overloads build the tree and delegate
 * to bind. bind checks each child id in a fixed order and throws on the first one that is absent.
 * The root LinearLayout has two roles: it is returned by getRoot and is also stored as llLayout,
 * so both refer to one object.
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

public final class DelegateBillShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to CircleImageView, so a plain ImageView under iv_avatar fails with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * The same object as rootView; bind assigns it by cast instead of by lookup, so it can never be
   * the id named in the missing-view error.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareFriendCircle;

  @NonNull
  public final LinearLayout llShareSave;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so that instances come only from bind, where each view has already been checked for
   * null.
   */
  private DelegateBillShareBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareFriend, @NonNull LinearLayout llShareFriendCircle,
      @NonNull LinearLayout llShareSave, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvInviteCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivQrcode = ivQrcode;
    this.llLayout = llLayout;
    this.llShare = llShare;
    this.llShareFriend = llShareFriend;
    this.llShareFriendCircle = llShareFriendCircle;
    this.llShareSave = llShareSave;
    this.rlTitle = rlTitle;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateBillShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no container to resolve against and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBillShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the parent only supplies LayoutParams, and
    // attaching is done separately so that bind receives the layout root.
    View root = inflater.inflate(R.layout.delegate_bill_share, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBillShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block with id left at the failing resource, which the
    // code below turns into the exception message.
    missingId: {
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

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      // No lookup and no null check here, so id is not updated; a later failure still names the id
      // that actually failed, for example tv_copy and not iv_qrcode.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_friend;
      LinearLayout llShareFriend = rootView.findViewById(id);
      if (llShareFriend == null) {
        break missingId;
      }

      id = R.id.ll_share_friend_circle;
      LinearLayout llShareFriendCircle = rootView.findViewById(id);
      if (llShareFriendCircle == null) {
        break missingId;
      }

      id = R.id.ll_share_save;
      LinearLayout llShareSave = rootView.findViewById(id);
      if (llShareSave == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is passed twice, once as the root
      // and once as llLayout.
      return new DelegateBillShareBinding((LinearLayout) rootView, ivAvatar, ivBack, ivQrcode,
          llLayout, llShare, llShareFriend, llShareFriendCircle, llShareSave, rlTitle, tvCopy,
          tvInviteCode, tvName);
    }
    // Example: if ll_share_save is missing, the four checks before it passed, and id still holds
    // R.id.ll_share_save, so the message ends with that resource's name. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
