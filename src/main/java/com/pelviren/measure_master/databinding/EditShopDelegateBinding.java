/*
 * Declares the binding type for the edit_shop_delegate layout: it holds final references to six
 * views and two bindable variables, a view model and a click handler, whose setters a subclass
 * provides. The static inflate and bind methods create or attach an instance, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.delegate.EditShopDelegate;
import com.pelviren.measure_master.cloud.viewModel.EditShopViewModel;

public abstract class EditShopDelegateBinding extends ViewDataBinding {

    public final EditText edtAddress;

    public final ImageView iconImage;

    public final ImageView ivBack;

    public final TextView ll33;

    public final RelativeLayout rlTitle;

    public final View topView;

    /**
     * Bindable fields are protected so the implementing subclass can read them when binding; the
     * getters return them as set.
     */
    @Bindable
    protected EditShopViewModel mEditShopViewModel;
    @Bindable
    protected EditShopDelegate.EditShopDelegateClick mEditShopDelegateClick;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses.
     */
    protected EditShopDelegateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtAddress, ImageView iconImage, ImageView ivBack, TextView ll33,
            RelativeLayout rlTitle, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtAddress = edtAddress;
        this.iconImage = iconImage;
        this.ivBack = ivBack;
        this.ll33 = ll33;
        this.rlTitle = rlTitle;
        this.topView = topView;
    }

    public abstract void setEditShopViewModel(EditShopViewModel editShopViewModel);

    public EditShopViewModel getEditShopViewModel() {
        return mEditShopViewModel;
    }

    public abstract void setEditShopDelegateClick(EditShopDelegate.EditShopDelegateClick editShopDelegateClick);

    public EditShopDelegate.EditShopDelegateClick getEditShopDelegateClick() {
        return mEditShopDelegateClick;
    }

    public static EditShopDelegateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditShopDelegateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout resource fixes which view tree and which binding subclass inflateInternal
        // produces.
        return ViewDataBinding.<EditShopDelegateBinding>inflateInternal(inflater, R.layout.edit_shop_delegate, root, attachToRoot, component);
    }

    public static EditShopDelegateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditShopDelegateBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the root view is neither attached nor given parent layout
        // params.
        return ViewDataBinding.<EditShopDelegateBinding>inflateInternal(inflater, R.layout.edit_shop_delegate, null, false, component);
    }

    public static EditShopDelegateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditShopDelegateBinding bind(View view, Object component) {
        // Casts whatever bind returns for the edit_shop_delegate layout; the view must come from
        // that layout.
        return (EditShopDelegateBinding)bind(component, view, R.layout.edit_shop_delegate);
    }
}
