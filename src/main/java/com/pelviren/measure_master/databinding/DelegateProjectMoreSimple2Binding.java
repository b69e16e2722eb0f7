/*
 * Binds the delegate_project_more_simple2 layout to typed final fields, including a
 * SmartRefreshLayout from the scwang refresh library. inflate builds the tree and passes it to
 * bind, which looks up eight required children by id. bind constructs the binding only when all
 * eight are found, and otherwise throws an exception that names the first id missing. getRoot
 * returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

/**
 * The private constructor can only be reached through bind, and every field is assigned once,
 * there.
 */
public final class DelegateProjectMoreSimple2Binding implements ViewBinding {
  /**
   * bind casts this root to LinearLayout, so a layout with another top element type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlProjectList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Its id is srl; the cast in bind requires that view to be a SmartRefreshLayout or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvProjectCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; null checks happen in bind before this call.
   */
  private DelegateProjectMoreSimple2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlProjectList, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvProjectCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rlProjectList = rlProjectList;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvProjectCount = tvProjectCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static DelegateProjectMoreSimple2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectMoreSimple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params fitted to that parent without adding the root
    // to it yet.
    View root = inflater.inflate(R.layout.delegate_project_more_simple2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout and finds each child by searching down from
   * rootView.
   */
  @NonNull
  public static DelegateProjectMoreSimple2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving by break is the only route to the throw below. The order is fixed, so if iv_search
    // and srl are both missing, iv_search is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_project_list;
      RelativeLayout rlProjectList = (RelativeLayout) rootView.findViewById(id);
      if (rlProjectList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = (TextView) rootView.findViewById(id);
      if (tvProjectCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new DelegateProjectMoreSimple2Binding((LinearLayout) rootView, ivBack, ivSearch,
          rlProjectList, rlTitle, rvList, srl, tvProjectCount, tvTitle);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
