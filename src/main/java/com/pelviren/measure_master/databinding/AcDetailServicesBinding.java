/*
 * Ties the ac_detail_services layout to fifteen typed child views: one image, four LinearLayout
 * groups and ten text views. inflate builds the view tree and passes it to bind. bind looks up
 * each view by id in alphabetical field order and throws at the first one missing, so an instance
 * always holds all fifteen. The root view must be a LinearLayout, since bind casts it. Each field
 * is final and assigned once in the private constructor.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Holds the views of ac_detail_services.
 */
public final class AcDetailServicesBinding implements ViewBinding {
  /**
   * Held apart from the child views and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDoerConfirmUnfinish;

  @NonNull
  public final LinearLayout llEditUnfinish;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRe;

  @NonNull
  public final TextView tvReConfirm;

  @NonNull
  public final TextView tvRePick;

  @NonNull
  public final TextView tvStartDo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnfinishDone;

  @NonNull
  public final TextView tvUnfinishEdit;

  /**
   * Private, so instances come only from bind. Parameters must stay in the same order as bind's
   * arguments.
   */
  private AcDetailServicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llAdmin, @NonNull LinearLayout llContainer, @NonNull LinearLayout llDoerConfirmUnfinish, @NonNull LinearLayout llEditUnfinish, @NonNull TextView tvAdd, @NonNull TextView tvConfirm, @NonNull TextView tvFinish, @NonNull TextView tvRe, @NonNull TextView tvReConfirm, @NonNull TextView tvRePick, @NonNull TextView tvStartDo, @NonNull TextView tvTitle, @NonNull TextView tvUnfinishDone, @NonNull TextView tvUnfinishEdit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAdmin = llAdmin;
    this.llContainer = llContainer;
    this.llDoerConfirmUnfinish = llDoerConfirmUnfinish;
    this.llEditUnfinish = llEditUnfinish;
    this.tvAdd = tvAdd;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
    this.tvRe = tvRe;
    this.tvReConfirm = tvReConfirm;
    this.tvRePick = tvRePick;
    this.tvStartDo = tvStartDo;
    this.tvTitle = tvTitle;
    this.tvUnfinishDone = tvUnfinishDone;
    this.tvUnfinishEdit = tvUnfinishEdit;
  }

  /**
   * Returns the very view given to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDetailServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDetailServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually afterwards. A true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.ac_detail_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDetailServicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the message below.
    int id;
    // Lookups go in alphabetical field order, and any miss breaks out to the throw below. For
    // example, with ll_admin and tv_re both absent, the search stops at ll_admin, and that is the
    // id reported.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches the root and all its descendants, so nested views are found at any
      // depth. With a duplicated id, the first match is bound.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = rootView.findViewById(id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_doer_confirm_unfinish;
      LinearLayout llDoerConfirmUnfinish = rootView.findViewById(id);
      if (llDoerConfirmUnfinish == null) {
        break missingId;
      }

      id = R.id.ll_edit_unfinish;
      LinearLayout llEditUnfinish = rootView.findViewById(id);
      if (llEditUnfinish == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_re;
      TextView tvRe = rootView.findViewById(id);
      if (tvRe == null) {
        break missingId;
      }

      id = R.id.tv_re_confirm;
      TextView tvReConfirm = rootView.findViewById(id);
      if (tvReConfirm == null) {
        break missingId;
      }

      id = R.id.tv_re_pick;
      TextView tvRePick = rootView.findViewById(id);
      if (tvRePick == null) {
        break missingId;
      }

      id = R.id.tv_start_do;
      TextView tvStartDo = rootView.findViewById(id);
      if (tvStartDo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_done;
      TextView tvUnfinishDone = rootView.findViewById(id);
      if (tvUnfinishDone == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_edit;
      TextView tvUnfinishEdit = rootView.findViewById(id);
      if (tvUnfinishEdit == null) {
        break missingId;
      }

      // Reached only when all fifteen views exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AcDetailServicesBinding((LinearLayout) rootView, ivBack, llAdmin, llContainer, llDoerConfirmUnfinish, llEditUnfinish, tvAdd, tvConfirm, tvFinish, tvRe, tvReConfirm, tvRePick, tvStartDo, tvTitle, tvUnfinishDone, tvUnfinishEdit);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
