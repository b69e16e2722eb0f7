/*
 * Looks up the project screen's views in an inflated layout, stores them in a
 * HomeProjectSimpleDelegate's fields, and sends taps on the five select labels to the delegate's
 * onClick; unbind undoes all of it. The constructor runs on the UI thread against a root view that
 * must contain every listed id, because each lookup is required and throws an exception naming the
 * field when its id is missing. After unbind the delegate's view fields are null, so the delegate
 * must not touch them once its view is gone.
 */
package com.pelviren.measure_master.delegate.simple;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class HomeProjectSimpleDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is how a second unbind call is detected.
   */
  private HomeProjectSimpleDelegate target;

  /**
   * The five select-view fields keep the clickable views apart from the delegate's own fields, so
   * unbind can still detach their listeners after the delegate's references are cleared.
   */
  private View tvSelect1View;

  private View tvSelect2View;

  private View tvSelect3View;

  private View tvSelect4View;

  private View tvSelect5View;

  @UiThread
  public HomeProjectSimpleDelegate_ViewBinding(final HomeProjectSimpleDelegate target,
      View source) {
    this.target = target;

    // Each required lookup both finds and type-checks the view; the quoted description is used
    // only in the exception raised when the id or type does not match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.linearLayout_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'linearLayout_empty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Each select label is found once as a plain View, cast to TextView for the delegate's field,
    // and given a debouncing listener that passes the tapped view on, so onClick tells the five
    // labels apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    tvSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    tvSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select3, "field 'tvSelect3' and method 'onClick'");
    target.tvSelect3 = Utils.castView(view, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    tvSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select4, "field 'tvSelect4' and method 'onClick'");
    target.tvSelect4 = Utils.castView(view, R.id.tv_select4, "field 'tvSelect4'", TextView.class);
    tvSelect4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select5, "field 'tvSelect5' and method 'onClick'");
    target.tvSelect5 = Utils.castView(view, R.id.tv_select5, "field 'tvSelect5'", TextView.class);
    tvSelect5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProjectSimpleDelegate target = this.target;
    // A second unbind throws here instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call on this object fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.linearLayout_empty = null;
    target.ivEmpty = null;
    target.mRefreshLayout = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    target.tvSelect4 = null;
    target.tvSelect5 = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous listeners that capture the delegate, so the views
    // no longer keep it reachable.
    tvSelect1View.setOnClickListener(null);
    tvSelect1View = null;
    tvSelect2View.setOnClickListener(null);
    tvSelect2View = null;
    tvSelect3View.setOnClickListener(null);
    tvSelect3View = null;
    tvSelect4View.setOnClickListener(null);
    tvSelect4View = null;
    tvSelect5View.setOnClickListener(null);
    tvSelect5View = null;
  }
}
