/*
 * Binds DistributionChildDelegate's views and clicks to a layout and clears them again. The
 * constructor looks up nine required views by id and assigns them to the target's fields. It then
 * finds four clickable views and gives each a debouncing listener that forwards to target.onClick.
 * unbind reverses this: it nulls the target's fields, detaches the four listeners and refuses a
 * second call. The constructor must run on the UI thread, and unbind is called at most once
 * afterwards.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class DistributionChildDelegate_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the target's fields; setting it to null marks the binding as cleared.
   */
  private DistributionChildDelegate target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View rlQrCodeView;

  private View addBtnView;

  private View cashBtnView;

  @UiThread
  public DistributionChildDelegate_ViewBinding(final DistributionChildDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field in its message, if the id is missing
    // from source or the view has a different type.
    target.alreadyAccount = Utils.findRequiredViewAsType(source, R.id.already_account, "field 'alreadyAccount'", TextView.class);
    target.succeedNum = Utils.findRequiredViewAsType(source, R.id.succeed_num, "field 'succeedNum'", TextView.class);
    target.failNum = Utils.findRequiredViewAsType(source, R.id.fail_num, "field 'failNum'", TextView.class);
    target.revenue = Utils.findRequiredViewAsType(source, R.id.revenue, "field 'revenue'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.dataRc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'dataRc'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // All four clickable views share one handler, and target.onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "method 'onClick'");
    rlQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_btn, "method 'onClick'");
    cashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionChildDelegate target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the target from holding the old view tree after teardown.
    target.alreadyAccount = null;
    target.succeedNum = null;
    target.failNum = null;
    target.revenue = null;
    target.spinner = null;
    target.spinnerStatus = null;
    target.mRefreshLayout = null;
    target.dataRc = null;
    target.searchEdit = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlQrCodeView.setOnClickListener(null);
    rlQrCodeView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    cashBtnView.setOnClickListener(null);
    cashBtnView = null;
  }
}
