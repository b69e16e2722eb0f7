/*
 * Wraps the delegate_buy_car layout in an object holding a typed reference to each of its 14 id'd
 * views under a RelativeLayout root. Both inflate methods load the layout and pass its root to
 * bind, which checks the ids one by one and, only if all are present, calls the private
 * constructor. The first id that is missing stops bind with a NullPointerException naming it.
 * Fields are final and set once, so each instance stays tied to one view tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateBuyCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RadioButton, so the layout must put a RadioButton or subclass under check_box; any
   * other class makes bind throw ClassCastException.
   */
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final LinearLayout rlBasicStatus;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as the SmartRefreshLayout class from the com.scwang refresh library, so the view under
   * srl must be of that class.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvChangeState;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBot;

  /**
   * Arguments arrive from bind in field order; the five View-typed ones at the end, starting with
   * view, are easy to swap unnoticed.
   */
  private DelegateBuyCarBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton checkBox,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearchTag, @NonNull LinearLayout rlBasicStatus,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvChangeState, @NonNull View view, @NonNull View view1,
      @NonNull View viewBot) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSearchTag = ivSearchTag;
    this.rlBasicStatus = rlBasicStatus;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvChangeState = tvChangeState;
    this.view = view;
    this.view1 = view1;
    this.viewBot = viewBot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateBuyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBuyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; a parent is still used for its layout params.
    View root = inflater.inflate(R.layout.delegate_buy_car, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBuyCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup leaves this block with id set to the failing id; only a full run reaches the
    // return inside it.
    missingId: {
      id = R.id.check_box;
      RadioButton checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.rl_basic_status;
      LinearLayout rlBasicStatus = rootView.findViewById(id);
      if (rlBasicStatus == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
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

      id = R.id.tv_change_state;
      TextView tvChangeState = rootView.findViewById(id);
      if (tvChangeState == null) {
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

      id = R.id.viewBot;
      View viewBot = rootView.findViewById(id);
      if (viewBot == null) {
        break missingId;
      }

      // The cast comes after all 14 lookups, so a missing id is always reported ahead of a wrong
      // root type.
      return new DelegateBuyCarBinding((RelativeLayout) rootView, checkBox, etSearch, ivBack,
          ivDelete, ivSearchTag, rlBasicStatus, rlSearch, rlTitle, rvList, srl, tvChangeState, view,
          view1, viewBot);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
