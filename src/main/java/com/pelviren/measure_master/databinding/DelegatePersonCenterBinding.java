/*
 * Collects typed references to the views of the delegate_person_center layout so that callers can
 * use each one without calling findViewById themselves. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes a root it already
 * has straight to bind. bind looks up every required id in a fixed order under that root and stops
 * at the first one it does not find. It then throws with that id's resource name, so a binding
 * object exists only when every lookup succeeded. An instance holds no state beyond these final
 * view references and the root they were found under.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and is set once by the private constructor, so an instance never changes after bind returns it.
 */
public final class DelegatePersonCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the view that bind found under the matching R.id. The NonNull
   * marks hold because bind throws before it calls the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView cloudIcon;

  @NonNull
  public final ImageView ivAboutTag;

  @NonNull
  public final ImageView ivAccountTag;

  /**
   * The only field whose type is CircleImageView rather than a platform widget. The view with id
   * iv_avatar must be that class or a subclass, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBoardTag;

  @NonNull
  public final ImageView ivBuyProductArrow;

  @NonNull
  public final ImageView ivBuyProductTag;

  @NonNull
  public final ImageView ivBuyTag;

  @NonNull
  public final ImageView ivCountTag;

  @NonNull
  public final ImageView ivIntroductionTag;

  @NonNull
  public final ImageView ivInviteAward;

  @NonNull
  public final ImageView ivInviteUserTag;

  @NonNull
  public final ImageView ivManagerAccountTag;

  @NonNull
  public final ImageView ivManagerShopTag;

  @NonNull
  public final ImageView ivPointTag;

  @NonNull
  public final ImageView ivProjectLocationTag;

  @NonNull
  public final ImageView ivQrcodeShow;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSettingTag;

  @NonNull
  public final ImageView ivSuggestionTag;

  @NonNull
  public final ImageView ivSuona;

  @NonNull
  public final ImageView ivVersionTag;

  /**
   * A LinearLayout rather than a RelativeLayout; the lookup for ll_code in bind uses the same
   * type.
   */
  @NonNull
  public final LinearLayout llCode;

  /**
   * The RelativeLayout fields start here and follow the constructor parameters in the same order,
   * with rlScan the one LinearLayout among them.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccountPoint;

  @NonNull
  public final RelativeLayout rlAccountRecord;

  @NonNull
  public final RelativeLayout rlBoard;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlBuyProduct;

  @NonNull
  public final RelativeLayout rlBuyTip;

  @NonNull
  public final RelativeLayout rlCloud;

  @NonNull
  public final RelativeLayout rlCountRecord;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlInviteAward;

  @NonNull
  public final RelativeLayout rlInviteUser;

  @NonNull
  public final RelativeLayout rlManagerAccount;

  @NonNull
  public final RelativeLayout rlProjectLocation;

  @NonNull
  public final RelativeLayout rlQrcode;

  /**
   * Typed LinearLayout even though the neighbouring rl fields are RelativeLayout. Its lookup for
   * rl_scan in bind uses the same type, so the two must change together.
   */
  @NonNull
  public final LinearLayout rlScan;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlShopAccount;

  @NonNull
  public final RelativeLayout rlSuggestion;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlVersion;

  /**
   * The TextView fields start here. This class never sets their text or visibility; it only hands
   * out the references.
   */
  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Private, so callers can obtain an instance only through bind, which has already checked every
   * argument for null. The parameters are positional and many share a type. A swapped pair in the
   * call at the end of bind would still compile and would quietly bind one view to another's
   * field.
   */
  private DelegatePersonCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cloudIcon, @NonNull ImageView ivAboutTag, @NonNull ImageView ivAccountTag,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBoardTag,
      @NonNull ImageView ivBuyProductArrow, @NonNull ImageView ivBuyProductTag,
      @NonNull ImageView ivBuyTag, @NonNull ImageView ivCountTag,
      @NonNull ImageView ivIntroductionTag, @NonNull ImageView ivInviteAward,
      @NonNull ImageView ivInviteUserTag, @NonNull ImageView ivManagerAccountTag,
      @NonNull ImageView ivManagerShopTag, @NonNull ImageView ivPointTag,
      @NonNull ImageView ivProjectLocationTag, @NonNull ImageView ivQrcodeShow,
      @NonNull ImageView ivRight, @NonNull ImageView ivSettingTag,
      @NonNull ImageView ivSuggestionTag, @NonNull ImageView ivSuona,
      @NonNull ImageView ivVersionTag, @NonNull LinearLayout llCode,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAccountPoint,
      @NonNull RelativeLayout rlAccountRecord, @NonNull RelativeLayout rlBoard,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlBuyProduct,
      @NonNull RelativeLayout rlBuyTip, @NonNull RelativeLayout rlCloud,
      @NonNull RelativeLayout rlCountRecord, @NonNull RelativeLayout rlIntroduction,
      @NonNull RelativeLayout rlInviteAward, @NonNull RelativeLayout rlInviteUser,
      @NonNull RelativeLayout rlManagerAccount, @NonNull RelativeLayout rlProjectLocation,
      @NonNull RelativeLayout rlQrcode, @NonNull LinearLayout rlScan,
      @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlShopAccount,
      @NonNull RelativeLayout rlSuggestion, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlVersion, @NonNull TextView tvBuyTime, @NonNull TextView tvName,
      @NonNull TextView tvPersonType, @NonNull TextView tvPhone, @NonNull TextView tvTry,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionUpdate) {
    // These are plain reference assignments: no view is re-parented, measured or otherwise changed
    // while the binding is built.
    this.rootView = rootView;
    this.cloudIcon = cloudIcon;
    this.ivAboutTag = ivAboutTag;
    this.ivAccountTag = ivAccountTag;
    this.ivAvatar = ivAvatar;
    this.ivBoardTag = ivBoardTag;
    this.ivBuyProductArrow = ivBuyProductArrow;
    this.ivBuyProductTag = ivBuyProductTag;
    this.ivBuyTag = ivBuyTag;
    this.ivCountTag = ivCountTag;
    this.ivIntroductionTag = ivIntroductionTag;
    this.ivInviteAward = ivInviteAward;
    this.ivInviteUserTag = ivInviteUserTag;
    this.ivManagerAccountTag = ivManagerAccountTag;
    this.ivManagerShopTag = ivManagerShopTag;
    this.ivPointTag = ivPointTag;
    this.ivProjectLocationTag = ivProjectLocationTag;
    this.ivQrcodeShow = ivQrcodeShow;
    this.ivRight = ivRight;
    this.ivSettingTag = ivSettingTag;
    this.ivSuggestionTag = ivSuggestionTag;
    this.ivSuona = ivSuona;
    this.ivVersionTag = ivVersionTag;
    this.llCode = llCode;
    this.rlAbout = rlAbout;
    this.rlAccountPoint = rlAccountPoint;
    this.rlAccountRecord = rlAccountRecord;
    this.rlBoard = rlBoard;
    this.rlBuy = rlBuy;
    this.rlBuyProduct = rlBuyProduct;
    this.rlBuyTip = rlBuyTip;
    this.rlCloud = rlCloud;
    this.rlCountRecord = rlCountRecord;
    this.rlIntroduction = rlIntroduction;
    this.rlInviteAward = rlInviteAward;
    this.rlInviteUser = rlInviteUser;
    this.rlManagerAccount = rlManagerAccount;
    this.rlProjectLocation = rlProjectLocation;
    this.rlQrcode = rlQrcode;
    this.rlScan = rlScan;
    this.rlSetting = rlSetting;
    this.rlShopAccount = rlShopAccount;
    this.rlSuggestion = rlSuggestion;
    this.rlTop = rlTop;
    this.rlVersion = rlVersion;
    this.tvBuyTime = tvBuyTime;
    this.tvName = tvName;
    this.tvPersonType = tvPersonType;
    this.tvPhone = tvPhone;
    this.tvTry = tvTry;
    this.tvVersion = tvVersion;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was given to bind. After the three-argument inflate, this is the
    // layout's own top view even when it has been added to a parent.
    return rootView;
  }

  @NonNull
  public static DelegatePersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the top view's XML layout attributes are
    // not resolved for any container. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // attachToRoot is always false here, so inflate returns the layout's own top view. If it were
    // true, inflate would return the parent instead, and the LinearLayout cast in bind could fail.
    View root = inflater.inflate(R.layout.delegate_person_center, parent, false);
    // parent is marked Nullable but is dereferenced on this path. A caller that asks to attach
    // must pass a non-null parent or get a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. Any missing view therefore throws only after the inflated
    // tree has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all of these ids, including a view inflated elsewhere.
   * findViewById searches the root and all its descendants. The search stops at the first id it
   * cannot find, so later ids are never looked up in that case.
   */
  @NonNull
  public static DelegatePersonCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out to the throw below,
    // with id still holding the id that failed. The success path returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      // For example, if the tree has cloud_icon but lacks both iv_about_tag and iv_right, the
      // second check breaks out with id equal to R.id.iv_about_tag. The message then names only
      // that resource, not the later missing one.
      id = R.id.cloud_icon;
      ImageView cloudIcon = rootView.findViewById(id);
      if (cloudIcon == null) {
        break missingId;
      }

      id = R.id.iv_about_tag;
      ImageView ivAboutTag = rootView.findViewById(id);
      if (ivAboutTag == null) {
        break missingId;
      }

      id = R.id.iv_account_tag;
      ImageView ivAccountTag = rootView.findViewById(id);
      if (ivAccountTag == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findViewById infers CircleImageView here from the target type. A plain ImageView with this
      // id would throw ClassCastException at this assignment instead of producing the missing-view
      // message.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_board_tag;
      ImageView ivBoardTag = rootView.findViewById(id);
      if (ivBoardTag == null) {
        break missingId;
      }

      id = R.id.iv_buy_product_arrow;
      ImageView ivBuyProductArrow = rootView.findViewById(id);
      if (ivBuyProductArrow == null) {
        break missingId;
      }

      id = R.id.iv_buy_product_tag;
      ImageView ivBuyProductTag = rootView.findViewById(id);
      if (ivBuyProductTag == null) {
        break missingId;
      }

      id = R.id.iv_buy_tag;
      ImageView ivBuyTag = rootView.findViewById(id);
      if (ivBuyTag == null) {
        break missingId;
      }

      id = R.id.iv_count_tag;
      ImageView ivCountTag = rootView.findViewById(id);
      if (ivCountTag == null) {
        break missingId;
      }

      id = R.id.iv_introduction_tag;
      ImageView ivIntroductionTag = rootView.findViewById(id);
      if (ivIntroductionTag == null) {
        break missingId;
      }

      id = R.id.iv_invite_award;
      ImageView ivInviteAward = rootView.findViewById(id);
      if (ivInviteAward == null) {
        break missingId;
      }

      id = R.id.iv_invite_user_tag;
      ImageView ivInviteUserTag = rootView.findViewById(id);
      if (ivInviteUserTag == null) {
        break missingId;
      }

      id = R.id.iv_manager_account_tag;
      ImageView ivManagerAccountTag = rootView.findViewById(id);
      if (ivManagerAccountTag == null) {
        break missingId;
      }

      id = R.id.iv_manager_shop_tag;
      ImageView ivManagerShopTag = rootView.findViewById(id);
      if (ivManagerShopTag == null) {
        break missingId;
      }

      id = R.id.iv_point_tag;
      ImageView ivPointTag = rootView.findViewById(id);
      if (ivPointTag == null) {
        break missingId;
      }

      id = R.id.iv_project_location_tag;
      ImageView ivProjectLocationTag = rootView.findViewById(id);
      if (ivProjectLocationTag == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_show;
      ImageView ivQrcodeShow = rootView.findViewById(id);
      if (ivQrcodeShow == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_setting_tag;
      ImageView ivSettingTag = rootView.findViewById(id);
      if (ivSettingTag == null) {
        break missingId;
      }

      id = R.id.iv_suggestion_tag;
      ImageView ivSuggestionTag = rootView.findViewById(id);
      if (ivSuggestionTag == null) {
        break missingId;
      }

      id = R.id.iv_suona;
      ImageView ivSuona = rootView.findViewById(id);
      if (ivSuona == null) {
        break missingId;
      }

      id = R.id.iv_version_tag;
      ImageView ivVersionTag = rootView.findViewById(id);
      if (ivVersionTag == null) {
        break missingId;
      }

      // Looked up as a LinearLayout to match the llCode field type.
      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account_point;
      RelativeLayout rlAccountPoint = rootView.findViewById(id);
      if (rlAccountPoint == null) {
        break missingId;
      }

      id = R.id.rl_account_record;
      RelativeLayout rlAccountRecord = rootView.findViewById(id);
      if (rlAccountRecord == null) {
        break missingId;
      }

      id = R.id.rl_board;
      RelativeLayout rlBoard = rootView.findViewById(id);
      if (rlBoard == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_buy_product;
      RelativeLayout rlBuyProduct = rootView.findViewById(id);
      if (rlBuyProduct == null) {
        break missingId;
      }

      id = R.id.rl_buy_tip;
      RelativeLayout rlBuyTip = rootView.findViewById(id);
      if (rlBuyTip == null) {
        break missingId;
      }

      id = R.id.rl_cloud;
      RelativeLayout rlCloud = rootView.findViewById(id);
      if (rlCloud == null) {
        break missingId;
      }

      id = R.id.rl_count_record;
      RelativeLayout rlCountRecord = rootView.findViewById(id);
      if (rlCountRecord == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = rootView.findViewById(id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_invite_award;
      RelativeLayout rlInviteAward = rootView.findViewById(id);
      if (rlInviteAward == null) {
        break missingId;
      }

      id = R.id.rl_invite_user;
      RelativeLayout rlInviteUser = rootView.findViewById(id);
      if (rlInviteUser == null) {
        break missingId;
      }

      id = R.id.rl_manager_account;
      RelativeLayout rlManagerAccount = rootView.findViewById(id);
      if (rlManagerAccount == null) {
        break missingId;
      }

      id = R.id.rl_project_location;
      RelativeLayout rlProjectLocation = rootView.findViewById(id);
      if (rlProjectLocation == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = rootView.findViewById(id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      // Looked up as a LinearLayout to match the rlScan field. A RelativeLayout with this id would
      // throw ClassCastException here.
      LinearLayout rlScan = rootView.findViewById(id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_shop_account;
      RelativeLayout rlShopAccount = rootView.findViewById(id);
      if (rlShopAccount == null) {
        break missingId;
      }

      id = R.id.rl_suggestion;
      RelativeLayout rlSuggestion = rootView.findViewById(id);
      if (rlSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      // Text views are looked up last, in the same order as their fields and constructor
      // parameters.
      id = R.id.tv_buy_time;
      TextView tvBuyTime = rootView.findViewById(id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person_type;
      TextView tvPersonType = rootView.findViewById(id);
      if (tvPersonType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      // This is the last required lookup. Reaching the return below means every id resolved to a
      // non-null view of the expected type.
      TextView tvVersionUpdate = rootView.findViewById(id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here, even though all its children were found. The arguments
      // must stay in the constructor's parameter order.
      return new DelegatePersonCenterBinding((LinearLayout) rootView, cloudIcon, ivAboutTag,
          ivAccountTag, ivAvatar, ivBoardTag, ivBuyProductArrow, ivBuyProductTag, ivBuyTag,
          ivCountTag, ivIntroductionTag, ivInviteAward, ivInviteUserTag, ivManagerAccountTag,
          ivManagerShopTag, ivPointTag, ivProjectLocationTag, ivQrcodeShow, ivRight, ivSettingTag,
          ivSuggestionTag, ivSuona, ivVersionTag, llCode, rlAbout, rlAccountPoint, rlAccountRecord,
          rlBoard, rlBuy, rlBuyProduct, rlBuyTip, rlCloud, rlCountRecord, rlIntroduction,
          rlInviteAward, rlInviteUser, rlManagerAccount, rlProjectLocation, rlQrcode, rlScan,
          rlSetting, rlShopAccount, rlSuggestion, rlTop, rlVersion, tvBuyTime, tvName, tvPersonType,
          tvPhone, tvTry, tvVersion, tvVersionUpdate);
    }
    // getResourceName turns the numeric id that failed into its package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, and naming the id, means a layout without a required view is caught at bind
    // time. Without this check the failure would come later, at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
