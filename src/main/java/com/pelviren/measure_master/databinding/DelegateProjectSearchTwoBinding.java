/*
 * Binds the views of the delegate_project_search_two layout to typed fields. The pull-to-refresh
 * container here is the third-party SmartRefreshLayout. Both inflate overloads end in bind, which
 * finds fifteen child views by ID and only then constructs the holder. If one is absent, bind
 * throws a NullPointerException with that ID's resource name instead of returning a partly filled
 * object. getRoot exposes the layout's top LinearLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DelegateProjectSearchTwoBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final LinearLayout llAllDate;

  @NonNull
  public final LinearLayout llAllState;

  @NonNull
  public final LinearLayout llSearchState;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAllDate;

  @NonNull
  public final TextView tvAllState;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after every
   * lookup is non-null.
   */
  private DelegateProjectSearchTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivDelete, @NonNull ImageView ivSearchTag,
      @NonNull LinearLayout llAllDate, @NonNull LinearLayout llAllState,
      @NonNull LinearLayout llSearchState, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvAllDate, @NonNull TextView tvAllState,
      @NonNull TextView tvCancel, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivSearchTag = ivSearchTag;
    this.llAllDate = llAllDate;
    this.llAllState = llAllState;
    this.llSearchState = llSearchState;
    this.llTitle = llTitle;
    this.rlSearch = rlSearch;
    this.rlTip = rlTip;
    this.rvList = rvList;
    this.srl = srl;
    this.tvAllDate = tvAllDate;
    this.tvAllState = tvAllState;
    this.tvCancel = tvCancel;
    this.tvSize = tvSize;
  }

  /**
   * Hands back the stored root, typed as LinearLayout rather than the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent.
   */
  @NonNull
  public static DelegateProjectSearchTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectSearchTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done manually below. With attaching, inflate would return
    // the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.delegate_project_search_two, parent, false);
    // Callers passing true must supply a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up in declaration order, et_search first and tv_size last. Lookup stops
   * at the first null, so only the earliest missing ID is reported.
   */
  @NonNull
  public static DelegateProjectSearchTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID kept in id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.ll_all_date;
      LinearLayout llAllDate = rootView.findViewById(id);
      if (llAllDate == null) {
        break missingId;
      }

      id = R.id.ll_all_state;
      LinearLayout llAllState = rootView.findViewById(id);
      if (llAllState == null) {
        break missingId;
      }

      id = R.id.ll_search_state;
      LinearLayout llSearchState = rootView.findViewById(id);
      if (llSearchState == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The view under R.id.srl must be a SmartRefreshLayout here, not the SwipeRefreshLayout the
      // other search layout uses.
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_all_date;
      TextView tvAllDate = rootView.findViewById(id);
      if (tvAllDate == null) {
        break missingId;
      }

      id = R.id.tv_all_state;
      TextView tvAllState = rootView.findViewById(id);
      if (tvAllState == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // Only reached once all fifteen views were found. The cast requires rootView to be a
      // LinearLayout, or it throws ClassCastException.
      return new DelegateProjectSearchTwoBinding((LinearLayout) rootView, etSearch, ivDelete,
          ivSearchTag, llAllDate, llAllState, llSearchState, llTitle, rlSearch, rlTip, rvList, srl,
          tvAllDate, tvAllState, tvCancel, tvSize);
    }
    // id still holds the ID that failed. For example, if tv_cancel is missing after thirteen
    // successful lookups, the message ends with the resource name of R.id.tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
