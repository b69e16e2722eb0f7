/*
 * Binds fifteen views of a project-creation form to fields of a TiandongCreateProjectDelegate,
 * with no click listeners. The constructor finds each view by id in the source view, checks its
 * type and assigns it; unbind clears those fields and allows only one call.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class TiandongCreateProjectDelegate_ViewBinding implements Unbinder {
  private TiandongCreateProjectDelegate target;

  public TiandongCreateProjectDelegate_ViewBinding(TiandongCreateProjectDelegate target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the field named in the message, if the id is
    // absent from the layout or the view has a different type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.iv_name_connect = Utils.findRequiredViewAsType(source, R.id.iv_name_connect, "field 'iv_name_connect'", ImageView.class);
    target.tv_select_cus = Utils.findRequiredViewAsType(source, R.id.tv_select_cus, "field 'tv_select_cus'", TextView.class);
    target.tv_get_address = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tv_get_address'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", EditText.class);
    target.et_shop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'et_shop'", EditText.class);
    target.shop_rl = Utils.findRequiredViewAsType(source, R.id.shop_rl, "field 'shop_rl'", RelativeLayout.class);
    // The field name and the id differ here: the field ed_no is bound to R.id.et_no.
    target.ed_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'ed_no'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.etIntroducephone = Utils.findRequiredViewAsType(source, R.id.et_introducephone, "field 'etIntroducephone'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // btn_sure is checked only as a TextView, so the layout may use a Button or any other TextView
    // subclass for it.
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    target.cai_edit = Utils.findRequiredViewAsType(source, R.id.cai_edit, "field 'cai_edit'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TiandongCreateProjectDelegate target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the form's views from the delegate; any code that reads them
    // after unbind gets null.
    target.etName = null;
    target.iv_name_connect = null;
    target.tv_select_cus = null;
    target.tv_get_address = null;
    target.etAddress = null;
    target.etStatus = null;
    target.et_shop = null;
    target.shop_rl = null;
    target.ed_no = null;
    target.etIntroduce = null;
    target.etIntroducephone = null;
    target.etNote = null;
    target.btn_sure = null;
    target.cai_edit = null;
    target.tv_title = null;
  }
}
