/*
 * Declares the base for the cloud_notice_list screen. It holds final references to the back icon,
 * make button, list, refresh layout, title and top view, plus two bindable variables, a click
 * handler and a view model, that a concrete subclass stores and applies. The static inflate and
 * bind methods pass the work to ViewDataBinding for R.layout.cloud_notice_list. Callers then
 * supply the variables through setClick and setViewmodle.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.delegate.CloudNoticeListDelegate;
import com.pelviren.measure_master.cloud.viewModel.CloudNoticeListViewModel;

public abstract class CloudNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout makeBtn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Read by the subclass when a click happens, so it stays null until setClick is called. getClick
   * returns it exactly as stored.
   */
  @Bindable
  protected CloudNoticeListDelegate.Clickable mClick;

  @Bindable
  protected CloudNoticeListViewModel mViewmodle;

  /**
   * The views arrive already resolved from the layout, and the constructor only stores them. Each
   * one must be non-null, as annotated.
   */
  protected CloudNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout makeBtn, RecyclerView rvList, SmartRefreshLayout srl,
      TextView tvTitle, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.makeBtn = makeBtn;
    this.rvList = rvList;
    this.srl = srl;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  public abstract void setClick(@Nullable CloudNoticeListDelegate.Clickable Click);

  @Nullable
  public CloudNoticeListDelegate.Clickable getClick() {
    return mClick;
  }

  public abstract void setViewmodle(@Nullable CloudNoticeListViewModel Viewmodle);

  @Nullable
  public CloudNoticeListViewModel getViewmodle() {
    return mViewmodle;
  }

  @NonNull
  public static CloudNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload below, using
    // the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CloudNoticeListBinding>inflateInternal(inflater, R.layout.cloud_notice_list, null, false, component);
  }

  @NonNull
  public static CloudNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. When attachToRoot is true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudNoticeListBinding>inflateInternal(inflater, R.layout.cloud_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static CloudNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from cloud_notice_list, because bind
    // resolves the binding for that layout id.
    return (CloudNoticeListBinding)bind(component, view, R.layout.cloud_notice_list);
  }
}
