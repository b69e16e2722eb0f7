/*
 * Binds the views of a CloudMineFragmentNew layout into twenty of that fragment's fields and sends
 * clicks on fourteen views to its single onClick(View) method. The constructor looks up each id in
 * the source view and casts it to the widget type the field declares. It also keeps a private
 * reference to every clickable view so that unbind can detach the listeners later. unbind is meant
 * to be called once, after the constructor. It nulls the fragment's fields, then clears each
 * stored listener, and a second call throws.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class CloudMineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's fields; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CloudMineFragmentNew target;

  /**
   * This field and the View fields below it hold clickable views only so unbind can remove their
   * listeners; the fragment never sees them.
   */
  private View myUploadView;

  private View myCaseView;

  private View rlNoticeView;

  private View rlSettingView;

  private View rlDesignView;

  private View rlMasterView;

  private View rlConnectView;

  private View llEditView;

  private View collectBtnView;

  private View bookBtnView;

  private View uploadBtnView;

  private View photoNumBtnView;

  private View caseNumBtnView;

  private View getCaseBtnView;

  /**
   * Precondition: source must contain every id used here. findRequiredView throws
   * IllegalStateException naming the quoted field or method when an id is missing, and castView
   * throws when the view is not the expected widget class.
   */
  public CloudMineFragmentNew_ViewBinding(final CloudMineFragmentNew target, View source) {
    this.target = target;

    View view;
    // These lookups only fill fields on target; the quoted text is used just in the error message
    // if the id is absent.
    target.cloudRc = Utils.findRequiredViewAsType(source, R.id.cloud_rc, "field 'cloudRc'", RecyclerView.class);
    target.bookRc = Utils.findRequiredViewAsType(source, R.id.book_rc, "field 'bookRc'", RecyclerView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'iconImage'", ImageView.class);
    target.picNum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picNum'", TextView.class);
    target.caseNum = Utils.findRequiredViewAsType(source, R.id.case_num, "field 'caseNum'", TextView.class);
    target.customNum = Utils.findRequiredViewAsType(source, R.id.custom_num, "field 'customNum'", TextView.class);
    // This field is bound to customer_number, not custom_num, so customNum and customNumOutside
    // point at two separate views.
    target.customNumOutside = Utils.findRequiredViewAsType(source, R.id.customer_number, "field 'customNumOutside'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // saved in myUploadView for unbind; the same pattern repeats for each such view below.
    view = Utils.findRequiredView(source, R.id.my_upload, "field 'myUpload' and method 'onClick'");
    target.myUpload = Utils.castView(view, R.id.my_upload, "field 'myUpload'", TextView.class);
    myUploadView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so that method has to tell the views
        // apart by their id.
        target.onClick(p0);
      }
    });
    target.goToUpload = Utils.findRequiredViewAsType(source, R.id.go_to_upload, "field 'goToUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_case, "field 'myCase' and method 'onClick'");
    target.myCase = Utils.castView(view, R.id.my_case, "field 'myCase'", TextView.class);
    myCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotice, "field 'rlNotice' and method 'onClick'");
    target.rlNotice = Utils.castView(view, R.id.rlNotice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noticeEdit = Utils.findRequiredViewAsType(source, R.id.notice_edit, "field 'noticeEdit'", TextView.class);
    target.caseText = Utils.findRequiredViewAsType(source, R.id.case_text, "field 'caseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_design, "field 'rlDesign' and method 'onClick'");
    target.rlDesign = Utils.castView(view, R.id.rl_design, "field 'rlDesign'", RelativeLayout.class);
    rlDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_master, "field 'rlMaster' and method 'onClick'");
    target.rlMaster = Utils.castView(view, R.id.rl_master, "field 'rlMaster'", RelativeLayout.class);
    rlMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.masterNumber = Utils.findRequiredViewAsType(source, R.id.master_number, "field 'masterNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlConnect, "field 'rlConnect' and method 'onClick'");
    target.rlConnect = Utils.castView(view, R.id.rlConnect, "field 'rlConnect'", RelativeLayout.class);
    rlConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the field name ll_edit appears unchanged in the description string and on target, while
    // the saved view is llEditView.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onClick'");
    target.ll_edit = Utils.castView(view, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only: no field on target is set, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.collect_btn, "method 'onClick'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_btn, "method 'onClick'");
    bookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onClick'");
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_num_btn, "method 'onClick'");
    photoNumBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_num_btn, "method 'onClick'");
    caseNumBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_case_btn, "method 'onClick'");
    getCaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are reset.
    CloudMineFragmentNew target = this.target;
    // Calling unbind twice lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree, so it does not hold onto
    // views after they are torn down.
    target.cloudRc = null;
    target.bookRc = null;
    target.shopName = null;
    target.iconImage = null;
    target.picNum = null;
    target.caseNum = null;
    target.customNum = null;
    target.customNumOutside = null;
    target.myUpload = null;
    target.goToUpload = null;
    target.myCase = null;
    target.rlNotice = null;
    target.noticeEdit = null;
    target.caseText = null;
    target.rlSetting = null;
    target.rlDesign = null;
    target.rlMaster = null;
    target.masterNumber = null;
    target.rlConnect = null;
    target.ll_edit = null;

    // Removing each listener also drops the anonymous listener's reference to target; the saved
    // view is then cleared too.
    myUploadView.setOnClickListener(null);
    myUploadView = null;
    myCaseView.setOnClickListener(null);
    myCaseView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlDesignView.setOnClickListener(null);
    rlDesignView = null;
    rlMasterView.setOnClickListener(null);
    rlMasterView = null;
    rlConnectView.setOnClickListener(null);
    rlConnectView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    bookBtnView.setOnClickListener(null);
    bookBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    photoNumBtnView.setOnClickListener(null);
    photoNumBtnView = null;
    caseNumBtnView.setOnClickListener(null);
    caseNumBtnView = null;
    getCaseBtnView.setOnClickListener(null);
    getCaseBtnView = null;
  }
}
