/*
 * Connects a PersonCenterDelegate to the views of an already inflated layout. The constructor
 * looks up each view by resource id in source and stores it in a field of the target. For nineteen
 * of those views it also installs a debounced click listener that forwards to the target's onClick
 * or onViewClicked. The clickable views are kept in this object's own fields as well, so that
 * unbind can detach their listeners later. Call unbind at most once, after construction; it clears
 * the target's view fields and removes every listener.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one target and one view tree. After unbind it is spent: target is null, and
 * any further unbind call throws.
 */
public class PersonCenterDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and non-null until unbind, which uses null here as the marker that the
   * bindings were already cleared.
   */
  private PersonCenterDelegate target;

  /**
   * Each ...ClickView field holds the same view object that goes into the matching target field.
   * It is kept here because unbind nulls the target fields before it removes the listeners, so it
   * can no longer reach the views through the target.
   */
  private View rlScanClickView;
  private View ivQrcodeShowClickView;
  private View rlTopClickView;
  private View rlProjectLocationClickView;
  private View rlManagerAccountClickView;
  private View rlBuyClickView;
  private View rlInviteUserClickView;
  private View rlIntroductionClickView;
  private View rlSuggestionClickView;
  /**
   * Holds the view with id rl_version, which the target stores in a field named rlWebView rather
   * than rlVersion.
   */
  private View rlVersionClickView;
  private View rlSettingClickView;
  private View rlAboutClickView;
  private View rlBuyProductClickView;
  private View rlAccountRecordClickView;
  private View rlInviteAwardClickView;
  private View rlBuyTipClickView;
  private View rlBoardClickView;
  private View rlAccountPointClickView;
  private View rlShopAccountClickView;

  /**
   * source must be the root of a layout that contains every id used below. A missing id, or a view
   * of the wrong class, makes the Utils lookup throw IllegalStateException, and the message string
   * names the field involved. Binding runs top to bottom, so a failure partway through leaves the
   * earlier target fields set and their listeners attached, while the later fields stay untouched.
   */
  public PersonCenterDelegate_ViewBinding(final PersonCenterDelegate target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Reused for every clickable view. It first holds the untyped lookup result, so that one
    // object can be cast into the target field, remembered in a ...ClickView field and given a
    // listener.
    View view;
    // rl_scan is cast to LinearLayout, while the other rl_ rows are cast to RelativeLayout. The
    // layout's view with this id must therefore be a LinearLayout or a subclass, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onClick'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", LinearLayout.class);
    rlScanClickView = view;
    // The enabled flag of DebouncingOnClickListener is shared by every such listener and is
    // re-enabled by a post to the main thread. A second tap on this or any other bound view before
    // that post runs is ignored, so a fast double tap reaches onClick once. The tapped view is
    // passed on, so the target can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode_show, "field 'ivQrcodeShow' and method 'onClick'");
    target.ivQrcodeShow = Utils.castView(view, R.id.iv_qrcode_show, "field 'ivQrcodeShow'", ImageView.class);
    ivQrcodeShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_qrcode and ll_code are bound as plain fields, and this class gives them no listener.
    target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows from here down to rl_about share one pattern: an iv_..._tag icon is bound as a plain
    // ImageView, then its rl_... row is bound with a listener that forwards to onClick.
    target.ivProjectLocationTag = Utils.findRequiredViewAsType(source, R.id.iv_project_location_tag, "field 'ivProjectLocationTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_project_location, "field 'rlProjectLocation' and method 'onClick'");
    target.rlProjectLocation = Utils.castView(view, R.id.rl_project_location, "field 'rlProjectLocation'", RelativeLayout.class);
    rlProjectLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivManagerAccountTag = Utils.findRequiredViewAsType(source, R.id.iv_manager_account_tag, "field 'ivManagerAccountTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_account, "field 'rlManagerAccount' and method 'onClick'");
    target.rlManagerAccount = Utils.castView(view, R.id.rl_manager_account, "field 'rlManagerAccount'", RelativeLayout.class);
    rlManagerAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBuyTag = Utils.findRequiredViewAsType(source, R.id.iv_buy_tag, "field 'ivBuyTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onClick'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    rlBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInviteUserTag = Utils.findRequiredViewAsType(source, R.id.iv_invite_user_tag, "field 'ivInviteUserTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite_user, "field 'rlInviteUser' and method 'onClick'");
    target.rlInviteUser = Utils.castView(view, R.id.rl_invite_user, "field 'rlInviteUser'", RelativeLayout.class);
    rlInviteUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIntroductionTag = Utils.findRequiredViewAsType(source, R.id.iv_introduction_tag, "field 'ivIntroductionTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_introduction, "field 'rlIntroduction' and method 'onClick'");
    target.rlIntroduction = Utils.castView(view, R.id.rl_introduction, "field 'rlIntroduction'", RelativeLayout.class);
    rlIntroductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSuggestionTag = Utils.findRequiredViewAsType(source, R.id.iv_suggestion_tag, "field 'ivSuggestionTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "field 'rlSuggestion' and method 'onClick'");
    target.rlSuggestion = Utils.castView(view, R.id.rl_suggestion, "field 'rlSuggestion'", RelativeLayout.class);
    rlSuggestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVersionTag = Utils.findRequiredViewAsType(source, R.id.iv_version_tag, "field 'ivVersionTag'", ImageView.class);
    // The error text names rlWebView, the target field, so a missing rl_version id is reported
    // under that name rather than under the id.
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlWebView' and method 'onClick'");
    target.rlWebView = Utils.castView(view, R.id.rl_version, "field 'rlWebView'", RelativeLayout.class);
    rlVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSettingTag = Utils.findRequiredViewAsType(source, R.id.iv_setting_tag, "field 'ivSettingTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAboutTag = Utils.findRequiredViewAsType(source, R.id.iv_about_tag, "field 'ivAboutTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both version text views are plain lookups with no listener. Taps on the version row arrive
    // through rl_version instead.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_version_update, "field 'tvVersionUpdate'", TextView.class);
    // rl_buy_product and rl_account_record forward to onViewClicked rather than onClick. Taps on
    // these two rows therefore reach a different handler on the target than every other bound row.
    view = Utils.findRequiredView(source, R.id.rl_buy_product, "field 'rlBuyProduct' and method 'onViewClicked'");
    target.rlBuyProduct = Utils.castView(view, R.id.rl_buy_product, "field 'rlBuyProduct'", RelativeLayout.class);
    rlBuyProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_record, "field 'rlAccountRecord' and method 'onViewClicked'");
    target.rlAccountRecord = Utils.castView(view, R.id.rl_account_record, "field 'rlAccountRecord'", RelativeLayout.class);
    rlAccountRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four image views bound with no listener. A tap on one of them does nothing here unless it
    // falls inside a clickable parent row.
    target.ivBuyProductTag = Utils.findRequiredViewAsType(source, R.id.iv_buy_product_tag, "field 'ivBuyProductTag'", ImageView.class);
    target.ivBuyProductArrow = Utils.findRequiredViewAsType(source, R.id.iv_buy_product_arrow, "field 'ivBuyProductArrow'", ImageView.class);
    target.ivAccountTag = Utils.findRequiredViewAsType(source, R.id.iv_account_tag, "field 'ivAccountTag'", ImageView.class);
    target.ivInviteAward = Utils.findRequiredViewAsType(source, R.id.iv_invite_award, "field 'ivInviteAward'", ImageView.class);
    // rl_invite_award returns to the onClick handler, like the rows before rl_buy_product.
    view = Utils.findRequiredView(source, R.id.rl_invite_award, "field 'rlInviteAward' and method 'onClick'");
    target.rlInviteAward = Utils.castView(view, R.id.rl_invite_award, "field 'rlInviteAward'", RelativeLayout.class);
    rlInviteAwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound as plain fields only, so a missing id here still aborts the
    // constructor before rl_buy_tip gets its listener.
    target.tvPersonType = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tvPersonType'", TextView.class);
    target.ivSuona = Utils.findRequiredViewAsType(source, R.id.iv_suona, "field 'ivSuona'", ImageView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tvTry'", TextView.class);
    // rl_buy_tip is a clickable row whose listener forwards to onClick. The same debounce flag
    // applies as for all other rows.
    view = Utils.findRequiredView(source, R.id.rl_buy_tip, "field 'rlBuyTip' and method 'onClick'");
    target.rlBuyTip = Utils.castView(view, R.id.rl_buy_tip, "field 'rlBuyTip'", RelativeLayout.class);
    rlBuyTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_right and iv_board_tag are plain lookups. Only the rl_board row that follows receives a
    // listener.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBoardTag = Utils.findRequiredViewAsType(source, R.id.iv_board_tag, "field 'ivBoardTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_board, "field 'rlBoard' and method 'onClick'");
    target.rlBoard = Utils.castView(view, R.id.rl_board, "field 'rlBoard'", RelativeLayout.class);
    rlBoardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_account_point and rl_shop_account have no icon bound right before them, unlike the
    // earlier rows. Both still forward to onClick.
    view = Utils.findRequiredView(source, R.id.rl_account_point, "field 'rlAccountPoint' and method 'onClick'");
    target.rlAccountPoint = Utils.castView(view, R.id.rl_account_point, "field 'rlAccountPoint'", RelativeLayout.class);
    rlAccountPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_account, "field 'rlShopAccount' and method 'onClick'");
    target.rlShopAccount = Utils.castView(view, R.id.rl_shop_account, "field 'rlShopAccount'", RelativeLayout.class);
    rlShopAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_cloud and rl_count_record are the last lookups and get no listener. These two fields are
    // set only if every earlier lookup and cast succeeded.
    target.rl_cloud = Utils.findRequiredViewAsType(source, R.id.rl_cloud, "field 'rl_cloud'", RelativeLayout.class);
    target.rl_count_record = Utils.findRequiredViewAsType(source, R.id.rl_count_record, "field 'rl_count_record'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor. It first reads this.target and sets it to null, so a second call
   * finds null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    PersonCenterDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field the constructor set means the target no longer references the old
    // view tree. Any later use of these fields on the target sees null, so code on the target must
    // not touch them after unbind.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlScan = null;
    target.ivQrcodeShow = null;
    target.rlQrcode = null;
    target.llCode = null;
    target.rlTop = null;
    target.ivProjectLocationTag = null;
    target.rlProjectLocation = null;
    target.ivManagerAccountTag = null;
    target.rlManagerAccount = null;
    target.ivBuyTag = null;
    target.rlBuy = null;
    target.ivInviteUserTag = null;
    target.rlInviteUser = null;
    target.ivIntroductionTag = null;
    target.rlIntroduction = null;
    target.ivSuggestionTag = null;
    target.rlSuggestion = null;
    target.ivVersionTag = null;
    target.rlWebView = null;
    target.ivSettingTag = null;
    target.rlSetting = null;
    target.ivAboutTag = null;
    target.rlAbout = null;
    target.tvVersion = null;
    target.tvVersionUpdate = null;
    target.rlBuyProduct = null;
    target.rlAccountRecord = null;
    target.ivBuyProductTag = null;
    target.ivBuyProductArrow = null;
    target.ivAccountTag = null;
    target.ivInviteAward = null;
    target.rlInviteAward = null;
    target.tvPersonType = null;
    target.ivSuona = null;
    target.tvBuyTime = null;
    target.tvTry = null;
    target.rlBuyTip = null;
    target.ivRight = null;
    target.ivBoardTag = null;
    target.rlBoard = null;
    target.rlAccountPoint = null;
    target.rlShopAccount = null;
    target.rl_cloud = null;
    target.rl_count_record = null;

    // Listeners are removed through the remembered views, because the target fields were nulled
    // above. Each anonymous listener captures the final target parameter, so leaving it on a view
    // would keep the target reachable from that view. All nineteen fields are non-null here: the
    // constructor either set every one of them or threw before this object could be used.
    rlScanClickView.setOnClickListener(null);
    rlScanClickView = null;
    ivQrcodeShowClickView.setOnClickListener(null);
    ivQrcodeShowClickView = null;
    rlTopClickView.setOnClickListener(null);
    rlTopClickView = null;
    rlProjectLocationClickView.setOnClickListener(null);
    rlProjectLocationClickView = null;
    rlManagerAccountClickView.setOnClickListener(null);
    rlManagerAccountClickView = null;
    rlBuyClickView.setOnClickListener(null);
    rlBuyClickView = null;
    rlInviteUserClickView.setOnClickListener(null);
    rlInviteUserClickView = null;
    rlIntroductionClickView.setOnClickListener(null);
    rlIntroductionClickView = null;
    rlSuggestionClickView.setOnClickListener(null);
    rlSuggestionClickView = null;
    // The rl_version view, which is the same object the target held in rlWebView before it was
    // nulled above.
    rlVersionClickView.setOnClickListener(null);
    rlVersionClickView = null;
    rlSettingClickView.setOnClickListener(null);
    rlSettingClickView = null;
    rlAboutClickView.setOnClickListener(null);
    rlAboutClickView = null;
    // One of the two views whose listener called onViewClicked rather than onClick. It is cleared
    // the same way as the others.
    rlBuyProductClickView.setOnClickListener(null);
    rlBuyProductClickView = null;
    rlAccountRecordClickView.setOnClickListener(null);
    rlAccountRecordClickView = null;
    rlInviteAwardClickView.setOnClickListener(null);
    rlInviteAwardClickView = null;
    rlBuyTipClickView.setOnClickListener(null);
    rlBuyTipClickView = null;
    rlBoardClickView.setOnClickListener(null);
    rlBoardClickView = null;
    rlAccountPointClickView.setOnClickListener(null);
    rlAccountPointClickView = null;
    // Last listener removed. From here the binding holds no views and no target, and nothing in
    // this class can bind again.
    rlShopAccountClickView.setOnClickListener(null);
    rlShopAccountClickView = null;
  }
}
