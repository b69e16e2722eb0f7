/*
 * Declares the typed holder for the delegate_e_book_make_new layout. It exposes the layout's
 * recycler, back icon, title bar, save text and top spacer, plus one bindable
 * MakeEBookDelegateNew.Clickable handler. The static inflate and bind methods pass the layout id
 * to the data-binding runtime, which creates the concrete subclass that finds the views and wires
 * the clicks. setClick is left to that subclass; getClick returns whichever handler is currently
 * stored.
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

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.delegate.MakeEBookDelegateNew;

public abstract class DelegateEBookMakeNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final View topView;

  /**
   * Read by the subclass at each tap; while it is null, taps on the wired views are ignored.
   */
  @Bindable
  protected MakeEBookDelegateNew.Clickable mClick;

  /**
   * Receives views that are already located; the back icon and save text stored here are two of
   * the views the subclass attaches click callbacks to.
   */
  protected DelegateEBookMakeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRc, ImageView ivBack, RelativeLayout rlTitle, TextView save, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.save = save;
    this.topView = topView;
  }

  public abstract void setClick(@Nullable MakeEBookDelegateNew.Clickable Click);

  @Nullable
  public MakeEBookDelegateNew.Clickable getClick() {
    return mClick;
  }

  @NonNull
  public static DelegateEBookMakeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; every inflate overload ends in inflateInternal
    // with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEBookMakeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DelegateEBookMakeNewBinding>inflateInternal(inflater, R.layout.delegate_e_book_make_new, root, attachToRoot, component);
  }

  @NonNull
  public static DelegateEBookMakeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEBookMakeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<DelegateEBookMakeNewBinding>inflateInternal(inflater, R.layout.delegate_e_book_make_new, null, false, component);
  }

  @NonNull
  public static DelegateEBookMakeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelegateEBookMakeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (DelegateEBookMakeNewBinding)bind(component, view, R.layout.delegate_e_book_make_new);
  }
}
