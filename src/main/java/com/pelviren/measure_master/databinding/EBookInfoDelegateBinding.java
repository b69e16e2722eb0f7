/*
 * Wraps the e_book_info_delegate layout so callers get typed access to its title bar, back image,
 * refresh container, list and top view without repeated view lookups. Every inflate and bind path
 * ends in the ViewDataBinding base class with this layout ID. The overloads without a component
 * argument fill in DataBindingUtil's default component first. No binding variables are declared
 * here, so the object only exposes views.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

/**
 * Abstract, so instances come only from the static inflate and bind factories below, which return
 * the binding the data binding library builds for this layout.
 */
public abstract class EBookInfoDelegateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout sf;

  @NonNull
  public final View topView;

  /**
   * Views arrive already resolved from the inflated hierarchy, and _localFieldCount tells the base
   * class how many observable fields it has to track.
   */
  protected EBookInfoDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRc, ImageView ivBack, RelativeLayout rlTitle, SmartRefreshLayout sf,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.sf = sf;
    this.topView = topView;
  }

  @NonNull
  public static EBookInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static EBookInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the parent supply layout params, while
    // adding the view stays up to the caller.
    return ViewDataBinding.<EBookInfoDelegateBinding>inflateInternal(inflater, R.layout.e_book_info_delegate, root, attachToRoot, component);
  }

  @NonNull
  public static EBookInfoDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static EBookInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<EBookInfoDelegateBinding>inflateInternal(inflater, R.layout.e_book_info_delegate, null, false, component);
  }

  public static EBookInfoDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static EBookInfoDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from e_book_info_delegate rather than inflating a new one,
    // and the cast matches the type the base returns for that layout ID.
    return (EBookInfoDelegateBinding)bind(component, view, R.layout.e_book_info_delegate);
  }
}
