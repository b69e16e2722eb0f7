/*
 * Binds the delegate_setting_share layout, whose LinearLayout root holds three MyGridView grids,
 * an ImageView, a RelativeLayout and a TextView. Creation goes through inflate or directly through
 * bind. bind produces an instance only after all six child lookups succeed, and throws naming the
 * first missing one otherwise.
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
import com.pelviren.measure_master.activity.view.MyGridView;

public final class DelegateSettingShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three grids share the MyGridView type. Only the argument order in bind and the constructor
   * keeps duration, information and role from being swapped.
   */
  @NonNull
  public final MyGridView gridViewDuration;

  @NonNull
  public final MyGridView gridViewInformation;

  @NonNull
  public final MyGridView gridViewRole;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  private DelegateSettingShareBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gridViewDuration, @NonNull MyGridView gridViewInformation,
      @NonNull MyGridView gridViewRole, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.gridViewDuration = gridViewDuration;
    this.gridViewInformation = gridViewInformation;
    this.gridViewRole = gridViewRole;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own root even when parent is given,
    // while parent still informs the layout params.
    View root = inflater.inflate(R.layout.delegate_setting_share, parent, false);
    // addView needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. The first that returns null exits this block, and its id is the
    // only one reported, even if later ones are missing too.
    missingId: {
      // These three ids use a gridView_ prefix with a capital V, unlike the all-lowercase ids
      // further down.
      id = R.id.gridView_duration;
      MyGridView gridViewDuration = (MyGridView) rootView.findViewById(id);
      if (gridViewDuration == null) {
        break missingId;
      }

      id = R.id.gridView_information;
      MyGridView gridViewInformation = (MyGridView) rootView.findViewById(id);
      if (gridViewInformation == null) {
        break missingId;
      }

      id = R.id.gridView_role;
      MyGridView gridViewRole = (MyGridView) rootView.findViewById(id);
      if (gridViewRole == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new DelegateSettingShareBinding((LinearLayout) rootView, gridViewDuration,
          gridViewInformation, gridViewRole, ivBack, rlTitle, tvSave);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
