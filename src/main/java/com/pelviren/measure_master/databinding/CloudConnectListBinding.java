/*
 * Declares the data-binding base for the cloud_connect_list layout. It keeps final references to
 * the layout's views, two @Bindable variables for a click handler and a view model, and static
 * factories that inflate or bind the layout through ViewDataBinding. The variable setters are
 * abstract, so a concrete subclass decides how setting a value updates the views, while the
 * getters only read the stored fields. Each inflate overload ends in inflateInternal, and each
 * bind overload ends in the base bind, both with the cloud_connect_list layout id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.delegate.CloudConnectListDelegate;
import com.pelviren.measure_master.cloud.viewModel.CloudConnectListViewModel;

public abstract class CloudConnectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View viewTop;

  /**
   * getClick returns whatever this field holds, which is null until a value is stored.
   */
  @Bindable
  protected CloudConnectListDelegate.Clickable mClick;

  @Bindable
  protected CloudConnectListViewModel mViewmodle;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and each view
   * argument is stored unchanged in the field of the same name.
   */
  protected CloudConnectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTop, ImageView ivBack, LinearLayout ly1, RecyclerView rvList,
      SmartRefreshLayout srl, TextView tv01, TextView tv02, TextView tv03, TextView tvCount,
      TextView tvNum, TextView tvOne, TextView tvTitle, TextView tvTwo, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTop = imgTop;
    this.ivBack = ivBack;
    this.ly1 = ly1;
    this.rvList = rvList;
    this.srl = srl;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tvCount = tvCount;
    this.tvNum = tvNum;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.viewTop = viewTop;
  }

  /**
   * Being abstract, these setters leave storing the value and refreshing dependent views to the
   * concrete binding class.
   */
  public abstract void setClick(@Nullable CloudConnectListDelegate.Clickable click);

  @Nullable
  public CloudConnectListDelegate.Clickable getClick() {
    return mClick;
  }

  public abstract void setViewmodle(@Nullable CloudConnectListViewModel viewmodle);

  @Nullable
  public CloudConnectListViewModel getViewmodle() {
    return mViewmodle;
  }

  @NonNull
  public static CloudConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless the app has registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id against root and attachToRoot and returns the binding
    // object for it, typed by the explicit type argument.
    return ViewDataBinding.<CloudConnectListBinding>inflateInternal(inflater, R.layout.cloud_connect_list, root, attachToRoot, component);
  }

  @NonNull
  public static CloudConnectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the binding's root view comes back
    // detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<CloudConnectListBinding>inflateInternal(inflater, R.layout.cloud_connect_list, null, false, component);
  }

  public static CloudConnectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudConnectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by the layout id given here. The cast therefore assumes
    // view is the root of a cloud_connect_list tree.
    return (CloudConnectListBinding)bind(component, view, R.layout.cloud_connect_list);
  }
}
