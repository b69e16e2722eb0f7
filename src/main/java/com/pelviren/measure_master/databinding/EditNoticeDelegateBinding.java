/*
 * Typed binding for the edit_notice_delegate layout. It exposes the title and content EditTexts,
 * their two counter labels, a RecyclerView and the title bar views, plus two layout variables: an
 * EditNoticeViewModel and an EditNoticeDelegate.Clickable. Callers obtain an instance through
 * inflate or bind, then call setViewModel and setClick so the layout's expressions have data and a
 * click target. The setters are abstract and implemented by the concrete binding the factories
 * return, while the getters simply return the protected fields.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.pelviren.measure_master.cloud.delegate.EditNoticeDelegate;
import com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel;

public abstract class EditNoticeDelegateBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCountContent;

  @NonNull
  public final TextView tvCountTitle;

  @Bindable
  protected EditNoticeViewModel mViewModel;

  /**
   * Click handler variable, also null by default; setClick accepts null as well.
   */
  @Bindable
  protected EditNoticeDelegate.Clickable mClick;

  protected EditNoticeDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtContent, EditText edtTitle, ImageView ivBack, RecyclerView list,
      RelativeLayout rlTitle, View topView, TextView tvCountContent, TextView tvCountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.ivBack = ivBack;
    this.list = list;
    this.rlTitle = rlTitle;
    this.topView = topView;
    this.tvCountContent = tvCountContent;
    this.tvCountTitle = tvCountTitle;
  }

  /**
   * The value feeds the layout's binding expressions, so set it after inflating and before relying
   * on bound content.
   */
  public abstract void setViewModel(@Nullable EditNoticeViewModel viewModel);

  @Nullable
  public EditNoticeViewModel getViewModel() {
    // Returns null when no view model has been assigned yet.
    return mViewModel;
  }

  public abstract void setClick(@Nullable EditNoticeDelegate.Clickable click);

  @Nullable
  public EditNoticeDelegate.Clickable getClick() {
    return mClick;
  }

  @NonNull
  public static EditNoticeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static EditNoticeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed by the annotation, but the non-deprecated overloads always pass
    // DataBindingUtil's default instead.
    return ViewDataBinding.<EditNoticeDelegateBinding>inflateInternal(inflater, R.layout.edit_notice_delegate, root, attachToRoot, component);
  }

  @NonNull
  public static EditNoticeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static EditNoticeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditNoticeDelegateBinding>inflateInternal(inflater, R.layout.edit_notice_delegate, null, false, component);
  }

  public static EditNoticeDelegateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static EditNoticeDelegateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from edit_notice_delegate. The cast matches the binding type
    // the base class creates for that layout ID.
    return (EditNoticeDelegateBinding)bind(component, view, R.layout.edit_notice_delegate);
  }
}
