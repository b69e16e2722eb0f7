/*
 * Binds views found under a layout root into fields of a PersonBoardDelegate and routes clicks on
 * eight of those views to its onClick method. The constructor does all lookups at once, so any
 * missing id or wrong view type fails right there, before the delegate uses its fields. The
 * private View fields keep the clickable views so that unbind can detach their listeners later.
 * The expected order is to construct once, then call unbind once. A second unbind throws.
 */
package com.pelviren.measure_master.delegate.person.board;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;

public class PersonBoardDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private PersonBoardDelegate target;

  /**
   * The clickable views are kept here, separate from the target's fields, so unbind can clear
   * their listeners after it has nulled the target's fields.
   */
  private View ivBackView;

  private View tvMonthView;

  private View tvYearView;

  private View tvTotalView;

  private View ivFilterView;

  private View ivDeleteView;

  private View tvPersonView;

  private View tvMoreView;

  public PersonBoardDelegate_ViewBinding(final PersonBoardDelegate target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws IllegalStateException naming this description if the
    // id is absent under source, so a layout change that drops the view fails here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each DebouncingOnClickListener collapses rapid repeated clicks into a single doClick. Every
    // clickable view here forwards to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handler use findRequiredViewAsType, which combines the lookup and
    // the type check in one call.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onClick'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    // The view must be a MyGridView or a subclass, or the cast check throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZong1 = Utils.findRequiredViewAsType(source, R.id.tv_zong_1, "field 'tvZong1'", TextView.class);
    target.tvZong2 = Utils.findRequiredViewAsType(source, R.id.tv_zong_2, "field 'tvZong2'", TextView.class);
    target.tvZong21 = Utils.findRequiredViewAsType(source, R.id.tv_zong_21, "field 'tvZong21'", TextView.class);
    target.tvZong22 = Utils.findRequiredViewAsType(source, R.id.tv_zong_22, "field 'tvZong22'", TextView.class);
    target.tvZong23 = Utils.findRequiredViewAsType(source, R.id.tv_zong_23, "field 'tvZong23'", TextView.class);
    target.tvZong3 = Utils.findRequiredViewAsType(source, R.id.tv_zong_3, "field 'tvZong3'", TextView.class);
    target.tvZong32 = Utils.findRequiredViewAsType(source, R.id.tv_zong_32, "field 'tvZong32'", TextView.class);
    // The lookup uses id tv_zong_4 while the field is named tvZong44. The id is what must exist in
    // the layout.
    target.tvZong44 = Utils.findRequiredViewAsType(source, R.id.tv_zong_4, "field 'tvZong44'", TextView.class);
    target.tvZong42 = Utils.findRequiredViewAsType(source, R.id.tv_zong_42, "field 'tvZong42'", TextView.class);
    // The field ivImg is filled from the view with id iv_measure.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_measure, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBoss1 = Utils.findRequiredViewAsType(source, R.id.tv_boss_1, "field 'tvBoss1'", TextView.class);
    target.tvBoss2 = Utils.findRequiredViewAsType(source, R.id.tv_boss_2, "field 'tvBoss2'", TextView.class);
    target.tvBoss3 = Utils.findRequiredViewAsType(source, R.id.tv_boss_3, "field 'tvBoss3'", TextView.class);
    target.tvBoss4 = Utils.findRequiredViewAsType(source, R.id.tv_boss_4, "field 'tvBoss4'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'constraintLayout'", ConstraintLayout.class);
    // tv_more is bound only for its click. The target gets no field for it, so tvMoreView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled.
    PersonBoardDelegate target = this.target;
    // Guards against a second unbind, since the saved views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to this view hierarchy.
    target.ivBack = null;
    target.rlTitle = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvTotal = null;
    target.llSelect = null;
    target.ivFilter = null;
    target.tvDate = null;
    target.llEmptyView = null;
    target.gridView = null;
    target.ivDelete = null;
    target.llDate = null;
    target.tvPerson = null;
    target.tvZong1 = null;
    target.tvZong2 = null;
    target.tvZong21 = null;
    target.tvZong22 = null;
    target.tvZong23 = null;
    target.tvZong3 = null;
    target.tvZong32 = null;
    target.tvZong44 = null;
    target.tvZong42 = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBoss1 = null;
    target.tvBoss2 = null;
    target.tvBoss3 = null;
    target.tvBoss4 = null;
    target.constraintLayout = null;

    // Removing listeners breaks the link from each view, through its anonymous listener, back to
    // the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
