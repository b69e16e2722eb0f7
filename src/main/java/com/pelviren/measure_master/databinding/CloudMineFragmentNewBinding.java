/*
 * Binds the cloud_mine_fragment_new layout: a LinearLayout root and 27 children, namely eleven
 * TextViews, six LinearLayouts, six RelativeLayouts, two RecyclerViews and two ImageViews. It
 * keeps every ID and view type of CloudMineFragmentBinding, so code that uses those eight fields
 * works with either layout. Both inflate overloads end in bind, which looks up all 27 IDs in a
 * fixed order, stops at the first one absent and throws NullPointerException with its resource
 * name; otherwise it passes the views positionally to the private constructor. A returned binding
 * therefore has every field non-null and never changes afterwards.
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

public final class CloudMineFragmentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookBtn;

  @NonNull
  public final RecyclerView bookRc;

  @NonNull
  public final TextView caseNum;

  @NonNull
  public final LinearLayout caseNumBtn;

  @NonNull
  public final TextView caseText;

  @NonNull
  public final RecyclerView cloudRc;

  @NonNull
  public final LinearLayout collectBtn;

  @NonNull
  public final TextView customNum;

  @NonNull
  public final TextView customerNumber;

  @NonNull
  public final LinearLayout getCaseBtn;

  @NonNull
  public final TextView goToUpload;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivBuyProductArrow;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView masterNumber;

  @NonNull
  public final TextView myCase;

  @NonNull
  public final TextView myUpload;

  @NonNull
  public final TextView noticeEdit;

  @NonNull
  public final LinearLayout photoNumBtn;

  @NonNull
  public final TextView picNum;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlDesign;

  @NonNull
  public final RelativeLayout rlMaster;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final RelativeLayout uploadBtn;

  /**
   * Only bind calls this constructor, and arguments are matched by position; with eleven TextView
   * and six LinearLayout parameters, two same-typed arguments given in the wrong order would still
   * compile and bind views to the wrong fields.
   */
  private CloudMineFragmentNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookBtn,
      @NonNull RecyclerView bookRc, @NonNull TextView caseNum, @NonNull LinearLayout caseNumBtn,
      @NonNull TextView caseText, @NonNull RecyclerView cloudRc, @NonNull LinearLayout collectBtn,
      @NonNull TextView customNum, @NonNull TextView customerNumber,
      @NonNull LinearLayout getCaseBtn, @NonNull TextView goToUpload, @NonNull ImageView iconImage,
      @NonNull ImageView ivBuyProductArrow, @NonNull LinearLayout llEdit,
      @NonNull TextView masterNumber, @NonNull TextView myCase, @NonNull TextView myUpload,
      @NonNull TextView noticeEdit, @NonNull LinearLayout photoNumBtn, @NonNull TextView picNum,
      @NonNull RelativeLayout rlConnect, @NonNull RelativeLayout rlDesign,
      @NonNull RelativeLayout rlMaster, @NonNull RelativeLayout rlNotice,
      @NonNull RelativeLayout rlSetting, @NonNull TextView shopName,
      @NonNull RelativeLayout uploadBtn) {
    this.rootView = rootView;
    this.bookBtn = bookBtn;
    this.bookRc = bookRc;
    this.caseNum = caseNum;
    this.caseNumBtn = caseNumBtn;
    this.caseText = caseText;
    this.cloudRc = cloudRc;
    this.collectBtn = collectBtn;
    this.customNum = customNum;
    this.customerNumber = customerNumber;
    this.getCaseBtn = getCaseBtn;
    this.goToUpload = goToUpload;
    this.iconImage = iconImage;
    this.ivBuyProductArrow = ivBuyProductArrow;
    this.llEdit = llEdit;
    this.masterNumber = masterNumber;
    this.myCase = myCase;
    this.myUpload = myUpload;
    this.noticeEdit = noticeEdit;
    this.photoNumBtn = photoNumBtn;
    this.picNum = picNum;
    this.rlConnect = rlConnect;
    this.rlDesign = rlDesign;
    this.rlMaster = rlMaster;
    this.rlNotice = rlNotice;
    this.rlSetting = rlSetting;
    this.shopName = shopName;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMineFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and its layout params are not built for any
    // container; the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMineFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using attachToRoot false lets the inflater build layout
    // params for that container and leaves attaching to the check below.
    View root = inflater.inflate(R.layout.cloud_mine_fragment_new, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMineFragmentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.book_btn;
      // findViewById is generic, so a view with this ID of a different type throws
      // ClassCastException on assignment rather than being reported as missing.
      LinearLayout bookBtn = rootView.findViewById(id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.book_rc;
      // Only the RecyclerView reference is taken; no adapter or layout manager is set in this
      // class.
      RecyclerView bookRc = rootView.findViewById(id);
      if (bookRc == null) {
        break missingId;
      }

      id = R.id.case_num;
      TextView caseNum = rootView.findViewById(id);
      if (caseNum == null) {
        break missingId;
      }

      id = R.id.case_num_btn;
      LinearLayout caseNumBtn = rootView.findViewById(id);
      if (caseNumBtn == null) {
        break missingId;
      }

      id = R.id.case_text;
      TextView caseText = rootView.findViewById(id);
      if (caseText == null) {
        break missingId;
      }

      id = R.id.cloud_rc;
      RecyclerView cloudRc = rootView.findViewById(id);
      if (cloudRc == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      LinearLayout collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.custom_num;
      TextView customNum = rootView.findViewById(id);
      if (customNum == null) {
        break missingId;
      }

      id = R.id.customer_number;
      TextView customerNumber = rootView.findViewById(id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.get_case_btn;
      LinearLayout getCaseBtn = rootView.findViewById(id);
      if (getCaseBtn == null) {
        break missingId;
      }

      id = R.id.go_to_upload;
      TextView goToUpload = rootView.findViewById(id);
      if (goToUpload == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_buy_product_arrow;
      ImageView ivBuyProductArrow = rootView.findViewById(id);
      if (ivBuyProductArrow == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.master_number;
      TextView masterNumber = rootView.findViewById(id);
      if (masterNumber == null) {
        break missingId;
      }

      id = R.id.my_case;
      TextView myCase = rootView.findViewById(id);
      if (myCase == null) {
        break missingId;
      }

      id = R.id.my_upload;
      TextView myUpload = rootView.findViewById(id);
      if (myUpload == null) {
        break missingId;
      }

      id = R.id.notice_edit;
      TextView noticeEdit = rootView.findViewById(id);
      if (noticeEdit == null) {
        break missingId;
      }

      id = R.id.photo_num_btn;
      LinearLayout photoNumBtn = rootView.findViewById(id);
      if (photoNumBtn == null) {
        break missingId;
      }

      id = R.id.pic_num;
      TextView picNum = rootView.findViewById(id);
      if (picNum == null) {
        break missingId;
      }

      // This ID and rlNotice are camelCase while their neighbours use underscores, so the R.id
      // constants differ in style even though every field name is camelCase.
      id = R.id.rlConnect;
      RelativeLayout rlConnect = rootView.findViewById(id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_design;
      RelativeLayout rlDesign = rootView.findViewById(id);
      if (rlDesign == null) {
        break missingId;
      }

      id = R.id.rl_master;
      RelativeLayout rlMaster = rootView.findViewById(id);
      if (rlMaster == null) {
        break missingId;
      }

      id = R.id.rlNotice;
      RelativeLayout rlNotice = rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      // The last of 27 lookups; a layout missing only upload_btn fails after 26 successful
      // lookups, and the message names upload_btn.
      RelativeLayout uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the cast requires the root to be a LinearLayout
      // or it throws ClassCastException.
      return new CloudMineFragmentNewBinding((LinearLayout) rootView, bookBtn, bookRc, caseNum,
          caseNumBtn, caseText, cloudRc, collectBtn, customNum, customerNumber, getCaseBtn,
          goToUpload, iconImage, ivBuyProductArrow, llEdit, masterNumber, myCase, myUpload,
          noticeEdit, photoNumBtn, picNum, rlConnect, rlDesign, rlMaster, rlNotice, rlSetting,
          shopName, uploadBtn);
    }
    // Resolves the last recorded ID into its full resource name, such as package:id/shop_name, or
    // throws Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
