/*
 * Concrete binding for the notice-list screen. It maps the inflated view tree into an array and
 * wires the back icon and make button to two click callbacks. A bit set of dirty flags decides
 * what executeBindings must apply: setters mark flags and request a rebind, and executeBindings
 * snapshots and clears the flags under the instance lock. Clicks are routed by source id into
 * _internalCallbackOnClick, which reads the current click handler at that moment, so replacing the
 * handler needs no listener rewiring.
 */
package com.pelviren.measure_master.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.generated.callback.OnClickListener;

public class CloudNoticeListBindingImpl extends CloudNoticeListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slot 5 is the top view, 6 the title, 7 the
        // refresh layout and 8 the list. Slots 0 to 4 are the root, back icon, inner linear
        // layout, make button and included empty view, as the constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.srl, 7);
        sViewsWithIds.put(R.id.rvList, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final EmptyViewBinding mboundView21;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CloudNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private CloudNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.ivBack.setTag(null);
        this.makeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 4 may be empty. In that case the included empty view gets no binding and this field
        // stays null.
        this.mboundView21 = bindings[4] != null ? EmptyViewBinding.bind((android.view.View) bindings[4]) : null;
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        // Sets the 0x4 flag and schedules the first pass, which is the pass that attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending setClick bit is folded into a full rebind.
                // 0x4 is the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 1 (click handler) and id 5 (view model). Any other id leaves
        // state untouched and returns false, so callers can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.pelviren.measure_master.cloud.delegate.CloudNoticeListDelegate.Clickable) variable);
        }
        else if (5 == variableId) {
            setViewmodle((com.pelviren.measure_master.cloud.viewModel.CloudNoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.pelviren.measure_master.cloud.delegate.CloudNoticeListDelegate.Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the handler dirty. executeBindings does not need the new value, because the
            // callbacks read mClick when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodle(@Nullable com.pelviren.measure_master.cloud.viewModel.CloudNoticeListViewModel Viewmodle) {
        this.mViewmodle = Viewmodle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base was given a count of zero), so no field
        // change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means setters running at the same time set fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelviren.measure_master.cloud.delegate.CloudNoticeListDelegate.Clickable Click = mClick;

        // Listeners are attached only on a full invalidation, such as flags 0x4, or 0x5 after a
        // setClick. A pass with only 0x1 leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback17);
            this.makeBtn.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids fall through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelviren.measure_master.cloud.delegate.CloudNoticeListDelegate.Clickable Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                // A click with no handler set is ignored instead of throwing.
                if (ClickJavaLangObjectNull) {
                    Click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelviren.measure_master.cloud.delegate.CloudNoticeListDelegate.Clickable Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    // Make-button path, with the same null guard as the back case.
                    Click.addNotice();
                }
                break;
            }
        }
    }
}
