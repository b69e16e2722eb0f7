/*
 * Connects CavesPagesChildMsgDelegate's text view fields to views in its bound layout and attaches
 * the area view's click handler. The constructor finds each required view by id and casts it to
 * TextView, and the description string appears in the error if a view is missing or has the wrong
 * type. The area view is kept so that unbind can detach its listener. unbind works only once,
 * because it clears the target reference before anything else.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class CavesPagesChildMsgDelegate_ViewBinding implements Unbinder {
  private CavesPagesChildMsgDelegate target;

  private View tvAreaView;

  public CavesPagesChildMsgDelegate_ViewBinding(final CavesPagesChildMsgDelegate target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.tv_cave_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_cave_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // the delegate's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.tvEditNmu = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNmu'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'tvEditName'", TextView.class);
    target.tvEditTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_time, "field 'tvEditTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CavesPagesChildMsgDelegate target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.tvImgNum = null;
    target.tvEditNmu = null;
    target.tvCreateName = null;
    target.tvCreateTime = null;
    target.tvEditName = null;
    target.tvEditTime = null;

    // Removing the listener stops the view from holding the delegate through the anonymous
    // listener, which captures target.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
