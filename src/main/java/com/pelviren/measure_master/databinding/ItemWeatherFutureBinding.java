/*
 * Gives typed access to the four child views of the item_weather_future layout. inflate builds the
 * view tree and hands its root to bind. bind finds each child by id in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first id with no view.
 * All references are final and non-null once built.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemWeatherFutureBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to RelativeLayout by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFuture2Tag2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFutute2Tag3;

  @NonNull
  public final TextView tvFutute2Tag4;

  private ItemWeatherFutureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFuture2Tag2, @NonNull TextView tvDate, @NonNull TextView tvFutute2Tag3,
      @NonNull TextView tvFutute2Tag4) {
    this.rootView = rootView;
    this.ivFuture2Tag2 = ivFuture2Tag2;
    this.tvDate = tvDate;
    this.tvFutute2Tag3 = tvFutute2Tag3;
    this.tvFutute2Tag4 = tvFutute2Tag4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's root rather than the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.item_weather_future, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the top element of rootView to be a RelativeLayout and all four ids to be found under
   * it.
   */
  @NonNull
  public static ItemWeatherFutureBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_future_2_tag2;
      ImageView ivFuture2Tag2 = rootView.findViewById(id);
      if (ivFuture2Tag2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_futute_2_tag3;
      TextView tvFutute2Tag3 = rootView.findViewById(id);
      if (tvFutute2Tag3 == null) {
        break missingId;
      }

      id = R.id.tv_futute_2_tag4;
      TextView tvFutute2Tag4 = rootView.findViewById(id);
      if (tvFutute2Tag4 == null) {
        break missingId;
      }

      // Reached only when none of the four lookups came back null.
      return new ItemWeatherFutureBinding((RelativeLayout) rootView, ivFuture2Tag2, tvDate,
          tvFutute2Tag3, tvFutute2Tag4);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
