/*
 * Holds direct references to the child views of the delegate_business_new layout, including a
 * nested LayoutEmptyBusinessBinding for the included empty-state layout. Both inflate overloads
 * end in bind, and callers with an already inflated root can call bind directly. bind checks each
 * required id in a fixed order and builds the instance only when all of them are found. Otherwise
 * it throws an exception that names the first id that was missing.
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
 * Every public field is set once by the private constructor, and only bind calls that constructor
 * after all lookups have succeeded.
 */
public final class DelegateBusinessNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A binding rather than a view, so the included layout's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutEmptyBusinessBinding layoutEmpty;

  @NonNull
  public final LinearLayout llAddAttachment;

  @NonNull
  public final LinearLayout llAddBusiness;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvCompute;

  @NonNull
  public final TextView tvRale;

  @NonNull
  public final View view;

  /**
   * Private so that an instance always carries non-null references; bind is the only caller.
   */
  private DelegateBusinessNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LayoutEmptyBusinessBinding layoutEmpty, @NonNull LinearLayout llAddAttachment,
      @NonNull LinearLayout llAddBusiness, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llList, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout rlAddRead, @NonNull RelativeLayout rlBusiness,
      @NonNull RecyclerView rvList, @NonNull TextView tvAttachment, @NonNull TextView tvCompute,
      @NonNull TextView tvRale, @NonNull View view) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.llAddAttachment = llAddAttachment;
    this.llAddBusiness = llAddBusiness;
    this.llEmptyView = llEmptyView;
    this.llList = llList;
    this.refresh = refresh;
    this.rlAddRead = rlAddRead;
    this.rlBusiness = rlBusiness;
    this.rvList = rvList;
    this.tvAttachment = tvAttachment;
    this.tvCompute = tvCompute;
    this.tvRale = tvRale;
    this.view = view;
  }

  /**
   * Returns the LinearLayout that bind was given, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller owns placing the returned root into a hierarchy.
   */
  @NonNull
  public static DelegateBusinessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBusinessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflated root, not the parent, reaches bind; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.delegate_business_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBusinessNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out of this block with id set to the id that failed, and the code
    // after the block reports it; a full pass returns from inside.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its id is checked here; its children
      // are resolved by LayoutEmptyBusinessBinding.bind on the next step.
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything that bind throws surfaces before later ids
      // in this layout are checked.
      LayoutEmptyBusinessBinding binding_layoutEmpty = LayoutEmptyBusinessBinding.bind(layoutEmpty);

      id = R.id.ll_add_attachment;
      LinearLayout llAddAttachment = rootView.findViewById(id);
      if (llAddAttachment == null) {
        break missingId;
      }

      id = R.id.ll_add_business;
      LinearLayout llAddBusiness = rootView.findViewById(id);
      if (llAddBusiness == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The assignment casts the generic result of findViewById, so a view of another class throws
      // ClassCastException rather than being reported as missing.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      LinearLayout rlAddRead = rootView.findViewById(id);
      if (rlAddRead == null) {
        break missingId;
      }

      id = R.id.rl_business;
      RelativeLayout rlBusiness = rootView.findViewById(id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = rootView.findViewById(id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_compute;
      TextView tvCompute = rootView.findViewById(id);
      if (tvCompute == null) {
        break missingId;
      }

      id = R.id.tv_rale;
      TextView tvRale = rootView.findViewById(id);
      if (tvRale == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the root means this layout's top view must be a LinearLayout.
      return new DelegateBusinessNewBinding((LinearLayout) rootView, ivEmpty, binding_layoutEmpty,
          llAddAttachment, llAddBusiness, llEmptyView, llList, refresh, rlAddRead, rlBusiness,
          rvList, tvAttachment, tvCompute, tvRale, view);
    }
    // Resolves the failing id to its resource name so the exception names the view; for example, a
    // missing R.id.rv_list produces a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
