/*
 * Binds the item_find_service layout to typed fields. Six descendants, an ImageView and five
 * TextViews, are found by id. The ConstraintLayout root is exposed as layoutFindService as well as
 * through getRoot(). inflate builds the view tree and hands it to bind, which performs the lookups
 * in a fixed order and builds the binding only when none returns null; otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemFindServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutFindService;

  @NonNull
  public final TextView tvFindCity;

  @NonNull
  public final TextView tvFindPrice;

  @NonNull
  public final TextView tvFindPriceT;

  @NonNull
  public final TextView tvFindTime;

  @NonNull
  public final TextView tvFindTitle;

  @NonNull
  public final TextView tvFindType;

  private ItemFindServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutFindService, @NonNull TextView tvFindCity,
      @NonNull TextView tvFindPrice, @NonNull TextView tvFindPriceT, @NonNull TextView tvFindTime,
      @NonNull TextView tvFindTitle, @NonNull TextView tvFindType) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.layoutFindService = layoutFindService;
    this.tvFindCity = tvFindCity;
    this.tvFindPrice = tvFindPrice;
    this.tvFindPriceT = tvFindPriceT;
    this.tvFindTime = tvFindTime;
    this.tvFindTitle = tvFindTitle;
    this.tvFindType = tvFindType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the root has no parent supplying layout parameters.
   */
  @NonNull
  public static ItemFindServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_find_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is iv_right, then the root cast, then tv_find_city through tv_find_type; for
    // example, with tv_find_price and tv_find_time both absent, the message names only
    // tv_find_price.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root serves as layoutFindService with no lookup and no null check, so this step cannot
      // break out; it throws ClassCastException if the root is not a ConstraintLayout, after
      // iv_right has already been found.
      ConstraintLayout layoutFindService = (ConstraintLayout) rootView;

      id = R.id.tv_find_city;
      TextView tvFindCity = rootView.findViewById(id);
      if (tvFindCity == null) {
        break missingId;
      }

      id = R.id.tv_find_price;
      TextView tvFindPrice = rootView.findViewById(id);
      if (tvFindPrice == null) {
        break missingId;
      }

      id = R.id.tv_find_price_t;
      TextView tvFindPriceT = rootView.findViewById(id);
      if (tvFindPriceT == null) {
        break missingId;
      }

      id = R.id.tv_find_time;
      TextView tvFindTime = rootView.findViewById(id);
      if (tvFindTime == null) {
        break missingId;
      }

      id = R.id.tv_find_title;
      TextView tvFindTitle = rootView.findViewById(id);
      if (tvFindTitle == null) {
        break missingId;
      }

      id = R.id.tv_find_type;
      TextView tvFindType = rootView.findViewById(id);
      if (tvFindType == null) {
        break missingId;
      }

      // rootView and layoutFindService end up referring to the same view.
      return new ItemFindServiceBinding((ConstraintLayout) rootView, ivRight, layoutFindService,
          tvFindCity, tvFindPrice, tvFindPriceT, tvFindTime, tvFindTitle, tvFindType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
