/*
 * Holds typed references to the views of the delegate_detail_findservice layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child id in a fixed order, casts it to its declared widget type, and
 * passes all of them to the private constructor in one call. The layout's top element is itself
 * the rl_publish RelativeLayout, so rootView, getRoot() and rlPublish all refer to the same
 * object. If any id is absent, bind stops at the first one and throws with that id's resource name
 * rather than returning a partly filled binding. All fields are final and set once, so a binding
 * stays tied to the tree it was built from.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateDetailFindserviceBinding implements ViewBinding {
  /**
   * Set from the rlPublish local in bind, so it is the same object as the public rlPublish field;
   * it is private and exposed only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView btnSureRight;

  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etArea;

  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextView etEndTime;

  @NonNull
  public final TextView etLink;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etNote;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView etPrice;

  @NonNull
  public final TextView etSort;

  @NonNull
  public final TextView etStartTime;

  /**
   * Typed as GridView, and bind casts the found view to this type, so the layout element with id
   * gridView_home must be a GridView or a subclass or bind fails with ClassCastException.
   */
  @NonNull
  public final GridView gridViewHome;

  /**
   * Typed as the circle image widget from the CircleImageView library; the layout must use that
   * class or a subclass for iv_avatar, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlCity;

  /**
   * Declared as LinearLayout, unlike the neighbouring rl fields; this type has to stay in step
   * with the cast at the rl_createLayout lookup in bind.
   */
  @NonNull
  public final LinearLayout rlCreateLayout;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * Not looked up by id: bind takes the root view itself for this field, so it and rootView point
   * to one view.
   */
  @NonNull
  public final RelativeLayout rlPublish;

  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as plain View, so any widget class may carry the id view in the layout; bind applies no
   * cast to it.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Arguments are positional and dozens share the TextView type, so swapping two in the call
   * inside bind would still compile and silently point fields at the wrong widgets.
   */
  private DelegateDetailFindserviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView btnSureRight, @NonNull TextView etAddress, @NonNull TextView etArea,
      @NonNull TextView etCity, @NonNull TextView etEndTime, @NonNull TextView etLink,
      @NonNull TextView etName, @NonNull TextView etNote, @NonNull TextView etPhone,
      @NonNull TextView etPrice, @NonNull TextView etSort, @NonNull TextView etStartTime,
      @NonNull GridView gridViewHome, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCity, @NonNull ImageView ivEndTime, @NonNull ImageView ivNavigation,
      @NonNull ImageView ivPhone, @NonNull ImageView ivSort, @NonNull ImageView ivStartTime,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNavigation,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlCity, @NonNull LinearLayout rlCreateLayout,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlLink, @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlPublish, @NonNull RelativeLayout rlReceive,
      @NonNull RelativeLayout rlSort, @NonNull RelativeLayout rlStartTime,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvCity, @NonNull TextView tvEndTime,
      @NonNull TextView tvImage, @NonNull TextView tvLink, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvReceiveName, @NonNull TextView tvReceivePhone, @NonNull TextView tvSort,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.btnSureRight = btnSureRight;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etCity = etCity;
    this.etEndTime = etEndTime;
    this.etLink = etLink;
    this.etName = etName;
    this.etNote = etNote;
    this.etPhone = etPhone;
    this.etPrice = etPrice;
    this.etSort = etSort;
    this.etStartTime = etStartTime;
    this.gridViewHome = gridViewHome;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCity = ivCity;
    this.ivEndTime = ivEndTime;
    this.ivNavigation = ivNavigation;
    this.ivPhone = ivPhone;
    this.ivSort = ivSort;
    this.ivStartTime = ivStartTime;
    this.llBottom = llBottom;
    this.llNavigation = llNavigation;
    this.rlAddress = rlAddress;
    this.rlArea = rlArea;
    this.rlCity = rlCity;
    this.rlCreateLayout = rlCreateLayout;
    this.rlEndTime = rlEndTime;
    this.rlImage = rlImage;
    this.rlLink = rlLink;
    this.rlName = rlName;
    this.rlNote = rlNote;
    this.rlPhone = rlPhone;
    this.rlPrice = rlPrice;
    this.rlPublish = rlPublish;
    this.rlReceive = rlReceive;
    this.rlSort = rlSort;
    this.rlStartTime = rlStartTime;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvEndTime = tvEndTime;
    this.tvImage = tvImage;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvSort = tvSort;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object as rlPublish, which is the top of the inflated tree.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams derived from a
   * container.
   */
  @NonNull
  public static DelegateDetailFindserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DelegateDetailFindserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build LayoutParams for the root from
    // the parent's type without adding it. Attaching is done explicitly below so bind always runs
    // on the inflated root, not on the parent that LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.delegate_detail_findservice, parent, false);
    if (attachToParent) {
      // Added after inflation with the LayoutParams the inflater built from parent, so the root is
      // laid out as if inflated directly into it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, not only one from inflate. rootView must be a
   * RelativeLayout, because it is cast directly to serve as rlPublish. A view of the wrong class
   * for its id fails with ClassCastException at its cast, not with the missing-id exception below.
   */
  @NonNull
  public static DelegateDetailFindserviceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the message below can name it.
    int id;
    // Each break jumps past the return to the error path below; reaching the return means every
    // required view was found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first in this
      // sequence is reported; for example, if both et_name and tv_title are missing, the exception
      // names et_name.
      id = R.id.btn_sure;
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btn_sure_right;
      TextView btnSureRight = (TextView) rootView.findViewById(id);
      if (btnSureRight == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = (TextView) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      TextView etArea = (TextView) rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextView etCity = (TextView) rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      TextView etEndTime = (TextView) rootView.findViewById(id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_link;
      TextView etLink = (TextView) rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = (TextView) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextView etNote = (TextView) rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = (TextView) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextView etPrice = (TextView) rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_sort;
      TextView etSort = (TextView) rootView.findViewById(id);
      if (etSort == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      TextView etStartTime = (TextView) rootView.findViewById(id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.gridView_home;
      GridView gridViewHome = (GridView) rootView.findViewById(id);
      if (gridViewHome == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = (ImageView) rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_end_time;
      ImageView ivEndTime = (ImageView) rootView.findViewById(id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = (ImageView) rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = (ImageView) rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = (ImageView) rootView.findViewById(id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = (LinearLayout) rootView.findViewById(id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = (RelativeLayout) rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = (RelativeLayout) rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = (RelativeLayout) rootView.findViewById(id);
      if (rlCity == null) {
        break missingId;
      }

      // Cast to LinearLayout to match the rlCreateLayout field type, not RelativeLayout like the
      // other rl lookups.
      id = R.id.rl_createLayout;
      LinearLayout rlCreateLayout = (LinearLayout) rootView.findViewById(id);
      if (rlCreateLayout == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = (RelativeLayout) rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = (RelativeLayout) rootView.findViewById(id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = (RelativeLayout) rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = (RelativeLayout) rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = (RelativeLayout) rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      // The root view itself is the rl_publish layout.
      RelativeLayout rlPublish = (RelativeLayout) rootView;

      // Unlike rlPublish just above, rl_receive is a child and must be found by id.
      id = R.id.rl_receive;
      RelativeLayout rlReceive = (RelativeLayout) rootView.findViewById(id);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = (RelativeLayout) rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = (RelativeLayout) rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = (TextView) rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = (TextView) rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      TextView tvReceivePhone = (TextView) rootView.findViewById(id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast here because the field is a plain View; a null result still counts as missing.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rlPublish is passed twice, first as the private root and again for the public rlPublish
      // field, which is why both names reach the same object.
      return new DelegateDetailFindserviceBinding(rlPublish, btnSure, btnSureRight, etAddress,
          etArea, etCity, etEndTime, etLink, etName, etNote, etPhone, etPrice, etSort, etStartTime,
          gridViewHome, ivAvatar, ivBack, ivCity, ivEndTime, ivNavigation, ivPhone, ivSort,
          ivStartTime, llBottom, llNavigation, rlAddress, rlArea, rlCity, rlCreateLayout,
          rlEndTime, rlImage, rlLink, rlName, rlNote, rlPhone, rlPrice, rlPublish, rlReceive,
          rlSort, rlStartTime, rlTitle, scrollView, tvAddress, tvArea, tvCity, tvEndTime, tvImage,
          tvLink, tvName, tvNote, tvPhone, tvPrice, tvReceiveName, tvReceivePhone, tvSort,
          tvStartTime, tvTitle, view);
    }
    // getResourceName gives the full package:type/entry form. For example, if et_name is the first
    // missing id, the message ends with "com.pelviren.measure_master:id/et_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after the return, so the message always names exactly
    // one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
