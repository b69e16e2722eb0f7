/*
 * Binds the item_person_shop_order layout, four RelativeLayouts and four TextViews inside a
 * RelativeLayout root. inflate inflates that layout and passes the root to bind, and bind can also
 * be given a root inflated by other code. bind resolves rl_entity, rl_image, rl_left and rl_phone,
 * then tv_connect, tv_image, tv_phone and tv_project_name, one at a time, and builds the binding
 * only when all eight are found. A failed lookup exits the labeled block at once, so the exception
 * reports that id and later ids go unchecked.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemPersonShopOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEntity;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Arguments are stored as given; because several parameters share a type, their order here and
   * in bind must stay aligned, or views end up in the wrong fields.
   */
  private ItemPersonShopOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEntity, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlPhone, @NonNull TextView tvConnect,
      @NonNull TextView tvImage, @NonNull TextView tvPhone, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.rlEntity = rlEntity;
    this.rlImage = rlImage;
    this.rlLeft = rlLeft;
    this.rlPhone = rlPhone;
    this.tvConnect = tvConnect;
    this.tvImage = tvImage;
    this.tvPhone = tvPhone;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the root's layout parameters, and the item root is
    // returned rather than the parent.
    View root = inflater.inflate(R.layout.item_person_shop_order, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonShopOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // For example, if tv_phone is absent, the first six lookups pass, id is set to
      // R.id.tv_phone, the lookup returns null and the message names tv_phone.
      id = R.id.rl_entity;
      RelativeLayout rlEntity = (RelativeLayout) rootView.findViewById(id);
      if (rlEntity == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = (TextView) rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // All eight children are non-null here; the root must also be a RelativeLayout, or the cast
      // throws.
      return new ItemPersonShopOrderBinding((RelativeLayout) rootView, rlEntity, rlImage, rlLeft,
          rlPhone, tvConnect, tvImage, tvPhone, tvProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
