/*
 * Holds typed references to the views of the delegate_home_child_project layout: a
 * SmartRefreshLayout root, a RecyclerView, a HorizontalScrollView and six TextViews. Both inflate
 * methods build the tree and hand it to bind, and bind can also wrap a tree that already exists.
 * bind looks up each child by id and stops at the first one that is absent, throwing for it, so
 * any binding it returns has every field set.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateHomeChildProjectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect2;

  @NonNull
  public final TextView tvSelect3;

  @NonNull
  public final TextView tvSelect4;

  @NonNull
  public final TextView tvSelect5;

  @NonNull
  public final TextView tvSelect6;

  private DelegateHomeChildProjectBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshHome, @NonNull RecyclerView rvList,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvSelect1,
      @NonNull TextView tvSelect2, @NonNull TextView tvSelect3, @NonNull TextView tvSelect4,
      @NonNull TextView tvSelect5, @NonNull TextView tvSelect6) {
    this.rootView = rootView;
    this.refreshHome = refreshHome;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvSelect4 = tvSelect4;
    this.tvSelect5 = tvSelect5;
    this.tvSelect6 = tvSelect6;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHomeChildProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHomeChildProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, so the parent supplies layout params but
    // attaching is left to the explicit addView below; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.delegate_home_child_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHomeChildProjectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    SmartRefreshLayout refreshHome = (SmartRefreshLayout) rootView;

    // The cast to SmartRefreshLayout above runs before any lookup, so a root of another type fails
    // with ClassCastException rather than with the missing-view message.
    int id;
    missingId: {
      id = R.id.rv_list;
      // findViewById searches the root and its descendants; a view found under this id but of
      // another type fails the cast with ClassCastException.
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_select1;
      TextView tvSelect1 = (TextView) rootView.findViewById(id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      TextView tvSelect2 = (TextView) rootView.findViewById(id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_select3;
      TextView tvSelect3 = (TextView) rootView.findViewById(id);
      if (tvSelect3 == null) {
        break missingId;
      }

      id = R.id.tv_select4;
      TextView tvSelect4 = (TextView) rootView.findViewById(id);
      if (tvSelect4 == null) {
        break missingId;
      }

      id = R.id.tv_select5;
      TextView tvSelect5 = (TextView) rootView.findViewById(id);
      if (tvSelect5 == null) {
        break missingId;
      }

      id = R.id.tv_select6;
      TextView tvSelect6 = (TextView) rootView.findViewById(id);
      if (tvSelect6 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new DelegateHomeChildProjectBinding((SmartRefreshLayout) rootView, refreshHome,
          rvList, scrollView, tvSelect1, tvSelect2, tvSelect3, tvSelect4, tvSelect5, tvSelect6);
    }
    // Resource names read "package:type/entry". A missing list gives "Missing required view with
    // ID: com.pelviren.measure_master:id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so when several views are absent only the first is named: with
    // rv_list and tv_select3 both missing, the message names rv_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
