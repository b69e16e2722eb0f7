/*
 * Binds the delegate_setting_third_bind layout into a LinearLayout root and five child views: two
 * ImageViews, two RelativeLayouts and a TextView. inflate creates and optionally attaches the
 * layout before calling bind. bind finds each child by id and throws on the first absent one.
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

public final class DelegateSettingThirdBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBindArrow;

  @NonNull
  public final RelativeLayout rlBind;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBind;

  /**
   * Two ImageView and two RelativeLayout parameters sit side by side, so the argument order in
   * bind decides which view each field gets.
   */
  private DelegateSettingThirdBindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBindArrow, @NonNull RelativeLayout rlBind,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBindArrow = ivBindArrow;
    this.rlBind = rlBind;
    this.rlTitle = rlTitle;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's root. Attachment, when asked for, follows
    // via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_setting_third_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingThirdBindBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bind_arrow;
      ImageView ivBindArrow = (ImageView) rootView.findViewById(id);
      if (ivBindArrow == null) {
        break missingId;
      }

      id = R.id.rl_bind;
      RelativeLayout rlBind = (RelativeLayout) rootView.findViewById(id);
      if (rlBind == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      // Reached only after all five lookups return views.
      return new DelegateSettingThirdBindBinding((LinearLayout) rootView, ivBack, ivBindArrow,
          rlBind, rlTitle, tvBind);
    }
    // Translates the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
