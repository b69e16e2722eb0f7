/*
 * Connects the view fields of MeasureFastSimpleDelegate2 to views found by id in an inflated
 * layout, and sends clicks on some of them to the target's single onClick method. The constructor
 * looks up each view in source and stores it, already cast, into the target field. For the
 * clickable views it also keeps the view in a private field and installs a listener that forwards
 * the tapped view. unbind reverses this exactly once: it nulls the target fields, removes each
 * listener it installed and drops its own references, and a second call fails.
 */
package com.pelviren.measure_master.delegate.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.MarkSimpleView;

public class MeasureFastSimpleDelegate2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private MeasureFastSimpleDelegate2 target;

  /**
   * This field and the View fields below hold only the views that received a click listener, so
   * unbind can remove those listeners. Views bound without a listener are not kept here.
   */
  private View backView;

  private View saveView;

  private View door1View;

  private View door2View;

  private View door3View;

  private View door4View;

  private View window1View;

  private View window2View;

  private View window3View;

  private View screenwindow1View;

  private View doorImageViewView;

  private View doorType1View;

  private View doorType2View;

  private View doorType3View;

  private View doorType4View;

  private View doorType5View;

  private View bleView;

  private View door0View;

  /**
   * Every lookup is required. If source lacks an id, binding stops with an exception whose message
   * uses the quoted field description, so the layout must contain every id below.
   */
  public MeasureFastSimpleDelegate2_ViewBinding(final MeasureFastSimpleDelegate2 target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the target field, saved for
    // unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against the expected class and fails with the field
    // description if the types do not match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // After one click, further clicks on any debounced view are ignored until a re-enable step
    // posted to the main thread has run, so a fast double tap calls onClick only once. p0 is the
    // tapped view, which lets the single onClick tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and the binding does not
    // remember them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The layout must hold a MarkSimpleView at this id, or the type check fails.
    target.markView = Utils.findRequiredViewAsType(source, R.id.mark_view, "field 'markView'", MarkSimpleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Each door label gets its own listener instance, but every one of them forwards to the same
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_door_1, "field 'tvDoor1' and method 'onClick'");
    target.tvDoor1 = Utils.castView(view, R.id.tv_door_1, "field 'tvDoor1'", TextView.class);
    door1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_2, "field 'tvDoor2' and method 'onClick'");
    target.tvDoor2 = Utils.castView(view, R.id.tv_door_2, "field 'tvDoor2'", TextView.class);
    door2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_3, "field 'tvDoor3' and method 'onClick'");
    target.tvDoor3 = Utils.castView(view, R.id.tv_door_3, "field 'tvDoor3'", TextView.class);
    door3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_4, "field 'tvDoor4' and method 'onClick'");
    target.tvDoor4 = Utils.castView(view, R.id.tv_door_4, "field 'tvDoor4'", TextView.class);
    door4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container rows are bound as plain layouts and get no listener.
    target.llDoor = Utils.findRequiredViewAsType(source, R.id.ll_door, "field 'llDoor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_window_1, "field 'tvWindow1' and method 'onClick'");
    target.tvWindow1 = Utils.castView(view, R.id.tv_window_1, "field 'tvWindow1'", TextView.class);
    window1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_window_2, "field 'tvWindow2' and method 'onClick'");
    target.tvWindow2 = Utils.castView(view, R.id.tv_window_2, "field 'tvWindow2'", TextView.class);
    window2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_window_3, "field 'tvWindow3' and method 'onClick'");
    target.tvWindow3 = Utils.castView(view, R.id.tv_window_3, "field 'tvWindow3'", TextView.class);
    window3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'llWindow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_screenwindow_1, "field 'tvScreenwindow1' and method 'onClick'");
    target.tvScreenwindow1 = Utils.castView(view, R.id.tv_screenwindow_1, "field 'tvScreenwindow1'", TextView.class);
    screenwindow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llScreenwindow = Utils.findRequiredViewAsType(source, R.id.ll_screenwindow, "field 'llScreenwindow'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivDoorType = Utils.findRequiredViewAsType(source, R.id.iv_door_type, "field 'ivDoorType'", ImageView.class);
    // The whole LinearLayout is made clickable, so a tap anywhere inside it reaches onClick with
    // this layout as the view.
    view = Utils.findRequiredView(source, R.id.ll_door_imageView, "field 'llDoorImageView' and method 'onClick'");
    target.llDoorImageView = Utils.castView(view, R.id.ll_door_imageView, "field 'llDoorImageView'", LinearLayout.class);
    doorImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five door type images each forward to onClick. Their views are kept in doorType1View
    // through doorType5View so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_door_type1, "field 'ivDoorType1' and method 'onClick'");
    target.ivDoorType1 = Utils.castView(view, R.id.iv_door_type1, "field 'ivDoorType1'", ImageView.class);
    doorType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_type2, "field 'ivDoorType2' and method 'onClick'");
    target.ivDoorType2 = Utils.castView(view, R.id.iv_door_type2, "field 'ivDoorType2'", ImageView.class);
    doorType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_type3, "field 'ivDoorType3' and method 'onClick'");
    target.ivDoorType3 = Utils.castView(view, R.id.iv_door_type3, "field 'ivDoorType3'", ImageView.class);
    doorType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_type4, "field 'ivDoorType4' and method 'onClick'");
    target.ivDoorType4 = Utils.castView(view, R.id.iv_door_type4, "field 'ivDoorType4'", ImageView.class);
    doorType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_type5, "field 'ivDoorType5' and method 'onClick'");
    target.ivDoorType5 = Utils.castView(view, R.id.iv_door_type5, "field 'ivDoorType5'", ImageView.class);
    doorType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDoorList = Utils.findRequiredViewAsType(source, R.id.ll_door_list, "field 'llDoorList'", LinearLayout.class);
    target.rlThumb = Utils.findRequiredViewAsType(source, R.id.rl_thumb, "field 'rlThumb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ble, "field 'ivBle' and method 'onClick'");
    target.ivBle = Utils.castView(view, R.id.iv_ble, "field 'ivBle'", ImageView.class);
    bleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDoor0 is bound after the other door labels. Each lookup is independent, so this order has
    // no effect on the result.
    view = Utils.findRequiredView(source, R.id.tv_door_0, "field 'tvDoor0' and method 'onClick'");
    target.tvDoor0 = Utils.castView(view, R.id.tv_door_0, "field 'tvDoor0'", TextView.class);
    door0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // view1 and view are kept as plain View, so findRequiredView is used without any cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  /**
   * May run only once. The target's fields are cleared before the saved listeners are detached.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled straight away while the rest of the
    // teardown still uses the target.
    MeasureFastSimpleDelegate2 target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released even while the target object lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.rlTitle = null;
    target.markView = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.tvDoor1 = null;
    target.tvDoor2 = null;
    target.tvDoor3 = null;
    target.tvDoor4 = null;
    target.llDoor = null;
    target.tvWindow1 = null;
    target.tvWindow2 = null;
    target.tvWindow3 = null;
    target.llWindow = null;
    target.tvScreenwindow1 = null;
    target.llScreenwindow = null;
    target.flContainer = null;
    target.ivDoorType = null;
    target.llDoorImageView = null;
    target.ivDoorType1 = null;
    target.ivDoorType2 = null;
    target.ivDoorType3 = null;
    target.ivDoorType4 = null;
    target.ivDoorType5 = null;
    target.llDoorList = null;
    target.rlThumb = null;
    target.ivBle = null;
    target.tvDoor0 = null;
    target.tvUnit = null;
    target.view1 = null;
    target.view = null;

    // Each forwarding listener captures target, so removing it breaks the link from the view back
    // to the target. These are the same view objects saved in the constructor.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    door1View.setOnClickListener(null);
    door1View = null;
    door2View.setOnClickListener(null);
    door2View = null;
    door3View.setOnClickListener(null);
    door3View = null;
    door4View.setOnClickListener(null);
    door4View = null;
    window1View.setOnClickListener(null);
    window1View = null;
    window2View.setOnClickListener(null);
    window2View = null;
    window3View.setOnClickListener(null);
    window3View = null;
    screenwindow1View.setOnClickListener(null);
    screenwindow1View = null;
    doorImageViewView.setOnClickListener(null);
    doorImageViewView = null;
    doorType1View.setOnClickListener(null);
    doorType1View = null;
    doorType2View.setOnClickListener(null);
    doorType2View = null;
    doorType3View.setOnClickListener(null);
    doorType3View = null;
    doorType4View.setOnClickListener(null);
    doorType4View = null;
    doorType5View.setOnClickListener(null);
    doorType5View = null;
    bleView.setOnClickListener(null);
    bleView = null;
    // Last of the saved views. After this the binding holds no view or target references.
    door0View.setOnClickListener(null);
    door0View = null;
  }
}
