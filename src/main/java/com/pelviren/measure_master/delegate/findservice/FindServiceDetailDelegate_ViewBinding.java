/*
 * Binds the views of a service detail layout into fields of a FindServiceDetailDelegate and routes
 * five clickable views to its single onClick method. The constructor looks up every view in the
 * given root view and stores it on the target. It also keeps each clickable view in its own field,
 * so that unbind can later detach that view's listener. unbind works once after construction: it
 * clears the target reference, nulls all the target's view fields and removes every click
 * listener.
 */
package com.pelviren.measure_master.delegate.findservice;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindServiceDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate whose fields are filled here; unbind sets it to null, which makes any later unbind
   * call throw.
   */
  private FindServiceDetailDelegate target;

  /**
   * Holds the btn_sure view only so unbind can remove its click listener; the four view fields
   * below play the same role for btn_sure_right, ll_navigation, iv_back and rl_phone.
   */
  private View view2131296820;

  private View view2131296875;

  private View view2131297522;

  private View view2131297598;

  private View view2131297622;

  public FindServiceDetailDelegate_ViewBinding(final FindServiceDetailDelegate target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view is not of the requested class, so the layout must contain all these ids.
    target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The et-prefixed fields are bound as TextView here, so an EditText found at those ids also
    // passes the cast.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", TextView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", TextView.class);
    target.gridViewHome = Utils.findRequiredViewAsType(source, R.id.gridView_home, "field 'gridViewHome'", GridView.class);
    View view;
    // btn_sure is both stored as btnLeft and made clickable, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_sure, "field 'btnLeft'", TextView.class);
    view2131296820 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the clicked view to
    // target.onClick; all five clickable views reach that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_sure_right, "field 'btnRight'", TextView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBtn'", LinearLayout.class);
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    // iv_back, rl_phone and ll_navigation get click handling only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindServiceDetailDelegate target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so calling unbind
    // twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the delegate outlive its layout without still referencing these
    // views.
    target.rlPublish = null;
    target.tvTitle = null;
    target.etName = null;
    target.etCity = null;
    target.etAddress = null;
    target.etSort = null;
    target.etLink = null;
    target.etPhone = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etArea = null;
    target.etPrice = null;
    target.etNote = null;
    target.gridViewHome = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llBtn = null;
    target.rlReceive = null;
    target.ivAvatar = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;

    // Removing each listener drops the anonymous class that captured target, and the stored view
    // reference is then cleared too.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
  }
}
