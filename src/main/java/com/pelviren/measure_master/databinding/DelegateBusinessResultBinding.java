/*
 * Wraps the delegate_business_result layout in an object holding one typed reference per view that
 * has an id, so callers reach those views without searching for them. Both inflate methods load
 * the layout and pass its root to bind, which looks up each view under its id in a fixed order and
 * hands the results to the private constructor. If any lookup returns null, bind builds no object
 * and throws a NullPointerException naming that id. The root must be a LinearLayout, because bind
 * casts it to that type.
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

import com.pelviren.measure_master.R;

/**
 * Every view field is public and final and is set once in the constructor, so a binding stays tied
 * to the view tree it was built from; inflating again always yields a new instance over a new
 * tree.
 */
public final class DelegateBusinessResultBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the very view passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bind throws before constructing if any lookup fails, so none of these public view fields is
   * ever null on a built instance.
   */
  @NonNull
  public final EditText etFastMoney;

  @NonNull
  public final EditText etFastPrice;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSale;

  @NonNull
  public final EditText etSaleMoney;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExtraAdd;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llExtraTitle;

  @NonNull
  public final LinearLayout llFastBusiness;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RelativeLayout rlAdd;

  /**
   * Declared as a LinearLayout, so the layout must give this id a LinearLayout or a subclass; the
   * generic findViewById result is cast at the assignment in bind, which throws ClassCastException
   * on any other class.
   */
  @NonNull
  public final LinearLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlBusinessChange;

  @NonNull
  public final RelativeLayout rlExtra;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Both RecyclerView fields come back bare; bind sets no adapter or layout manager, so whoever
   * uses this binding must supply them before the lists show anything.
   */
  @NonNull
  public final RecyclerView rvExtra;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAttachment1;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvCaveName;

  @NonNull
  public final TextView tvCompute;

  @NonNull
  public final TextView tvExtraEmpty;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvMoney0;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRale;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleState;

  @NonNull
  public final TextView tvSaleTitle;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvZhekou;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, passing arguments in field declaration order. Many parameters share a
   * type (22 TextViews in a row), so swapping two of them still compiles and silently binds each
   * field to the wrong view; keep the call in bind aligned with this list when editing.
   */
  private DelegateBusinessResultBinding(@NonNull LinearLayout rootView, @NonNull EditText etFastMoney,
      @NonNull EditText etFastPrice, @NonNull EditText etRemark, @NonNull EditText etSale,
      @NonNull EditText etSaleMoney, @NonNull ImageView ivBack, @NonNull ImageView ivExtraAdd,
      @NonNull LinearLayout llButtom, @NonNull LinearLayout llExtra,
      @NonNull LinearLayout llExtraTitle, @NonNull LinearLayout llFastBusiness,
      @NonNull LinearLayout llRemark, @NonNull RelativeLayout rlAdd,
      @NonNull LinearLayout rlAddRead, @NonNull RelativeLayout rlBusiness,
      @NonNull RelativeLayout rlBusinessChange, @NonNull RelativeLayout rlExtra,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlMoney,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvExtra, @NonNull RecyclerView rvList, @NonNull TextView tvAdd,
      @NonNull TextView tvAddress, @NonNull TextView tvAttachment,
      @NonNull TextView tvAttachment1, @NonNull TextView tvBusinessType,
      @NonNull TextView tvCaveName, @NonNull TextView tvCompute, @NonNull TextView tvExtraEmpty,
      @NonNull TextView tvImage, @NonNull TextView tvMoney0, @NonNull TextView tvMoney1,
      @NonNull TextView tvMoney2, @NonNull TextView tvName, @NonNull TextView tvRale,
      @NonNull TextView tvSale, @NonNull TextView tvSaleState, @NonNull TextView tvSaleTitle,
      @NonNull TextView tvSaleType, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvZhekou, @NonNull View view) {
    this.rootView = rootView;
    this.etFastMoney = etFastMoney;
    this.etFastPrice = etFastPrice;
    this.etRemark = etRemark;
    this.etSale = etSale;
    this.etSaleMoney = etSaleMoney;
    this.ivBack = ivBack;
    this.ivExtraAdd = ivExtraAdd;
    this.llButtom = llButtom;
    this.llExtra = llExtra;
    this.llExtraTitle = llExtraTitle;
    this.llFastBusiness = llFastBusiness;
    this.llRemark = llRemark;
    this.rlAdd = rlAdd;
    this.rlAddRead = rlAddRead;
    this.rlBusiness = rlBusiness;
    this.rlBusinessChange = rlBusinessChange;
    this.rlExtra = rlExtra;
    this.rlImage = rlImage;
    this.rlMoney = rlMoney;
    this.rlNote = rlNote;
    this.rlTitle = rlTitle;
    this.rvExtra = rvExtra;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvAttachment = tvAttachment;
    this.tvAttachment1 = tvAttachment1;
    this.tvBusinessType = tvBusinessType;
    this.tvCaveName = tvCaveName;
    this.tvCompute = tvCompute;
    this.tvExtraEmpty = tvExtraEmpty;
    this.tvImage = tvImage;
    this.tvMoney0 = tvMoney0;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvName = tvName;
    this.tvRale = tvRale;
    this.tvSale = tvSale;
    this.tvSaleState = tvSaleState;
    this.tvSaleTitle = tvSaleTitle;
    this.tvSaleType = tvSaleType;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvZhekou = tvZhekou;
    this.view = view;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout rather than View
   * through the covariant return allowed by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container; the caller must add
   * it somewhere itself.
   */
  @NonNull
  public static DelegateBusinessResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBusinessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search from the wrong view. Passing the
    // parent with false still lets the inflater build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.delegate_business_result, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after adding changes nothing, since every lookup searches only the inflated root and
    // its descendants.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as its root is a LinearLayout holding every id
   * listed below.
   */
  @NonNull
  public static DelegateBusinessResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The success path returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. If both
      // tv_add and tv_name were absent, the message would name tv_add, since it is checked
      // earlier.
      id = R.id.et_fast_money;
      // findViewById searches rootView and its descendants; if the same id appears more than once,
      // whichever match it returns first is the one bound.
      EditText etFastMoney = rootView.findViewById(id);
      if (etFastMoney == null) {
        break missingId;
      }

      id = R.id.et_fast_price;
      EditText etFastPrice = rootView.findViewById(id);
      if (etFastPrice == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_sale;
      EditText etSale = rootView.findViewById(id);
      if (etSale == null) {
        break missingId;
      }

      id = R.id.et_sale_money;
      EditText etSaleMoney = rootView.findViewById(id);
      if (etSaleMoney == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_extra_add;
      ImageView ivExtraAdd = rootView.findViewById(id);
      if (ivExtraAdd == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = rootView.findViewById(id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.ll_extra_title;
      LinearLayout llExtraTitle = rootView.findViewById(id);
      if (llExtraTitle == null) {
        break missingId;
      }

      id = R.id.ll_fast_business;
      LinearLayout llFastBusiness = rootView.findViewById(id);
      if (llFastBusiness == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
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

      id = R.id.rl_business_change;
      RelativeLayout rlBusinessChange = rootView.findViewById(id);
      if (rlBusinessChange == null) {
        break missingId;
      }

      id = R.id.rl_extra;
      RelativeLayout rlExtra = rootView.findViewById(id);
      if (rlExtra == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout rlMoney = rootView.findViewById(id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_extra;
      RecyclerView rvExtra = rootView.findViewById(id);
      if (rvExtra == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // From here to the end every lookup is a TextView except the final plain View; each follows
      // the same record, look up, break pattern.
      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = rootView.findViewById(id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment1;
      TextView tvAttachment1 = rootView.findViewById(id);
      if (tvAttachment1 == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = rootView.findViewById(id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_caveName;
      TextView tvCaveName = rootView.findViewById(id);
      if (tvCaveName == null) {
        break missingId;
      }

      id = R.id.tv_compute;
      TextView tvCompute = rootView.findViewById(id);
      if (tvCompute == null) {
        break missingId;
      }

      id = R.id.tv_extra_empty;
      TextView tvExtraEmpty = rootView.findViewById(id);
      if (tvExtraEmpty == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_money0;
      TextView tvMoney0 = rootView.findViewById(id);
      if (tvMoney0 == null) {
        break missingId;
      }

      id = R.id.tv_money1;
      TextView tvMoney1 = rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rale;
      TextView tvRale = rootView.findViewById(id);
      if (tvRale == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_state;
      TextView tvSaleState = rootView.findViewById(id);
      if (tvSaleState == null) {
        break missingId;
      }

      id = R.id.tv_sale_title;
      TextView tvSaleTitle = rootView.findViewById(id);
      if (tvSaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_type;
      TextView tvSaleType = rootView.findViewById(id);
      if (tvSaleType == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_zhekou;
      TextView tvZhekou = rootView.findViewById(id);
      if (tvZhekou == null) {
        break missingId;
      }

      // Last of 46 lookups; getting past this check means every required view was found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing id is reported before a
      // wrong root type, which shows up as ClassCastException.
      return new DelegateBusinessResultBinding((LinearLayout) rootView, etFastMoney, etFastPrice,
          etRemark, etSale, etSaleMoney, ivBack, ivExtraAdd, llButtom, llExtra, llExtraTitle,
          llFastBusiness, llRemark, rlAdd, rlAddRead, rlBusiness, rlBusinessChange, rlExtra,
          rlImage, rlMoney, rlNote, rlTitle, rvExtra, rvList, tvAdd, tvAddress, tvAttachment,
          tvAttachment1, tvBusinessType, tvCaveName, tvCompute, tvExtraEmpty, tvImage, tvMoney0,
          tvMoney1, tvMoney2, tvName, tvRale, tvSale, tvSaleState, tvSaleTitle, tvSaleType, tvShare,
          tvTitle, tvTotal, tvZhekou, view);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // which makes the failing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block; a
    // missing view surfaces as a crash at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
