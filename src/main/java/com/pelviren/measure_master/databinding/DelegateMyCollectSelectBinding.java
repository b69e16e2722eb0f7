/*
 * Holds typed references to the views of the delegate_my_collect_select layout. It has the same
 * structure as the collect binding plus a save TextView, which makes seven required children. The
 * inflate methods create the tree and hand its root to bind. bind checks each child in order, and
 * it either builds the object or throws with the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateMyCollectSelectBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * bind calls this only after all seven lookups return non-null, so the non-null annotations on
   * the fields hold for every instance.
   */
  private DelegateMyCollectSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataRc, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull TextView save, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.save = save;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMyCollectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMyCollectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced off, the inflater returns the layout root itself while still taking
    // layout parameters from parent; the attach flag is handled by hand next, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_my_collect_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMyCollectSelectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // If save is missing, for example, the lookups for data_rc, iv_back and rl_title succeed, then
    // id holds R.id.save and the break skips to the throw below.
    missingId: {
      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root class throws ClassCastException here.
      return new DelegateMyCollectSelectBinding((RelativeLayout) rootView, dataRc, ivBack, rlTitle,
          save, smartRefreshLayout, tvTitle, view);
    }
    // The name comes from the root's resources, for the ID the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
