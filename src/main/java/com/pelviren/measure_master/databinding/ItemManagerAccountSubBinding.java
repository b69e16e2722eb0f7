/*
 * Binds the item_manager_account_sub layout, whose root is a LinearLayout, to typed fields for its
 * ten child views. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each child by ID and passes them, with the root, to the private constructor. The resulting
 * object holds only final references, so a caller keeps it with the row view and reaches the
 * children through its fields instead of repeating lookups. Any missing child stops binding with a
 * NullPointerException that names that ID.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemManagerAccountSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperator;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTag;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so each field is
   * set once and holds a non-null view afterwards.
   */
  private ItemManagerAccountSubBinding(@NonNull LinearLayout rootView, @NonNull Button btnOperator,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvAccountType, @NonNull TextView tvDate,
      @NonNull TextView tvDateTag, @NonNull TextView tvImage, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnOperator = btnOperator;
    this.rlImage = rlImage;
    this.tvAccountType = tvAccountType;
    this.tvDate = tvDate;
    this.tvDateTag = tvDateTag;
    this.tvImage = tvImage;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerAccountSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerAccountSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. attachToRoot
    // stays false because inflate would otherwise return the parent, while bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_manager_account_sub, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerAccountSubBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order. For example, if btn_operator, rl_image and tv_account_type are
      // found but tv_date is not, id still holds R.id.tv_date when the block is left, and the
      // later views are never searched.
      id = R.id.btn_operator;
      Button btnOperator = (Button) rootView.findViewById(id);
      if (btnOperator == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = (TextView) rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_tag;
      TextView tvDateTag = (TextView) rootView.findViewById(id);
      if (tvDateTag == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) rootView.findViewById(id);
      if (tvImage == null) {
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

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemManagerAccountSubBinding((LinearLayout) rootView, btnOperator, rlImage,
          tvAccountType, tvDate, tvDateTag, tvImage, tvName, tvPhone, tvPhoneTitle, tvState);
    }
    // Reached only through a break. id is the ID of the lookup that returned null, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
