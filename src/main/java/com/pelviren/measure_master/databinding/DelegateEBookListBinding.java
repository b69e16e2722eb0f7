/*
 * Declares the typed view holder for the delegate_e_book_list layout. It exposes the layout's
 * recycler, back icon, make button, title bar, refresh container and top spacer, plus one bindable
 * click handler. Callers get an instance through the static inflate or bind methods, which pass
 * the layout id to the data-binding runtime. The runtime returns the concrete subclass, which
 * locates the views and wires the clicks. The handler in mClick is set through setClick and read
 * by getClick, and by the subclass whenever a bound view is tapped.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.delegate.BookListDelegateNew;

public abstract class DelegateEBookListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout makeBtn;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View topView;

  /**
   * Holds the handler that the concrete subclass reads at tap time; while it is null, taps on the
   * bound views do nothing.
   */
  @Bindable
  protected BookListDelegateNew.Clickable mClick;

  /**
   * Receives views that the subclass has already located; _localFieldCount is passed to the base
   * class as the number of observable fields it watches.
   */
  protected DelegateEBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRc, ImageView ivBack, RelativeLayout makeBtn, RelativeLayout rlTitle,
      SmartRefreshLayout smartRefreshLayout, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.makeBtn = makeBtn;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topView = topView;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable BookListDelegateNew.Clickable Click);

  @Nullable
  public BookListDelegateNew.Clickable getClick() {
    return mClick;
  }

  @NonNull
  public static DelegateEBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; both two-argument variants end in inflateInternal with
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateEBookListBinding>inflateInternal(inflater, R.layout.delegate_e_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateEBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DelegateEBookListBinding>inflateInternal(inflater, R.layout.delegate_e_book_list, null, false, component);
  }

  @NonNull
  public static DelegateEBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views of an already inflated layout; the cast holds because the layout id selects
    // this binding type.
    return (DelegateEBookListBinding)bind(component, view, R.layout.delegate_e_book_list);
  }
}
