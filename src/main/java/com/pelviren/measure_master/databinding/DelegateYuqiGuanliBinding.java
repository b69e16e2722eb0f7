/*
 * Holds typed references to the views of the delegate_yuqi_guanli layout, so callers need no
 * repeated lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind looks up twenty required child views by id in a fixed order and passes them all to
 * the private constructor. The first id it cannot find stops the lookups and raises an exception
 * naming that resource, so an instance exists only when every view is present and the root is a
 * RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateYuqiGuanliBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is reachable only through getRoot, which narrows the return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutWeiwan;

  @NonNull
  public final ConstraintLayout layoutYiwan;

  @NonNull
  public final LinearLayout rlBasicStatus;

  @NonNull
  public final LinearLayout rlTabLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvLead;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeiWan;

  @NonNull
  public final TextView tvYiWan;

  /**
   * tvYiWanLine, tvYiWeiLine and the view, view1 and view2 fields are typed as plain View, so only
   * View members are available on them without a cast.
   */
  @NonNull
  public final View tvYiWanLine;

  @NonNull
  public final TextView tvYiWanNum;

  @NonNull
  public final View tvYiWeiLine;

  @NonNull
  public final TextView tvYiWeiNum;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The constructor stores the references without checking them again.
   */
  private DelegateYuqiGuanliBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutWeiwan, @NonNull ConstraintLayout layoutYiwan,
      @NonNull LinearLayout rlBasicStatus, @NonNull LinearLayout rlTabLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvLead, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvWeiWan, @NonNull TextView tvYiWan, @NonNull View tvYiWanLine,
      @NonNull TextView tvYiWanNum, @NonNull View tvYiWeiLine, @NonNull TextView tvYiWeiNum,
      @NonNull View view, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutWeiwan = layoutWeiwan;
    this.layoutYiwan = layoutYiwan;
    this.rlBasicStatus = rlBasicStatus;
    this.rlTabLayout = rlTabLayout;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvLead = tvLead;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWeiWan = tvWeiWan;
    this.tvYiWan = tvYiWan;
    this.tvYiWanLine = tvYiWanLine;
    this.tvYiWanNum = tvYiWanNum;
    this.tvYiWeiLine = tvYiWeiLine;
    this.tvYiWeiNum = tvYiWeiNum;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes are not turned
   * into layout params.
   */
  @NonNull
  public static DelegateYuqiGuanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it.
   */
  @NonNull
  public static DelegateYuqiGuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always uses attachToRoot false. Passing parent still lets the inflater build layout params
    // for the root. With attachToRoot true, LayoutInflater would return parent instead of the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.delegate_yuqi_guanli, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attachToRoot true while keeping root in
      // hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. findViewById searches rootView and all its
   * descendants, so a matching view anywhere under the root counts as present.
   */
  @NonNull
  public static DelegateYuqiGuanliBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id of the lookup that
      // just failed.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_weiwan;
      ConstraintLayout layoutWeiwan = rootView.findViewById(id);
      if (layoutWeiwan == null) {
        break missingId;
      }

      id = R.id.layout_yiwan;
      ConstraintLayout layoutYiwan = rootView.findViewById(id);
      if (layoutYiwan == null) {
        break missingId;
      }

      id = R.id.rl_basic_status;
      LinearLayout rlBasicStatus = rootView.findViewById(id);
      if (rlBasicStatus == null) {
        break missingId;
      }

      id = R.id.rl_tab_layout;
      LinearLayout rlTabLayout = rootView.findViewById(id);
      if (rlTabLayout == null) {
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
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_lead;
      TextView tvLead = rootView.findViewById(id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wei_wan;
      TextView tvWeiWan = rootView.findViewById(id);
      if (tvWeiWan == null) {
        break missingId;
      }

      id = R.id.tv_yi_wan;
      TextView tvYiWan = rootView.findViewById(id);
      if (tvYiWan == null) {
        break missingId;
      }

      id = R.id.tv_yi_wan_line;
      View tvYiWanLine = rootView.findViewById(id);
      if (tvYiWanLine == null) {
        break missingId;
      }

      id = R.id.tv_yi_wan_num;
      TextView tvYiWanNum = rootView.findViewById(id);
      if (tvYiWanNum == null) {
        break missingId;
      }

      id = R.id.tv_yi_wei_line;
      View tvYiWeiLine = rootView.findViewById(id);
      if (tvYiWeiLine == null) {
        break missingId;
      }

      id = R.id.tv_yi_wei_num;
      TextView tvYiWeiNum = rootView.findViewById(id);
      if (tvYiWeiNum == null) {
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

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all twenty lookups have succeeded.
      return new DelegateYuqiGuanliBinding((RelativeLayout) rootView, ivBack, layoutWeiwan,
          layoutYiwan, rlBasicStatus, rlTabLayout, rlTitle, rvList, srl, tvLead, tvStatus, tvTime,
          tvWeiWan, tvYiWan, tvYiWanLine, tvYiWanNum, tvYiWeiLine, tvYiWeiNum, view, view1, view2);
    }
    // Reached only through a break. For example, if iv_back is found but layout_weiwan is not, id
    // still equals R.id.layout_weiwan. getResourceName then turns it into a package:id/entry name
    // that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
