/*
 * Binds a customer-info row: a LinearLayout root holding a head image and six text views for
 * source, intended product, name, operation, phone and time. Both inflate overloads go through
 * bind. bind looks up every ID in a fixed order and returns the binding only if all are present;
 * otherwise it throws, naming the first missing ID. getRoot returns the LinearLayout passed to the
 * private constructor.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemCusInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvComeFrom;

  @NonNull
  public final TextView tvIntentProduct;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all views verified. Six of the parameters are
   * TextViews, so their order has to match the field assignments.
   */
  private ItemCusInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvComeFrom, @NonNull TextView tvIntentProduct, @NonNull TextView tvName,
      @NonNull TextView tvOperate, @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvComeFrom = tvComeFrom;
    this.tvIntentProduct = tvIntentProduct;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params. It also
    // keeps the returned view the row itself, which bind needs.
    View root = inflater.inflate(R.layout.item_cus_info, parent, false);
    if (attachToParent) {
      // Called only on request, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCusInfoBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    missingId: {
      // Checked first, so if iv_head is missing it is reported even when text views are missing
      // too.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      TextView tvComeFrom = rootView.findViewById(id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_intent_product;
      TextView tvIntentProduct = rootView.findViewById(id);
      if (tvIntentProduct == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemCusInfoBinding((LinearLayout) rootView, ivHead, tvComeFrom, tvIntentProduct,
          tvName, tvOperate, tvPhone, tvTime);
    }
    // id still holds the ID assigned just before the break. A missing tv_operate, for instance,
    // produces a message ending with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
