/*
 * Binds the views of the delegate_detail_proposal_list layout to typed final fields, so callers
 * can reach them without repeated lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind also works directly on a root that is already inflated: it looks up nine
 * required child views by id, then builds the binding through the private constructor. A binding
 * is returned only when every lookup succeeds, so no public field is null after construction, and
 * getRoot returns the same root that was given to bind.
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

public final class DelegateDetailProposalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * Typed as the SmartRefreshLayout class from the refresh library, so the element under
   * R.id.refresh must be that widget or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after all nine views have been found.
   */
  private DelegateDetailProposalListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmptyView,
      @NonNull SmartRefreshLayout refresh, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llEmptyView = llEmptyView;
    this.refresh = refresh;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailProposalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailProposalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and attachment is done by hand below, so bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.delegate_detail_proposal_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailProposalListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the id
    // that failed. For example, if iv_add and iv_back are found but iv_empty is not, id equals
    // R.id.iv_empty and the message names that resource.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new DelegateDetailProposalListBinding((LinearLayout) rootView, ivAdd, ivBack,
          ivEmpty, llEmptyView, refresh, rlTitle, rvList, tvName, view);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
