/*
 * Binds the views of the delegate_project_detail layout to final, typed fields under a
 * RelativeLayout root. These cover a coordinator, an app bar with a collapsing toolbar, nested and
 * horizontal scroll views, a SmartRefreshLayout and a long row of TextViews. Both inflate methods
 * end in bind, which looks up 41 views by ID in a fixed order and throws on the first one that is
 * missing. The field rlBusiness is not looked up but taken from the root, so the binding holds 42
 * views while checking only 41. The private constructor receives each view as a separate argument
 * and stores it once.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateProjectDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final TextView idNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RelativeLayout rlAddDetail;

  @NonNull
  public final LinearLayout rlAddMenu;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final LinearLayout rlButtom1;

  @NonNull
  public final RelativeLayout rlGenerateScheme;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout sendCc;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAddCommit;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvDesign;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGenerateScheme;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvImageCao;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvMore1;

  @NonNull
  public final TextView tvOperateDetail;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPatrol;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvProposal;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvServiceafter;

  @NonNull
  public final TextView tvSignConfirm;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final View view;

  /**
   * Takes 43 arguments whose order must match the call at the end of bind; most of them are
   * TextViews, so swapping two of them still compiles but leaves each field pointing at the other
   * view.
   */
  private DelegateProjectDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapse,
      @NonNull CoordinatorLayout coordinator, @NonNull HorizontalScrollView hs,
      @NonNull TextView idNum, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LinearLayout llList, @NonNull RelativeLayout rlAddDetail,
      @NonNull LinearLayout rlAddMenu, @NonNull RelativeLayout rlBusiness,
      @NonNull RelativeLayout rlButtom, @NonNull LinearLayout rlButtom1,
      @NonNull RelativeLayout rlGenerateScheme, @NonNull RelativeLayout rlTitle,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout sendCc,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvAdd, @NonNull TextView tvAdd1,
      @NonNull TextView tvAddCommit, @NonNull TextView tvAgreement, @NonNull TextView tvBook,
      @NonNull TextView tvBusiness, @NonNull TextView tvDesign, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvGenerateScheme, @NonNull TextView tvImage,
      @NonNull TextView tvImageCao, @NonNull TextView tvInstall, @NonNull TextView tvMore1,
      @NonNull TextView tvOperateDetail, @NonNull TextView tvOrder, @NonNull TextView tvPatrol,
      @NonNull TextView tvPay, @NonNull TextView tvProposal, @NonNull TextView tvSend,
      @NonNull TextView tvServiceafter, @NonNull TextView tvSignConfirm, @NonNull TextView tvSum,
      @NonNull View view) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapse = collapse;
    this.coordinator = coordinator;
    this.hs = hs;
    this.idNum = idNum;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llList = llList;
    this.rlAddDetail = rlAddDetail;
    this.rlAddMenu = rlAddMenu;
    this.rlBusiness = rlBusiness;
    this.rlButtom = rlButtom;
    this.rlButtom1 = rlButtom1;
    this.rlGenerateScheme = rlGenerateScheme;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.sendCc = sendCc;
    this.srl = srl;
    this.tvAdd = tvAdd;
    this.tvAdd1 = tvAdd1;
    this.tvAddCommit = tvAddCommit;
    this.tvAgreement = tvAgreement;
    this.tvBook = tvBook;
    this.tvBusiness = tvBusiness;
    this.tvDesign = tvDesign;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvGenerateScheme = tvGenerateScheme;
    this.tvImage = tvImage;
    this.tvImageCao = tvImageCao;
    this.tvInstall = tvInstall;
    this.tvMore1 = tvMore1;
    this.tvOperateDetail = tvOperateDetail;
    this.tvOrder = tvOrder;
    this.tvPatrol = tvPatrol;
    this.tvPay = tvPay;
    this.tvProposal = tvProposal;
    this.tvSend = tvSend;
    this.tvServiceafter = tvServiceafter;
    this.tvSignConfirm = tvSignConfirm;
    this.tvSum = tvSum;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind, the same instance held in rlBusiness.
    return rootView;
  }

  @NonNull
  public static DelegateProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while false keeps
    // it from attaching; the attachment happens once, below.
    View root = inflater.inflate(R.layout.delegate_project_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static DelegateProjectDetailBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its ID.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and reaches the throw
    // with id still set to the failing ID; no lookup after it runs.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById is generic, so each assignment casts the found view to the declared type; a
      // view of another type under this ID throws ClassCastException rather than the missing-view
      // error.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.hs;
      HorizontalScrollView hs = rootView.findViewById(id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.id_num;
      TextView idNum = rootView.findViewById(id);
      if (idNum == null) {
        break missingId;
      }

      // iv_back and rl_title are also looked up by the cave design binding, but each bind searches
      // only the subtree under the rootView it is given, so the shared IDs do not collide.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.rl_add_detail;
      RelativeLayout rlAddDetail = rootView.findViewById(id);
      if (rlAddDetail == null) {
        break missingId;
      }

      id = R.id.rl_add_menu;
      LinearLayout rlAddMenu = rootView.findViewById(id);
      if (rlAddMenu == null) {
        break missingId;
      }

      // Unlike the other entries, this casts rootView itself with no lookup and no null check. It
      // runs after the first ten lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException only once those ten views have been found.
      RelativeLayout rlBusiness = (RelativeLayout) rootView;

      id = R.id.rl_buttom;
      RelativeLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.rl_buttom1;
      // Declared as a LinearLayout, so the view under rl_buttom1 must be one; the same holds for
      // rl_add_menu above.
      LinearLayout rlButtom1 = rootView.findViewById(id);
      if (rlButtom1 == null) {
        break missingId;
      }

      id = R.id.rl_generate_scheme;
      RelativeLayout rlGenerateScheme = rootView.findViewById(id);
      if (rlGenerateScheme == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_cc;
      RelativeLayout sendCc = rootView.findViewById(id);
      if (sendCc == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add1;
      TextView tvAdd1 = rootView.findViewById(id);
      if (tvAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_add_commit;
      TextView tvAddCommit = rootView.findViewById(id);
      if (tvAddCommit == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = rootView.findViewById(id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_design;
      TextView tvDesign = rootView.findViewById(id);
      if (tvDesign == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_generate_scheme;
      TextView tvGenerateScheme = rootView.findViewById(id);
      if (tvGenerateScheme == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_image_cao;
      TextView tvImageCao = rootView.findViewById(id);
      if (tvImageCao == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_more1;
      TextView tvMore1 = rootView.findViewById(id);
      if (tvMore1 == null) {
        break missingId;
      }

      id = R.id.tv_operate_detail;
      TextView tvOperateDetail = rootView.findViewById(id);
      if (tvOperateDetail == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_patrol;
      TextView tvPatrol = rootView.findViewById(id);
      if (tvPatrol == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_proposal;
      TextView tvProposal = rootView.findViewById(id);
      if (tvProposal == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_serviceafter;
      TextView tvServiceafter = rootView.findViewById(id);
      if (tvServiceafter == null) {
        break missingId;
      }

      id = R.id.tv_sign_confirm;
      TextView tvSignConfirm = rootView.findViewById(id);
      if (tvSignConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // view is looked up last and stored as a plain View, so any view type under this ID passes
      // the cast.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 41 lookups succeed; rootView is cast again here and passed
      // alongside rlBusiness, which is the same object.
      return new DelegateProjectDetailBinding((RelativeLayout) rootView, appbarLayout, collapse,
          coordinator, hs, idNum, ivBack, ivShare, llList, rlAddDetail, rlAddMenu, rlBusiness,
          rlButtom, rlButtom1, rlGenerateScheme, rlTitle, scrollView, sendCc, srl, tvAdd, tvAdd1,
          tvAddCommit, tvAgreement, tvBook, tvBusiness, tvDesign, tvDetail, tvEdit,
          tvGenerateScheme, tvImage, tvImageCao, tvInstall, tvMore1, tvOperateDetail, tvOrder,
          tvPatrol, tvPay, tvProposal, tvSend, tvServiceafter, tvSignConfirm, tvSum, view);
    }
    // id holds the last ID tried; for example, if tv_pay is missing, the views from tv_proposal
    // through view are never looked up and the message names tv_pay. getResourceName converts the
    // numeric ID to its resource name and throws if no resource matches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
