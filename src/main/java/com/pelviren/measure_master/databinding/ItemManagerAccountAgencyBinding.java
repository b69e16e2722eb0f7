/*
 * Binds one item_manager_account_agency layout, a RelativeLayout row with an operator button, an
 * image area and many text children, so code using it can fill the row through fields. inflate
 * reads the layout and passes its root to bind. bind resolves each child in field order and builds
 * the instance only when every lookup succeeds. A missing id ends the lookup and raises a
 * NullPointerException naming that id. The root itself is also exposed as rlAgency.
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

public final class ItemManagerAccountAgencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOperator;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout rlAgency;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvConnectName;

  /**
   * Bound to id tv_connet, a separate view from tv_connect_name above; the spelling must match the
   * layout id exactly.
   */
  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTag;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNumTag1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTry;

  /**
   * Private and called only from bind after every lookup succeeded, so no field is null. The
   * argument order must match the order bind passes them in, because many parameters share the
   * TextView type and a swap would still compile.
   */
  private ItemManagerAccountAgencyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOperator, @NonNull RelativeLayout rlAgency, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvAccountType, @NonNull TextView tvConnectName, @NonNull TextView tvConnet,
      @NonNull TextView tvDate, @NonNull TextView tvDateTag, @NonNull TextView tvImage,
      @NonNull TextView tvName, @NonNull TextView tvNum1, @NonNull TextView tvNumTag1,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle, @NonNull TextView tvState,
      @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.btnOperator = btnOperator;
    this.rlAgency = rlAgency;
    this.rlImage = rlImage;
    this.tvAccountType = tvAccountType;
    this.tvConnectName = tvConnectName;
    this.tvConnet = tvConnet;
    this.tvDate = tvDate;
    this.tvDateTag = tvDateTag;
    this.tvImage = tvImage;
    this.tvName = tvName;
    this.tvNum1 = tvNum1;
    this.tvNumTag1 = tvNumTag1;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvState = tvState;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerAccountAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerAccountAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent supplying layout params; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_manager_account_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerAccountAgencyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores its id before searching, so a break leaves the failing id for the message
    // below; with several children absent, the earliest in this order is named.
    missingId: {
      id = R.id.btn_operator;
      Button btnOperator = (Button) rootView.findViewById(id);
      if (btnOperator == null) {
        break missingId;
      }

      // No lookup and so no null check; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlAgency = (RelativeLayout) rootView;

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

      id = R.id.tv_connect_name;
      TextView tvConnectName = (TextView) rootView.findViewById(id);
      if (tvConnectName == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = (TextView) rootView.findViewById(id);
      if (tvConnet == null) {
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

      id = R.id.tv_num1;
      TextView tvNum1 = (TextView) rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_tag1;
      TextView tvNumTag1 = (TextView) rootView.findViewById(id);
      if (tvNumTag1 == null) {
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

      id = R.id.tv_try;
      TextView tvTry = (TextView) rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      // rootView and rlAgency are the same object, passed once as the root and once as a field.
      return new ItemManagerAccountAgencyBinding((RelativeLayout) rootView, btnOperator, rlAgency,
          rlImage, tvAccountType, tvConnectName, tvConnet, tvDate, tvDateTag, tvImage, tvName,
          tvNum1, tvNumTag1, tvPhone, tvPhoneTitle, tvState, tvTry);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
