/*
 * Holds typed references to the views of the dialog_invite_user layout, whose root is a
 * RelativeLayout. Either inflate overload creates the view tree and hands it to bind. bind looks
 * up ten child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. A caller can also call bind directly on a tree it inflated itself. After that, the
 * public fields give direct access to each view with no further lookups.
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

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and set once from the views bind found.
 */
public final class DialogInviteUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of another type
   * fails with ClassCastException after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llWechatInvite;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopyInviteCode;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTitle;

  private DialogInviteUserBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llWechatInvite,
      @NonNull TextView tvContent, @NonNull TextView tvCopyInviteCode,
      @NonNull TextView tvCopyLink, @NonNull TextView tvInviteCode, @NonNull TextView tvLink,
      @NonNull TextView tvTag1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivQrcode = ivQrcode;
    this.llWechatInvite = llWechatInvite;
    this.tvContent = tvContent;
    this.tvCopyInviteCode = tvCopyInviteCode;
    this.tvCopyLink = tvCopyLink;
    this.tvInviteCode = tvInviteCode;
    this.tvLink = tvLink;
    this.tvTag1 = tvTag1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned unattached and its root layout
    // attributes have no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed, inflate returns the layout's own root rather than the
    // parent; a non-null parent is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_invite_user, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // If btn_back and iv_qrcode exist but ll_wechat_invite does not, id still holds
      // R.id.ll_wechat_invite at the break, so the exception names that view.
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_wechat_invite;
      LinearLayout llWechatInvite = rootView.findViewById(id);
      if (llWechatInvite == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_invite_code;
      TextView tvCopyInviteCode = rootView.findViewById(id);
      if (tvCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new DialogInviteUserBinding((RelativeLayout) rootView, btnBack, ivQrcode,
          llWechatInvite, tvContent, tvCopyInviteCode, tvCopyLink, tvInviteCode, tvLink, tvTag1,
          tvTitle);
    }
    // Gives the full name, for example com.pelviren.measure_master:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned for a layout that lacks any required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
