/*
 * Binds the cloud main screen's views to a CloudMainDelegate and sends their clicks to its
 * onClick. The constructor looks up each required view in the source view, stores the ones the
 * delegate declares as fields, and wires debounced click listeners to seven views. It keeps its
 * own references to those clickable views so unbind can detach their listeners. unbind clears
 * every field it set and may be called only once per binding.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class CloudMainDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CloudMainDelegate target;

  /**
   * These view fields exist only so unbind can remove the click listeners it attached; the
   * delegate never sees them.
   */
  private View allBtnView;

  private View hotBtnView;

  private View searchTextView;

  private View videoBtnView;

  private View mineBtnView;

  private View typeBtnView;

  private View styleBtnView;

  public CloudMainDelegate_ViewBinding(final CloudMainDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has another type, so a layout change shows up here at bind time.
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // all_btn is both a delegate field and a click target, so it is looked up once as a plain
    // View, then cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", RelativeLayout.class);
    allBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.hot_text = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hot_text'", TextView.class);
    target.hot_down_image = Utils.findRequiredViewAsType(source, R.id.hot_down_image, "field 'hot_down_image'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.typeImageDown = Utils.findRequiredViewAsType(source, R.id.type_image_down, "field 'typeImageDown'", ImageView.class);
    // From here on the views are click targets only; the delegate holds no field for them and
    // tells them apart by view id in onClick.
    view = Utils.findRequiredView(source, R.id.hot_btn, "method 'onClick'");
    hotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'onClick'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn, "method 'onClick'");
    videoBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.type_btn, "method 'onClick'");
    typeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_btn, "method 'onClick'");
    styleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first, so a second unbind call fails at the null
    // check instead of clearing things twice.
    CloudMainDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_rc = null;
    target.smartRefreshLayout = null;
    target.allBtn = null;
    target.searchEdit = null;
    target.hot_text = null;
    target.hot_down_image = null;
    target.typeText = null;
    target.typeImageDown = null;

    // Removing each listener drops the anonymous listener's reference to the delegate, so the
    // views no longer keep it reachable.
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    hotBtnView.setOnClickListener(null);
    hotBtnView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    mineBtnView.setOnClickListener(null);
    mineBtnView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
    styleBtnView.setOnClickListener(null);
    styleBtnView = null;
  }
}
