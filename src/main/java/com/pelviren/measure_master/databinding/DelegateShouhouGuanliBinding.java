/*
 * Binds the delegate_shouhou_guanli layout, rooted in a RelativeLayout, to nine child references.
 * These include a RecyclerView and a SmartRefreshLayout from the SmartRefresh library. inflate
 * builds the tree, and bind resolves each id in turn, throwing with the name of the first one that
 * is missing. The private constructor copies the results into final fields. None of the shown code
 * configures the list, the refresh layout or any other view; callers reach them through rvList and
 * srl.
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

public final class DelegateShouhouGuanliBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout. Code that expects another layout class here must change this field, the
   * constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout rlBasicStatus;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvLead;

  /**
   * view, view1 and view2 are resolved from the ids view, view1 and view2. They expose only View
   * methods unless callers cast them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DelegateShouhouGuanliBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout rlBasicStatus,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvLead, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlBasicStatus = rlBasicStatus;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvLead = tvLead;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateShouhouGuanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done manually. With attachToParent
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DelegateShouhouGuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_shouhou_guanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateShouhouGuanliBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first absent id. For example, if rv_list is missing, srl, tv_lead
    // and the three view ids are never looked up, and the message names rv_list.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_basic_status;
      LinearLayout rlBasicStatus = rootView.findViewById(id);
      if (rlBasicStatus == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      // The generic result is cast to SmartRefreshLayout on assignment. A view of another class
      // under srl throws ClassCastException here instead of being reported as missing.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_lead;
      TextView tvLead = rootView.findViewById(id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups succeed. Any other root
      // type fails here with ClassCastException.
      return new DelegateShouhouGuanliBinding((RelativeLayout) rootView, ivBack, rlBasicStatus,
          rlTitle, rvList, srl, tvLead, view, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
