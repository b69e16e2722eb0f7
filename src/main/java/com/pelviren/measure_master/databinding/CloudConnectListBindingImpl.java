/*
 * Binds the cloud connect list screen to a CloudConnectListViewModel held in mViewmodle and a
 * CloudConnectListDelegate.Clickable held in mClick. Setters and LiveData change callbacks only OR
 * bits into the shared mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose bits are set,
 * re-registering observers on the view model's LiveData fields as it reads them. Clicks on four
 * views pass a fixed source id to _internalCallbackOnClick, which forwards to the current delegate
 * or view model. Text typed into tvCount flows back into the view model's count.
 */
package com.pelviren.measure_master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelviren.measure_master.R;

public class CloudConnectListBindingImpl extends CloudConnectListBinding implements com.pelviren.measure_master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that have no binding expression to their slots in the bindings
        // array, here 14 to 23; slots 0 to 13 belong to views that carry bindings and are found by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.imgTop, 16);
        sViewsWithIds.put(R.id.tv01, 17);
        sViewsWithIds.put(R.id.tv02, 18);
        sViewsWithIds.put(R.id.tv03, 19);
        sViewsWithIds.put(R.id.tv_num, 20);
        sViewsWithIds.put(R.id.ly1, 21);
        sViewsWithIds.put(R.id.srl, 22);
        sViewsWithIds.put(R.id.rvList, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final com.pelviren.measure_master.databinding.EmptyViewBinding mboundView13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path for tvCount: whenever its text changes, the current text is written into
        // viewmodle.count. If either the view model or its count LiveData is null, the edit is
        // dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewmodle.count.getValue()
            //         is viewmodle.count.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCount);
            // localize variables for thread safety
            // viewmodle
            com.pelviren.measure_master.cloud.viewModel.CloudConnectListViewModel viewmodle = mViewmodle;
            // viewmodle != null
            boolean viewmodleJavaLangObjectNull = false;
            // viewmodle.count != null
            boolean viewmodleCountJavaLangObjectNull = false;
            // viewmodle.count
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodleCount = null;



            viewmodleJavaLangObjectNull = (viewmodle) != (null);
            if (viewmodleJavaLangObjectNull) {


                viewmodleCount = viewmodle.getCount();

                viewmodleCountJavaLangObjectNull = (viewmodleCount) != (null);
                if (viewmodleCountJavaLangObjectNull) {




                    // Setting the LiveData notifies the observer registered in slot 0, which marks
                    // flag 0x1 and schedules a rebind of tvCount.
                    viewmodleCount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit set of pending work, one bit per source as listed in the flag mapping at the end of the
     * class. Starting at -1 marks everything pending until the constructor's invalidateAll
     * replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public CloudConnectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array: slots 0 to 23 cover every view indexed by tag or
        // by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CloudConnectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 handled in
        // onFieldChange; the remaining arguments hand the id-only and tagged views to the parent
        // class by slot.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            );
        // Each bound view's tag is cleared once the view has been captured, since the binding tags
        // are only needed to locate the views.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        // Slot 13 may be empty, so the included layout is bound only when its root view exists and
        // mboundView13 is otherwise null.
        this.mboundView13 = bindings[13] != null ? com.pelviren.measure_master.databinding.EmptyViewBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCount.setTag(null);
        this.tvOne.setTag(null);
        this.tvTwo.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 is
        // ivBack, 2 is tvOne, 3 is tvTwo and 4 is mboundView9, as wired in the full pass of
        // executeBindings; the field names do not follow these ids, for example mCallback5 carries
        // 4.
        mCallback7 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every refresh mask in
                // executeBindings includes 0x200, so this single bit makes each block run,
                // including the one-time listener setup.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits added while a bind is in progress.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 selects the view model and 1 the click delegate; any other id is ignored
        // and the method returns false.
        if (5 == variableId) {
            setViewmodle((com.pelviren.measure_master.cloud.viewModel.CloudConnectListViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.pelviren.measure_master.cloud.delegate.CloudConnectListDelegate.Clickable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodle(@Nullable com.pelviren.measure_master.cloud.viewModel.CloudConnectListViewModel Viewmodle) {
        this.mViewmodle = Viewmodle;
        synchronized(this) {
            // Flag 0x80 is part of every LiveData mask in executeBindings, so a new view model
            // causes all of its fields to be re-read and re-observed on the next bind.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.pelviren.measure_master.cloud.delegate.CloudConnectListDelegate.Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // No refresh mask in executeBindings tests 0x100; the delegate is read from mClick
            // only when a click arrives, so a new one takes effect at the next click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered under in executeBindings, so slot 2
        // routes to is_try. Returning true tells the parent class a rebind is needed; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodleCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodleUsedTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodleIsTry((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodleIsZero((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodleUseTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodleIsBuy((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodleLock((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodleCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodleCount, int fieldId) {
        // A LiveData change arrives with fieldId 0; only that value sets the flag, and any other
        // value leaves the flags alone and returns false. The six handlers below follow the same
        // rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodleUsedTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodleUsedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodleIsTry(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodleIsTry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodleIsZero(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodleIsZero, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodleUseTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodleUseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodleIsBuy(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodleIsBuy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodleLock(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodleLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the pending bits and clears them under the lock, so a change
        // arriving while views are being updated sets fresh bits and triggers another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodleIsTryViewVISIBLEViewGONE = 0;
        java.lang.String viewmodleUsedTimeGetValue = null;
        java.lang.Integer viewmodleIsTryGetValue = null;
        int viewmodleIsZeroViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodleIsBuy = null;
        java.lang.Integer viewmodleIsZero = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodleCount = null;
        int viewmodleIsBuyViewVISIBLEViewGONE = 0;
        java.lang.String viewmodleCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodleUseTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodleLock = null;
        java.lang.String viewmodleLockGetValue = null;
        com.pelviren.measure_master.cloud.viewModel.CloudConnectListViewModel viewmodle = mViewmodle;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodleUsedTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodleIsTry = null;
        com.pelviren.measure_master.cloud.delegate.CloudConnectListDelegate.Clickable click = mClick;
        java.lang.String viewmodleUseTimeGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodleIsZero1 = null;
        java.lang.Integer viewmodleIsBuyGetValue = null;

        // 0x2ff covers the seven LiveData bits, the view model bit 0x80 and the full-pass bit
        // 0x200; only a change of click delegate (0x100) skips all the reads.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each mask is its own LiveData bit plus 0x80 and 0x200. For example, after only count
            // changes the flags are 0x1: 0x1 & 0x281 is non-zero so count is read, while 0x1 &
            // 0x282 is zero so used time is not.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewmodle != null) {
                        // read viewmodle.count
                        viewmodleCount = viewmodle.getCount();
                    }
                    // Called even when viewmodleCount is null, so replacing or clearing the view
                    // model drops the observer on the old LiveData and slot 0 follows the new one.
                    updateLiveDataRegistration(0, viewmodleCount);


                    if (viewmodleCount != null) {
                        // read viewmodle.count.getValue()
                        viewmodleCountGetValue = viewmodleCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewmodle != null) {
                        // read viewmodle.usedTime
                        viewmodleUsedTime = viewmodle.getUsed_time();
                    }
                    updateLiveDataRegistration(1, viewmodleUsedTime);


                    if (viewmodleUsedTime != null) {
                        // read viewmodle.usedTime.getValue()
                        viewmodleUsedTimeGetValue = viewmodleUsedTime.getValue();
                    }
            }
            // The is_try, is_zero and is_buy integers are passed straight to setVisibility;
            // safeUnbox turns a null value or a missing LiveData into 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewmodle != null) {
                        // read viewmodle.is_try
                        viewmodleIsTry = viewmodle.is_try();
                    }
                    updateLiveDataRegistration(2, viewmodleIsTry);


                    if (viewmodleIsTry != null) {
                        // read viewmodle.is_try.getValue()
                        viewmodleIsTryGetValue = viewmodleIsTry.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodle.is_try.getValue())
                    viewmodleIsTryViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodleIsTryGetValue);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewmodle != null) {
                        // read viewmodle.is_zero
                        viewmodleIsZero1 = viewmodle.is_zero();
                    }
                    updateLiveDataRegistration(3, viewmodleIsZero1);


                    if (viewmodleIsZero1 != null) {
                        // read viewmodle.is_zero.getValue()
                        viewmodleIsZero = viewmodleIsZero1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodle.is_zero.getValue())
                    viewmodleIsZeroViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodleIsZero);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewmodle != null) {
                        // read viewmodle.useTime
                        viewmodleUseTime = viewmodle.getUse_time();
                    }
                    updateLiveDataRegistration(4, viewmodleUseTime);


                    if (viewmodleUseTime != null) {
                        // read viewmodle.useTime.getValue()
                        viewmodleUseTimeGetValue1 = viewmodleUseTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewmodle != null) {
                        // read viewmodle.is_buy
                        viewmodleIsBuy = viewmodle.is_buy();
                    }
                    updateLiveDataRegistration(5, viewmodleIsBuy);


                    if (viewmodleIsBuy != null) {
                        // read viewmodle.is_buy.getValue()
                        viewmodleIsBuyGetValue = viewmodleIsBuy.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodle.is_buy.getValue())
                    viewmodleIsBuyViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodleIsBuyGetValue);
            }
        }
        // Listeners and the tvCount text watcher are attached only on a full pass (0x200); they
        // read mClick and mViewmodle when an event fires, so they need no refresh when those
        // change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivBack.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
            // The three text-watch callbacks are null and only the inverse listener is supplied,
            // so each text change on tvCount runs tvCountandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCountandroidTextAttrChanged);
            this.tvOne.setOnClickListener(mCallback7);
            this.tvTwo.setOnClickListener(mCallback6);
        }
        // mboundView10 and mboundView9 take the same is_buy value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.mboundView10.setVisibility(viewmodleIsBuyViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewmodleIsBuyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodleLockGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodleUseTimeGetValue1);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.mboundView6.setVisibility(viewmodleIsTryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodleUsedTimeGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.mboundView8.setVisibility(viewmodleIsZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Runs after any count, view model or full-pass change. TextViewBindingAdapter.setText
            // leaves the view alone when the text already matches, which stops the loop with the
            // inverse listener after one round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewmodleCountGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.pelviren.measure_master.cloud.delegate.CloudConnectListDelegate.Clickable click = null;
        // viewmodle != null
        boolean viewmodleJavaLangObjectNull = false;
        // viewmodle
        com.pelviren.measure_master.cloud.viewModel.CloudConnectListViewModel viewmodle = null;
        // click != null
        boolean clickJavaLangObjectNull1 = false;



        // sourceId is the id given to each OnClickListener in the constructor. Each case reads the
        // current field when the click arrives and does nothing if it is null, so clicks before
        // setClick or setViewmodle are ignored.
        switch(sourceId) {
            case 4: {
                // clickGotoBuy() callback impl

                click = mClick;



                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {



                    click.gotoBuy();
                }
            }
            break;
            case 1: {
                // clickBack() callback impl

                click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.back();
                }
            }
            break;
            case 3: {
                // viewmodle != null
                viewmodleJavaLangObjectNull = (mViewmodle) != (null);
                // viewmodle.tabTwo(getRoot().getContext())
                // viewmodle
                viewmodle = mViewmodle;

                // Both tab handlers receive the context of this binding's root view.
                if (viewmodleJavaLangObjectNull) {



                    viewmodle.tabTwo(getRoot().getContext());
                }
            }
            break;
            case 2: {
                // viewmodle != null
                viewmodleJavaLangObjectNull = (mViewmodle) != (null);
                // viewmodle.tabOne(getRoot().getContext())
                // viewmodle
                viewmodle = mViewmodle;

                if (viewmodleJavaLangObjectNull) {



                    viewmodle.tabOne(getRoot().getContext());
                }
            }
            break;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodle.count
        flag 1 (0x2L): viewmodle.usedTime
        flag 2 (0x4L): viewmodle.is_try
        flag 3 (0x8L): viewmodle.is_zero
        flag 4 (0x10L): viewmodle.useTime
        flag 5 (0x20L): viewmodle.is_buy
        flag 6 (0x40L): viewmodle.lock
        flag 7 (0x80L): viewmodle
        flag 8 (0x100L): click
        flag 9 (0x200L): null
    flag mapping end*/
}
