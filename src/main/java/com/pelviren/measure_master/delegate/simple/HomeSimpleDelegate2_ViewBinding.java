/*
 * Binds the views of a HomeSimpleDelegate2 from its inflated layout and sends taps on four views
 * to the delegate's single onClick; unbind reverses this. The refresh layout, list, avatar, sync
 * container and its title are stored in the delegate. The create, more and confirm views get only
 * a click listener, so this class keeps its own reference to each clickable view to detach the
 * listener later. Every lookup is required, so a layout missing any id makes the constructor
 * throw.
 */
package com.pelviren.measure_master.delegate.simple;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeSimpleDelegate2_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private HomeSimpleDelegate2 target;

  private View ivAvatarView;

  private View rlCreateProjectView;

  private View tvProjectMoreView;

  private View tvMendianSureView;

  @UiThread
  public HomeSimpleDelegate2_ViewBinding(final HomeSimpleDelegate2 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The avatar is both stored in the delegate and clickable, so it is found once, cast for the
    // field, and kept here for later detaching.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSync = Utils.findRequiredViewAsType(source, R.id.rl_confirm_mendian, "field 'rlSync'", RelativeLayout.class);
    target.tvSyncTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvSyncTitle'", TextView.class);
    // These three views exist only as click sources; onClick tells them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.rl_create_project, "method 'onClick'");
    rlCreateProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_more, "method 'onClick'");
    tvProjectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mendian_sure, "method 'onClick'");
    tvMendianSureView = view;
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
    HomeSimpleDelegate2 target = this.target;
    // A second unbind throws instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.ivAvatar = null;
    target.rlSync = null;
    target.tvSyncTitle = null;

    // Removing the listeners drops the anonymous listeners that hold the delegate, so the views
    // stop keeping it reachable.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlCreateProjectView.setOnClickListener(null);
    rlCreateProjectView = null;
    tvProjectMoreView.setOnClickListener(null);
    tvProjectMoreView = null;
    tvMendianSureView.setOnClickListener(null);
    tvMendianSureView = null;
  }
}
