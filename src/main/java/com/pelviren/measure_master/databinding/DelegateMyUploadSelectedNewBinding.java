/*
 * Declares the data-binding class for delegate_my_upload_selected_new. It exposes ten child views
 * as final fields and one bindable Clickable handler, while DelegateMyUploadSelectedNewBindingImpl
 * supplies setClick and the listener wiring. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component.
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
import com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew;

/**
 * Binding class for layout file : delegate_my_upload_selected_new.xml.
 */
public abstract class DelegateMyUploadSelectedNewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout addImgBtn;

    @NonNull
    public final RelativeLayout bottomRl;

    @NonNull
    public final RelativeLayout changeBtn;

    @NonNull
    public final RecyclerView dataRc;

    @NonNull
    public final RelativeLayout deleteBen;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView save;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final View topView;

    /**
     * Handler for the layout's clicks; it stays null until setClick is called, and the Impl reads
     * it afresh on each click.
     */
    @Bindable
    protected MyUploadDelegateSelectNew.Clickable mClick;

    /**
     * Receives views the subclass has already located; _localFieldCount is the number of
     * observable local fields the binding tracks and goes straight to ViewDataBinding.
     */
    protected DelegateMyUploadSelectedNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout addImgBtn, RelativeLayout bottomRl, RelativeLayout changeBtn,
        RecyclerView dataRc, RelativeLayout deleteBen, ImageView ivBack, RelativeLayout rlTitle,
        TextView save, SmartRefreshLayout smartRefreshLayout, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImgBtn = addImgBtn;
        this.bottomRl = bottomRl;
        this.changeBtn = changeBtn;
        this.dataRc = dataRc;
        this.deleteBen = deleteBen;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.save = save;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topView = topView;
    }

    /**
     * Abstract so the subclass can both store the handler and mark its bindings dirty in one call.
     */
    public abstract void setClick(@Nullable MyUploadDelegateSelectNew.Clickable click);

    @Nullable
    public MyUploadDelegateSelectNew.Clickable getClick() {
        // Returns the last handler passed to setClick, or null if none has been set.
        return mClick;
    }

    @NonNull
    public static DelegateMyUploadSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which stays null unless the app sets
        // one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelegateMyUploadSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DelegateMyUploadSelectedNewBinding>inflateInternal(inflater, R.layout.delegate_my_upload_selected_new, root, attachToRoot, component);
    }

    @NonNull
    public static DelegateMyUploadSelectedNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DelegateMyUploadSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller receives the unattached
        // layout root.
        return ViewDataBinding.<DelegateMyUploadSelectedNewBinding>inflateInternal(inflater, R.layout.delegate_my_upload_selected_new, null, false, component);
    }

    public static DelegateMyUploadSelectedNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DelegateMyUploadSelectedNewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding registered for this layout
        // ID, so the view is expected to be the root of delegate_my_upload_selected_new.
        return (DelegateMyUploadSelectedNewBinding)bind(component, view, R.layout.delegate_my_upload_selected_new);
    }
}
