/*
 * Holds typed references to the views of the delegate_setting_account_safe layout, which has a
 * LinearLayout root and twelve required children. The two inflate methods create the view tree and
 * hand it to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * resolves every child by id in a fixed order, builds the binding only if all of them exist, and
 * otherwise throws with the resource name of the first one missing. The caller then uses the
 * public final fields in place of repeated findViewById calls, and getRoot to attach or show the
 * tree.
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

public final class DelegateSettingAccountSafeBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so getRoot returns the concrete root type; the layout itself
   * stays reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogoffArrow;

  @NonNull
  public final ImageView ivPasswordArrow;

  @NonNull
  public final ImageView ivPhoneArrow;

  @NonNull
  public final RelativeLayout rlChangePhone;

  @NonNull
  public final RelativeLayout rlLogoff;

  @NonNull
  public final RelativeLayout rlResetPassword;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWxUnbind;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  private DelegateSettingAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogoffArrow,
      @NonNull ImageView ivPasswordArrow, @NonNull ImageView ivPhoneArrow,
      @NonNull RelativeLayout rlChangePhone, @NonNull RelativeLayout rlLogoff,
      @NonNull RelativeLayout rlResetPassword, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWxUnbind, @NonNull TextView tvLogoff, @NonNull TextView tvPassword,
      @NonNull TextView tvPhone) {
    // Only bind calls this private constructor, after every reference has been checked for null,
    // which is what makes the @NonNull annotations on the public fields hold.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogoffArrow = ivLogoffArrow;
    this.ivPasswordArrow = ivPasswordArrow;
    this.ivPhoneArrow = ivPhoneArrow;
    this.rlChangePhone = rlChangePhone;
    this.rlLogoff = rlLogoff;
    this.rlResetPassword = rlResetPassword;
    this.rlTitle = rlTitle;
    this.rlWxUnbind = rlWxUnbind;
    this.tvLogoff = tvLogoff;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no
    // LayoutParams until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attachToRoot
    // stays false; the manual addView below does the attaching, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_setting_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingAccountSafeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor call and lands on the throw after the block,
    // so a binding never exists with a null field. With twelve lookups in field order, if iv_back
    // is found but iv_logoff_arrow is not, id holds R.id.iv_logoff_arrow and the ten views after
    // it are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logoff_arrow;
      ImageView ivLogoffArrow = rootView.findViewById(R.id.iv_logoff_arrow);
      if (ivLogoffArrow == null) {
        break missingId;
      }

      id = R.id.iv_password_arrow;
      ImageView ivPasswordArrow = rootView.findViewById(R.id.iv_password_arrow);
      if (ivPasswordArrow == null) {
        break missingId;
      }

      id = R.id.iv_phone_arrow;
      ImageView ivPhoneArrow = rootView.findViewById(R.id.iv_phone_arrow);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      RelativeLayout rlChangePhone = rootView.findViewById(R.id.rl_change_phone);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_logoff;
      RelativeLayout rlLogoff = rootView.findViewById(R.id.rl_logoff);
      if (rlLogoff == null) {
        break missingId;
      }

      id = R.id.rl_reset_password;
      RelativeLayout rlResetPassword = rootView.findViewById(R.id.rl_reset_password);
      if (rlResetPassword == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wx_unbind;
      RelativeLayout rlWxUnbind = rootView.findViewById(R.id.rl_wx_unbind);
      if (rlWxUnbind == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = rootView.findViewById(R.id.tv_logoff);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(R.id.tv_password);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the view passed to bind has a
      // different root type.
      return new DelegateSettingAccountSafeBinding((LinearLayout) rootView, ivBack, ivLogoffArrow,
          ivPasswordArrow, ivPhoneArrow, rlChangePhone, rlLogoff, rlResetPassword, rlTitle,
          rlWxUnbind, tvLogoff, tvPassword, tvPhone);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:id/entry name for the message and throws Resources.NotFoundException if the id has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
