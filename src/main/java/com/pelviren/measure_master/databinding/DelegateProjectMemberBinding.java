/*
 * Binds the delegate_project_member layout to typed final fields. inflate creates the tree, then
 * bind looks up nine required children by id. bind returns a binding only when all nine are
 * present, and otherwise throws an exception that names the first missing id. getRoot gives back
 * the RelativeLayout the layout starts with.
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

import com.pelviren.measure_master.R;

/**
 * Only bind can create instances, because the constructor is private; the fields never change
 * after construction.
 */
public final class DelegateProjectMemberBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a different top element throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectCancel;

  /**
   * Declared as LinearLayout, and bind casts the view found under rl_bottom to that type, so that
   * view must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the references unchanged; bind has already checked each one for null.
   */
  private DelegateProjectMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDelete, @NonNull ImageView ivBack, @NonNull LinearLayout llSelectCancel,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvAdd, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivBack = ivBack;
    this.llSelectCancel = llSelectCancel;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DelegateProjectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params; attaching stays false here and is handled just
    // below.
    View root = inflater.inflate(R.layout.delegate_project_member, parent, false);
    // When attaching is requested, parent must be non-null because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already-inflated tree and searches downward from rootView for each id.
   */
  @NonNull
  public static DelegateProjectMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The throw after this block is reached only by a break. Lookups go in a fixed order, so when
    // both iv_back and tv_add are absent, the reported id is iv_back.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_cancel;
      LinearLayout llSelectCancel = (LinearLayout) rootView.findViewById(id);
      if (llSelectCancel == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = (LinearLayout) rootView.findViewById(id);
      if (rlBottom == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all nine required views have been found.
      return new DelegateProjectMemberBinding((RelativeLayout) rootView, btnDelete, ivBack,
          llSelectCancel, rlBottom, rlTitle, rvList, tvAdd, tvDelete, tvTitle);
    }
    // getResourceName gives the readable package:type/entry name for the numeric id that failed,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
