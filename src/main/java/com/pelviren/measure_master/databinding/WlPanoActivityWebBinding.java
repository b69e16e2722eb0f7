/*
 * Wraps the wl_pano_activity_web layout: a LinearLayout root containing another LinearLayout, an
 * ImageView, a RelativeLayout and two TextViews, all found by ID. Both inflate overloads inflate
 * the layout and pass it to bind, which returns the holder only when all five children exist and
 * otherwise throws naming the first missing one.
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

public final class WlPanoActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child found by ID, not the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvScreenPush;

  private WlPanoActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvClose,
      @NonNull TextView tvScreenPush) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvClose = tvClose;
    this.tvScreenPush = tvScreenPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlPanoActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlPanoActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still shapes layout params, and the
    // explicit addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wl_pano_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlPanoActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups in the order container, iv_back, rl_title, tv_close, tv_screen_push; if
    // rl_title and tv_close are both absent, id ends as R.id.rl_title because the block exits at
    // the first miss.
    missingId: {
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        id = R.id.rl_title;
        break missingId;
      }

      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        id = R.id.tv_close;
        break missingId;
      }

      TextView tvScreenPush = rootView.findViewById(R.id.tv_screen_push);
      if (tvScreenPush == null) {
        id = R.id.tv_screen_push;
        break missingId;
      }

      return new WlPanoActivityWebBinding((LinearLayout) rootView, container, ivBack, rlTitle,
          tvClose, tvScreenPush);
    }
    // The numeric ID is turned into its resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
