/*
 * Gives typed access to the views of the ac_list_goods layout. Both inflate overloads inflate the
 * layout and then hand its root to bind(), which looks up each required view by id in declaration
 * order. bind() builds the holder only when every view is found; otherwise it throws with the
 * resource name of the first id that was not found.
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
 * Holds the views of ac_list_goods.
 */
public final class AcListGoodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); bind() casts the view it receives to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddGoods;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind(), which passes every view only after checking it is
   * not null.
   */
  private AcListGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAdd, @NonNull TextView tvAddGoods, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlEmpty = rlEmpty;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvAddGoods = tvAddGoods;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout gets no parent layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate() return the layout's own root rather than
    // the parent, which is what bind() needs; adding to the parent is done by hand just after.
    View root = inflater.inflate(R.layout.ac_list_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcListGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the message below.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_goods;
      TextView tvAddGoods = rootView.findViewById(id);
      if (tvAddGoods == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new AcListGoodsBinding((LinearLayout) rootView, ivBack, rlEmpty, rvList, smartRefreshLayout, tvAdd, tvAddGoods, tvLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
