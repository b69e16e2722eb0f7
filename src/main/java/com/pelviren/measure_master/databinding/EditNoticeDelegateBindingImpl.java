/*
 * Binds the edit-notice layout to an EditNoticeViewModel and a Clickable handler, keeping three
 * EditTexts and three String LiveData values in step in both directions. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and pushes only the affected values into the views. Text typed by the user
 * flows back through the three inverse listeners into the same LiveData. Clicks on the back icon
 * and on one TextView are routed by source id into _internalCallbackOnClick, which calls the
 * current Clickable.
 */
package com.pelviren.measure_master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelviren.measure_master.R;

public class EditNoticeDelegateBindingImpl extends EditNoticeDelegateBinding implements com.pelviren.measure_master.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only the views listed in sViewsWithIds and the
     * tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slot in the bindings array; slots
        // 0 to 5 are filled from view tags, 6 to 10 from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.rl_title, 7);
        sViewsWithIds.put(R.id.tvCountTitle, 8);
        sViewsWithIds.put(R.id.tvCountContent, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Click listeners with source ids 1 and 2, created in the constructor and attached during the
     * first full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            //         is viewModel.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtContent);
            // localize variables for thread safety
            // viewModel
            com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel viewModel = mViewModel;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull1 = false;
            // viewModel.content
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The LiveData is read again on each change rather than cached, so a view model
                // swapped in later is honoured.
                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull1 = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull1) {




                    viewModelContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for content, but from edtTitle into viewModel.title.
     */
    private androidx.databinding.InverseBindingListener edtTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.getValue()
            //         is viewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
            // localize variables for thread safety
            // viewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull1 = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull1) {




                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of the untagged EditText in slot 5 back into viewModel.link.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.link.getValue()
            //         is viewModel.link.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.link != null
            boolean viewModelLinkJavaLangObjectNull = false;
            // viewModel.link
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLink = null;
            // viewModel
            com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLink = viewModel.getLink();

                viewModelLinkJavaLangObjectNull = (viewModelLink) != (null);
                if (viewModelLinkJavaLangObjectNull) {




                    viewModelLink.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit set of pending work: 0x1 content, 0x2 link, 0x4 title, 0x8 click, 0x10 view model, 0x20
     * full rebind; it starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long mDirtyFlags = -1L;

    public EditNoticeDelegateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditNoticeDelegateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slots 0, 1 and 2 hold the content, link
        // and title LiveData.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared after lookup so the binding tags do not stay on the live views.
        this.edtContent.setTag(null);
        this.edtTitle.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to fill every view and attach the watchers and click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 already falls inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including ones from LiveData changes not yet bound, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 4 are accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (1 == variableId) {
            setClick((com.pelviren.measure_master.cloud.delegate.EditNoticeDelegate.Clickable) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.pelviren.measure_master.cloud.delegate.EditNoticeDelegate.Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is not tested in executeBindings, because the click callbacks read mClick at
            // click time and no view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask, so a new view model re-reads and re-registers all
            // three LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Only fieldId 0, a whole-value change of the LiveData, marks the field dirty; anything
        // else returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLink(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are snapshot and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGetValueJavaLangObjectNullViewModelContentGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLink = null;
        com.pelviren.measure_master.cloud.delegate.EditNoticeDelegate.Clickable Click = mClick;
        com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        boolean viewModelContentJavaLangObjectNull = false;
        java.lang.String viewModelContentGetValue = null;
        java.lang.String viewModelLinkGetValue = null;
        java.lang.String viewModelTitleJavaLangObjectNullViewModelTitleGetValue = null;
        boolean viewModelLinkJavaLangObjectNull = false;
        boolean viewModelTitleJavaLangObjectNull = false;
        java.lang.String viewModelLinkJavaLangObjectNullViewModelLinkGetValue = null;

        // 0x37 is the union of the three data masks; for example, title.setValue sets 0x4, which
        // passes here and 0x34, so only edtTitle is updated.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    // Re-registering on every pass moves the observer onto a replaced LiveData; a
                    // null value leaves slot 0 unobserved.
                    updateLiveDataRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }


                    // If the LiveData is null, the text stays null and setText receives null.
                    viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                    if (viewModelContentJavaLangObjectNull) {


                        viewModelContentGetValueJavaLangObjectNullViewModelContentGetValue = viewModelContentGetValue;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.link
                        viewModelLink = viewModel.getLink();
                    }
                    updateLiveDataRegistration(1, viewModelLink);


                    if (viewModelLink != null) {
                        // read viewModel.link.getValue()
                        viewModelLinkGetValue = viewModelLink.getValue();
                    }


                    viewModelLinkJavaLangObjectNull = (viewModelLink) != (null);
                    if (viewModelLinkJavaLangObjectNull) {


                        viewModelLinkJavaLangObjectNullViewModelLinkGetValue = viewModelLinkGetValue;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }


                    viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                    if (viewModelTitleJavaLangObjectNull) {


                        viewModelTitleJavaLangObjectNullViewModelTitleGetValue = viewModelTitleGetValue;
                    }
            }
        }
        // Each view is written only when its own bit, the view model bit or the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtContent, viewModelContentGetValueJavaLangObjectNullViewModelContentGetValue);
        }
        // Watchers and click listeners are attached only on a full rebind, so ordinary value
        // changes do not re-add them.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, viewModelTitleJavaLangObjectNullViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLinkJavaLangObjectNullViewModelLinkGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.pelviren.measure_master.cloud.delegate.EditNoticeDelegate.Clickable Click = mClick;


        // Source ids match those given to mCallback15 and mCallback16; a null Clickable makes
        // either click do nothing.
        switch(sourceId) {
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.back();
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    // The root view's context and the clicked view are passed on to save.
                    Click.save(getRoot().getContext(), callbackArg_0);
                }
                break;
            }
        }
    }
}
