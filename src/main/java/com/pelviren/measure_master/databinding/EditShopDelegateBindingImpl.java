/*
 * Connects the shop-editing screen's views to an EditShopViewModel and an EditShopDelegateClick,
 * in both directions. Six MutableLiveData string properties fill five text fields and one round
 * image. Edits typed into the fields are written back into the matching LiveData. Four click
 * listeners forward taps to the delegate. Setters, LiveData observers and the inverse listeners
 * record what changed as bits in mDirtyFlags (see the flag mapping at the end) and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views that
 * depend on them.
 */
package com.pelviren.measure_master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pelviren.measure_master.BR;
import com.pelviren.measure_master.R;

/**
 * Implementing the callback Listener lets each OnClickListener created in the constructor hand its
 * click back to _internalCallbackOnClick, together with its own source id.
 */
public class EditShopDelegateBindingImpl extends EditShopDelegateBinding implements com.pelviren.measure_master.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings stores them at the listed
     * array slots so the superclass constructor can receive them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 and 11 come after the bound views 0 to 9, which is why mapBindings is asked for
        // 12 slots.
        sViewsWithIds.put(R.id.top_view, 10);
        sViewsWithIds.put(R.id.rl_title, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text view whose click triggers the delegate's save.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Edit field two-way bound to shopName.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Edit field two-way bound to shopPhone.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Edit field two-way bound to shopType.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Edit field two-way bound to shopCameraUrl.
     */
    @NonNull
    private final android.widget.EditText mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The four click listeners are built once in the constructor, with source ids 1 to 4, and are
     * attached to their views only on a full rebind (flag 0x100).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    private InverseBindingListener edtAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits edtAddress. It copies the field's text into shopAddress, so the
        // view model always holds what is on screen.
        @Override
        public void onChange() {
            // Inverse of editShopViewModel.shopAddress.getValue()
            //         is editShopViewModel.shopAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddress);
            // localize variables for thread safety
            // editShopViewModel
            com.pelviren.measure_master.cloud.viewModel.EditShopViewModel editShopViewModel = mEditShopViewModel;
            // editShopViewModel != null
            boolean editShopViewModelJavaLangObjectNull = false;
            // editShopViewModel.shopAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopAddress = null;



            editShopViewModelJavaLangObjectNull = (editShopViewModel) != (null);
            // If the view model or its LiveData is still null, the typed text is silently dropped
            // and no rebind is triggered.
            if (editShopViewModelJavaLangObjectNull) {


                editShopViewModelShopAddress = editShopViewModel.getShopAddress();

                editShopViewModelJavaLangObjectNull = (editShopViewModelShopAddress) != (null);
                if (editShopViewModelJavaLangObjectNull) {




                    // Setting the value fires the LiveData observer registered at slot 1, which
                    // sets flag 0x2 and schedules a rebind. The rebind writes the same text back
                    // through TextViewBindingAdapter.setText, which leaves the view untouched when
                    // the text already matches, so no edit loop occurs.
                    editShopViewModelShopAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the address listener, for the name field (mboundView4) into shopName. The
     * echo comes back through flag 0x10.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editShopViewModel.shopName.getValue()
            //         is editShopViewModel.shopName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // editShopViewModel
            com.pelviren.measure_master.cloud.viewModel.EditShopViewModel editShopViewModel = mEditShopViewModel;
            // editShopViewModel != null
            boolean editShopViewModelJavaLangObjectNull = false;
            // editShopViewModel.shopName
            androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopName = null;



            editShopViewModelJavaLangObjectNull = (editShopViewModel) != (null);
            if (editShopViewModelJavaLangObjectNull) {


                editShopViewModelShopName = editShopViewModel.getShopName();

                editShopViewModelJavaLangObjectNull = (editShopViewModelShopName) != (null);
                if (editShopViewModelJavaLangObjectNull) {




                    editShopViewModelShopName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back of the phone field (mboundView5) into shopPhone. The echo comes back through flag
     * 0x8.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editShopViewModel.shopPhone.getValue()
            //         is editShopViewModel.shopPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // editShopViewModel.shopPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopPhone = null;
            // editShopViewModel != null
            boolean editShopViewModelJavaLangObjectNull = false;
            // editShopViewModel
            com.pelviren.measure_master.cloud.viewModel.EditShopViewModel editShopViewModel = mEditShopViewModel;



            editShopViewModelJavaLangObjectNull = (editShopViewModel) != (null);
            if (editShopViewModelJavaLangObjectNull) {


                editShopViewModelShopPhone = editShopViewModel.getShopPhone();

                editShopViewModelJavaLangObjectNull = (editShopViewModelShopPhone) != (null);
                if (editShopViewModelJavaLangObjectNull) {




                    editShopViewModelShopPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back of the type field (mboundView6) into shopType. The echo comes back through flag
     * 0x1.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editShopViewModel.shopType.getValue()
            //         is editShopViewModel.shopType.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // editShopViewModel
            com.pelviren.measure_master.cloud.viewModel.EditShopViewModel editShopViewModel = mEditShopViewModel;
            // editShopViewModel.shopType != null
            boolean editShopViewModelShopTypeJavaLangObjectNull = false;
            // editShopViewModel != null
            boolean editShopViewModelJavaLangObjectNull = false;
            // editShopViewModel.shopType
            androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopType = null;



            editShopViewModelJavaLangObjectNull = (editShopViewModel) != (null);
            if (editShopViewModelJavaLangObjectNull) {


                editShopViewModelShopType = editShopViewModel.getShopType();

                editShopViewModelShopTypeJavaLangObjectNull = (editShopViewModelShopType) != (null);
                if (editShopViewModelShopTypeJavaLangObjectNull) {




                    editShopViewModelShopType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back of the camera-URL field (mboundView9) into shopCameraUrl. The echo comes back
     * through flag 0x4.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editShopViewModel.shopCameraUrl.getValue()
            //         is editShopViewModel.shopCameraUrl.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // editShopViewModel != null
            boolean editShopViewModelJavaLangObjectNull = false;
            // editShopViewModel.shopCameraUrl
            androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopCameraUrl = null;
            // editShopViewModel
            com.pelviren.measure_master.cloud.viewModel.EditShopViewModel editShopViewModel = mEditShopViewModel;



            editShopViewModelJavaLangObjectNull = (editShopViewModel) != (null);
            if (editShopViewModelJavaLangObjectNull) {


                editShopViewModelShopCameraUrl = editShopViewModel.getShopCameraUrl();

                editShopViewModelJavaLangObjectNull = (editShopViewModelShopCameraUrl) != (null);
                if (editShopViewModelJavaLangObjectNull) {




                    editShopViewModelShopCameraUrl.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root's view tree and fills a 12-slot array: slots
     * 0 to 9 for bound views, slots 10 and 11 from sViewsWithIds.
     */
    public EditShopDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditShopDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching the LiveData slots 0 to 5 used
        // by updateLiveDataRegistration and onFieldChange. The remaining arguments fill the
        // superclass's public view fields from their array slots.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[10]
            );
        // initialize fields
        this.edtAddress.setTag(null);
        this.iconImage.setTag(null);
        this.ivBack.setTag(null);
        this.ll33.setTag(null);
        // Each view's tag is cleared once mapBindings has located it; views kept only in this
        // class are cast from their slots here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 4);
        // The ids passed here are the case labels in _internalCallbackOnClick: 1 is back, 2 is
        // save, 3 is upload and 4 is getLocation.
        mCallback6 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 in mDirtyFlags with just 0x100, so the first pass reads every
        // property and also attaches all listeners.
        invalidateAll();
    }

    /**
     * Every property mask in executeBindings contains 0x100, so this single bit forces a full
     * refresh of every view and reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind has been requested but executeBindings has not yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 3 and 2 are the same property ids these setters pass to notifyPropertyChanged. A
     * false result tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setEditShopViewModel((com.pelviren.measure_master.cloud.viewModel.EditShopViewModel) variable);
        }
        else if (2 == variableId) {
            setEditShopDelegateClick((com.pelviren.measure_master.cloud.delegate.EditShopDelegate.EditShopDelegateClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x40 appears in all six property masks. The next pass therefore re-reads every LiveData
     * from the new view model and moves the observers onto them; a null view model clears all six
     * views.
     */
    public void setEditShopViewModel(@Nullable com.pelviren.measure_master.cloud.viewModel.EditShopViewModel EditShopViewModel) {
        this.mEditShopViewModel = EditShopViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Flag 0x80 is tested by no mask in executeBindings. The delegate is read only when a click
     * arrives, so the new value takes effect at the next tap without any view work.
     */
    public void setEditShopDelegateClick(@Nullable com.pelviren.measure_master.cloud.delegate.EditShopDelegate.EditShopDelegateClick EditShopDelegateClick) {
        this.mEditShopDelegateClick = EditShopDelegateClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot a LiveData was registered under in executeBindings. Each slot sets
     * its own bit 0x1 to 0x20, so only the views depending on that property refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditShopViewModelShopType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEditShopViewModelShopAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEditShopViewModelShopCameraUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEditShopViewModelShopPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEditShopViewModelShopName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEditShopViewModelShopUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported as BR._all, which sets the bit. Returning true asks the
     * superclass to schedule a rebind; any other field id is ignored.
     */
    private boolean onChangeEditShopViewModelShopType(androidx.lifecycle.MutableLiveData<java.lang.String> EditShopViewModelShopType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: a shopAddress change sets bit 0x2.
     */
    private boolean onChangeEditShopViewModelShopAddress(androidx.lifecycle.MutableLiveData<java.lang.String> EditShopViewModelShopAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: a shopCameraUrl change sets bit 0x4.
     */
    private boolean onChangeEditShopViewModelShopCameraUrl(androidx.lifecycle.MutableLiveData<java.lang.String> EditShopViewModelShopCameraUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: a shopPhone change sets bit 0x8.
     */
    private boolean onChangeEditShopViewModelShopPhone(androidx.lifecycle.MutableLiveData<java.lang.String> EditShopViewModelShopPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: a shopName change sets bit 0x10.
     */
    private boolean onChangeEditShopViewModelShopName(androidx.lifecycle.MutableLiveData<java.lang.String> EditShopViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: a shopUrl change sets bit 0x20, which drives only the icon image.
     */
    private boolean onChangeEditShopViewModelShopUrl(androidx.lifecycle.MutableLiveData<java.lang.String> EditShopViewModelShopUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes in two stages. First it reads each affected LiveData and its
     * value. Then it writes the views whose masks match the flags taken at the start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change arriving during this pass sets
        // fresh bits and gets its own later pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editShopViewModelShopTypeGetValue = null;
        java.lang.String editShopViewModelShopAddressGetValue = null;
        com.pelviren.measure_master.cloud.viewModel.EditShopViewModel editShopViewModel = mEditShopViewModel;
        java.lang.String editShopViewModelShopCameraUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopType = null;
        java.lang.String editShopViewModelShopPhoneGetValue = null;
        com.pelviren.measure_master.cloud.delegate.EditShopDelegate.EditShopDelegateClick editShopDelegateClick = mEditShopDelegateClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopCameraUrl = null;
        java.lang.String editShopViewModelShopNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editShopViewModelShopAddress = null;
        java.lang.String editShopViewModelShopUrlGetValue = null;

        // 0x17f covers bits 0x1 to 0x40 plus 0x100, every bit that needs a property read. A pass
        // caused only by 0x80, a delegate change, skips all reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each mask is the property's own bit plus 0x40 and 0x100. For example, a shopType
            // change gives flags 0x1, and 0x1 & 0x141 is nonzero, so only this block runs and only
            // mboundView6 is rewritten below.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (editShopViewModel != null) {
                        // read editShopViewModel.shopType
                        editShopViewModelShopType = editShopViewModel.getShopType();
                    }
                    // Re-registering on every read keeps slot 0 observing whichever LiveData the
                    // current view model holds. A null drops the old observer.
                    updateLiveDataRegistration(0, editShopViewModelShopType);


                    if (editShopViewModelShopType != null) {
                        // read editShopViewModel.shopType.getValue()
                        editShopViewModelShopTypeGetValue = editShopViewModelShopType.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    if (editShopViewModel != null) {
                        // read editShopViewModel.shopAddress
                        editShopViewModelShopAddress = editShopViewModel.getShopAddress();
                    }
                    updateLiveDataRegistration(1, editShopViewModelShopAddress);


                    if (editShopViewModelShopAddress != null) {
                        // read editShopViewModel.shopAddress.getValue()
                        editShopViewModelShopAddressGetValue = editShopViewModelShopAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    if (editShopViewModel != null) {
                        // read editShopViewModel.shopCameraUrl
                        editShopViewModelShopCameraUrl = editShopViewModel.getShopCameraUrl();
                    }
                    updateLiveDataRegistration(2, editShopViewModelShopCameraUrl);


                    if (editShopViewModelShopCameraUrl != null) {
                        // read editShopViewModel.shopCameraUrl.getValue()
                        editShopViewModelShopCameraUrlGetValue = editShopViewModelShopCameraUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    if (editShopViewModel != null) {
                        // read editShopViewModel.shopPhone
                        editShopViewModelShopPhone = editShopViewModel.getShopPhone();
                    }
                    updateLiveDataRegistration(3, editShopViewModelShopPhone);


                    if (editShopViewModelShopPhone != null) {
                        // read editShopViewModel.shopPhone.getValue()
                        editShopViewModelShopPhoneGetValue = editShopViewModelShopPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    if (editShopViewModel != null) {
                        // read editShopViewModel.shopName
                        editShopViewModelShopName = editShopViewModel.getShopName();
                    }
                    updateLiveDataRegistration(4, editShopViewModelShopName);


                    if (editShopViewModelShopName != null) {
                        // read editShopViewModel.shopName.getValue()
                        editShopViewModelShopNameGetValue = editShopViewModelShopName.getValue();
                    }
            }
            // Unlike the other properties, shopUrl has no edit field; its value only feeds the
            // image load below.
            if ((dirtyFlags & 0x160L) != 0) {
                    if (editShopViewModel != null) {
                        // read editShopViewModel.shopUrl
                        editShopViewModelShopUrl = editShopViewModel.getShopUrl();
                    }
                    updateLiveDataRegistration(5, editShopViewModelShopUrl);


                    if (editShopViewModelShopUrl != null) {
                        // read editShopViewModel.shopUrl.getValue()
                        editShopViewModelShopUrlGetValue = editShopViewModelShopUrl.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x142L) != 0) {

            // A null view model or value leaves the variable null, and the field is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddress, editShopViewModelShopAddressGetValue);
        }
        // 0x100 is set only by invalidateAll. Text watchers and click listeners are therefore
        // attached on the first pass or after a full invalidation, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the after-change inverse listener is passed; the three null callbacks mean no
            // other text-change hooks are installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressandroidTextAttrChanged);
            this.iconImage.setOnClickListener(mCallback7);
            this.ivBack.setOnClickListener(mCallback5);
            this.ll33.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // The same default_avatar drawable is passed for both drawable arguments, resolved
            // from the image view's own context.
            com.pelviren.measure_master.util.ImageViewAttrAdapter.loadRoundImage(this.iconImage, editShopViewModelShopUrlGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.default_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.default_avatar));
        }
        // The name is written only when its bit, 0x40 or 0x100 is set, matching the read block
        // that produced the value.
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, editShopViewModelShopNameGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, editShopViewModelShopPhoneGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, editShopViewModelShopTypeGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, editShopViewModelShopCameraUrlGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editShopDelegateClick != null
        boolean editShopDelegateClickJavaLangObjectNull = false;
        // editShopDelegateClick
        com.pelviren.measure_master.cloud.delegate.EditShopDelegate.EditShopDelegateClick editShopDelegateClick = mEditShopDelegateClick;



        // sourceId is the id given to each OnClickListener in the constructor. A null delegate
        // turns any click into a no-op, and an unknown id does nothing.
        switch(sourceId) {
            // Back button (ivBack).
            case 1: {
                // editShopDelegateClick != null
                editShopDelegateClickJavaLangObjectNull = (editShopDelegateClick) != (null);
                if (editShopDelegateClickJavaLangObjectNull) {


                    // callback: (null)::back()
                    editShopDelegateClick.back();
                }
                break;
            }
            // Save (mboundView2). It passes the root view's context and the view that was clicked.
            case 2: {
                // editShopDelegateClick != null
                editShopDelegateClickJavaLangObjectNull = (editShopDelegateClick) != (null);
                if (editShopDelegateClickJavaLangObjectNull) {


                    // callback: (null)::save(null, null)
                    editShopDelegateClick.save(((android.content.Context) getRoot().getContext()), ((android.view.View) (callbackArg_0)));
                }
                break;
            }
            // Tapping the icon image calls upload.
            case 3: {
                // editShopDelegateClick != null
                editShopDelegateClickJavaLangObjectNull = (editShopDelegateClick) != (null);
                if (editShopDelegateClickJavaLangObjectNull) {


                    // callback: (null)::upload()
                    editShopDelegateClick.upload();
                }
                break;
            }
            // Tapping ll33 calls getLocation.
            case 4: {
                // editShopDelegateClick != null
                editShopDelegateClickJavaLangObjectNull = (editShopDelegateClick) != (null);
                if (editShopDelegateClickJavaLangObjectNull) {


                    // callback: (null)::getLocation()
                    editShopDelegateClick.getLocation();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): editShopViewModel.shopType
        flag 1 (0x2L): editShopViewModel.shopAddress
        flag 2 (0x4L): editShopViewModel.shopCameraUrl
        flag 3 (0x8L): editShopViewModel.shopPhone
        flag 4 (0x10L): editShopViewModel.shopName
        flag 5 (0x20L): editShopViewModel.shopUrl
        flag 6 (0x40L): editShopViewModel
        flag 7 (0x80L): editShopDelegateClick
        flag 8 (0x100L): null
    flag mapping end*/
}
