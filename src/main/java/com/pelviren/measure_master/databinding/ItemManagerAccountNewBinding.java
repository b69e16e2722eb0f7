/*
 * Binds one item_manager_account_new layout, a RelativeLayout row with an operator button, a round
 * avatar image from the hdodenhof CircleImageView library and four labels. inflate reads the
 * layout and passes its root to bind. bind resolves each child by id in order and constructs the
 * binding only when all are found. The first id that is not found is named in a
 * NullPointerException.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemManagerAccountNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOperator;

  /**
   * Typed as CircleImageView; bind's cast throws ClassCastException if the iv_avatar element is a
   * different view class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Private and reached only from bind once every lookup has succeeded, so every field is
   * non-null; the TextView arguments must stay in the order bind passes them.
   */
  private ItemManagerAccountNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOperator, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvAccountType, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.btnOperator = btnOperator;
    this.ivAvatar = ivAvatar;
    this.tvAccountType = tvAccountType;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent only supplying layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_manager_account_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerAccountNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each search so that, after a break, it identifies the child that was
    // absent.
    missingId: {
      id = R.id.btn_operator;
      Button btnOperator = (Button) rootView.findViewById(id);
      if (btnOperator == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = (TextView) rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = (TextView) rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ItemManagerAccountNewBinding((RelativeLayout) rootView, btnOperator, ivAvatar,
          tvAccountType, tvName, tvPhone, tvPhoneTitle);
    }
    // Only reached through a break from the lookup block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
