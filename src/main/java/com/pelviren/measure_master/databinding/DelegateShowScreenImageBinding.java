/*
 * Binds the delegate_show_screen_image layout, a LinearLayout tree, to seven children: a back
 * ImageView, a bottom LinearLayout, a VrPanoramaView from the Google VR SDK, a title
 * RelativeLayout and three TextViews. inflate produces the tree, and bind resolves each id in
 * order, throwing on the first one that is missing. The constructor only stores the results. The
 * shown code holds the VrPanoramaView but calls no method on it, so loading content and managing
 * its rendering are left to callers.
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

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.pelviren.measure_master.R;

public final class DelegateShowScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomOper;

  /**
   * The field keeps the m prefix of its id, mVrPanoramaView, which bind looks up exactly as
   * written. The view found there must be a VrPanoramaView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final VrPanoramaView mVrPanoramaView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSave;

  private DelegateShowScreenImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomOper, @NonNull VrPanoramaView mVrPanoramaView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAgain, @NonNull TextView tvPush,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBottomOper = llBottomOper;
    this.mVrPanoramaView = mVrPanoramaView;
    this.rlTitle = rlTitle;
    this.tvAgain = tvAgain;
    this.tvPush = tvPush;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateShowScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added manually. With attachToParent
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DelegateShowScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_show_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateShowScreenImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent id. For example, if tv_again is missing, tv_push and
    // tv_save are never looked up, and the message names tv_again.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_oper;
      LinearLayout llBottomOper = rootView.findViewById(id);
      if (llBottomOper == null) {
        break missingId;
      }

      id = R.id.mVrPanoramaView;
      VrPanoramaView mVrPanoramaView = rootView.findViewById(id);
      if (mVrPanoramaView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. A root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new DelegateShowScreenImageBinding((LinearLayout) rootView, ivBack, llBottomOper,
          mVrPanoramaView, rlTitle, tvAgain, tvPush, tvSave);
    }
    // getResourceName returns package:type/entry, so a missing tv_save yields a message ending in
    // id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
