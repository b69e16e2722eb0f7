/*
 * Binds the views of the layout R.layout.delegate_projectdetail_sendgood to typed final fields, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id and passes all of them to the
 * private constructor. bind can also be called directly on a root that is already inflated. A
 * binding is only created when every listed view is present, so callers can read the fields
 * without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateProjectdetailSendgoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RelativeLayout rlEmptyInstallLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final View view;

  private DelegateProjectdetailSendgoodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llList,
      @NonNull SmartRefreshLayout refreshHome, @NonNull RelativeLayout rlEmptyInstallLayout,
      @NonNull RelativeLayout rlTitle, @NonNull NestedScrollView scrollView, @NonNull TextView tvAdd,
      @NonNull TextView tvLog, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llList = llList;
    this.refreshHome = refreshHome;
    this.rlEmptyInstallLayout = rlEmptyInstallLayout;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvLog = tvLog;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectdetailSendgoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root have no container to
    // resolve against, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectdetailSendgoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root, which bind needs,
    // rather than the parent. Passing parent still lets it build layout parameters of the parent's
    // type.
    View root = inflater.inflate(R.layout.delegate_projectdetail_sendgood, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectdetailSendgoodBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is used in the error message.
    int id;
    // Each lookup sets id before it searches, so after a break id names the missing view. Lookups
    // run in field order and only the first missing view is reported; for example, with iv_back
    // and tv_log both absent, the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches the root and its descendants. Assigning to a typed local adds a
      // cast, so a view with this id but another class throws ClassCastException instead of the
      // missing-view error.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.refresh_home;
      SmartRefreshLayout refreshHome = rootView.findViewById(id);
      if (refreshHome == null) {
        break missingId;
      }

      id = R.id.rl_empty_install_layout;
      RelativeLayout rlEmptyInstallLayout = rootView.findViewById(id);
      if (rlEmptyInstallLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all twelve lookups have succeeded.
      return new DelegateProjectdetailSendgoodBinding((RelativeLayout) rootView, ivBack, ivEmpty,
          ivShare, llBottom, llList, refreshHome, rlEmptyInstallLayout, rlTitle, scrollView, tvAdd,
          tvLog, view);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
