/*
 * Connects the views of the delegate_person_board_product layout to typed fields, so callers can
 * reach each widget without repeated lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by ID and stops at the first one that is
 * absent. Only when every lookup succeeds does it create the binding through the private
 * constructor. The root LinearLayout serves as both getRoot's result and llWhole, and instances
 * hold nothing but view references.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class DelegatePersonBoardProductBinding implements ViewBinding {
  /**
   * Same object as llWhole; both come from the single root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llWhole;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewTop;

  /**
   * Private, so a binding can only come from bind after every required view was found non-null.
   */
  private DelegatePersonBoardProductBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFilter, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llDate, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llWhole, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshHome, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvDate, @NonNull TextView tvMonth, @NonNull TextView tvTotal,
      @NonNull TextView tvYear, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivFilter = ivFilter;
    this.llDate = llDate;
    this.llSelect = llSelect;
    this.llWhole = llWhole;
    this.recyclerView = recyclerView;
    this.refreshHome = refreshHome;
    this.rlTitle = rlTitle;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePersonBoardProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_* attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonBoardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and uses parent only to build layout params; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_person_board_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, because the inflate call returns the
    // layout root rather than the parent.
    return bind(root);
  }

  @NonNull
  public static DelegatePersonBoardProductBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Any break leaves this block, skips the return, and falls through to the exception below.
    missingId: {
      id = R.id.cb_filter;
      CheckBox cbFilter = (CheckBox) rootView.findViewById(id);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      // Not looked up by ID: llWhole is the root itself, so a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout llWhole = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_home;
      SmartRefreshLayout refreshHome = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshHome == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_top;
      // No cast is needed, since the field is typed as a plain View.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all fourteen looked-up views are non-null.
      return new DelegatePersonBoardProductBinding((LinearLayout) rootView, cbFilter, ivBack,
          ivDelete, ivFilter, llDate, llSelect, llWhole, recyclerView, refreshHome, rlTitle,
          tvDate, tvMonth, tvTotal, tvYear, viewTop);
    }
    // Converts the numeric ID to its full resource name, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_total is absent, every lookup through tv_month succeeds, id still holds
    // R.id.tv_total, and the message reports that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
