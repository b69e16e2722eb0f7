/*
 * Binds CloudHomeDelegate's pager, tab icon and tab text views, plus its back and tab click
 * targets, the same way the CloudHomeDelegateNew binding does but without topView and rlTitle.
 * Each click goes through a debounced listener to the delegate's onClick, and unbind clears the
 * fields and listeners, once only.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class CloudHomeDelegate_ViewBinding implements Unbinder {
  private CloudHomeDelegate target;

  private View ivBackView;
  private View homeBtnView;
  private View classBtnView;
  private View mineBtnView;

  /**
   * Looks up seven views as typed fields and four click targets; any missing id throws, with the
   * quoted description in the message.
   */
  public CloudHomeDelegate_ViewBinding(final CloudHomeDelegate target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'homeIcon'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
    target.classIcon = Utils.findRequiredViewAsType(source, R.id.class_img, "field 'classIcon'", ImageView.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'classText'", TextView.class);
    target.mineIcon = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mineIcon'", ImageView.class);
    target.mineText = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mineText'", TextView.class);
    // Click views are kept for unbind; all four forward to target.onClick through a debouncing
    // wrapper.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn, "method 'onClick'");
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_btn, "method 'onClick'");
    classBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn, "method 'onClick'");
    mineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local, then sets the field to null so a repeat call hits the
    // IllegalStateException.
    CloudHomeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.homeIcon = null;
    target.homeText = null;
    target.classIcon = null;
    target.classText = null;
    target.mineIcon = null;
    target.mineText = null;

    // Detaching the listeners stops the kept views from calling into the released delegate.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
    classBtnView.setOnClickListener(null);
    classBtnView = null;
    mineBtnView.setOnClickListener(null);
    mineBtnView = null;
  }
}
