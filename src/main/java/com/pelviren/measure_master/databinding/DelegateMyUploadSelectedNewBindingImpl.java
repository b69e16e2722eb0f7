/*
 * Concrete binding for delegate_my_upload_selected_new that attaches one click listener to each of
 * five views and forwards each click to the matching method of the current Clickable handler. The
 * constructor maps the layout's views into an eleven-slot array, clears their tags, creates the
 * listener wrappers and marks the binding dirty. executeBindings later installs the listeners, but
 * only while the 0x2 flag is set. Each click reads mClick when it happens, so swapping the handler
 * through setClick takes effect without reinstalling listeners, and a null handler makes every
 * click do nothing.
 */
package com.pelviren.measure_master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.generated.callback.OnClickListener;

public class DelegateMyUploadSelectedNewBindingImpl extends DelegateMyUploadSelectedNewBinding implements com.pelviren.measure_master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that carry no binding expression to array slots 6 to 10; mapBindings
     * places the root and the five clickable views in slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.rl_title, 7);
        sViewsWithIds.put(R.id.smart_refresh_layout, 8);
        sViewsWithIds.put(R.id.data_rc, 9);
        sViewsWithIds.put(R.id.bottom_rl, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;

    public DelegateMyUploadSelectedNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array with the views found under root, using sViewsWithIds
        // for the slots of views that carry only an ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DelegateMyUploadSelectedNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The slot indexes here must agree with sViewsWithIds and
        // the layout: for example, slot 5 is addImgBtn, slot 1 is ivBack and slot 10 is bottomRl.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.addImgBtn.setTag(null);
        this.changeBtn.setTag(null);
        this.deleteBen.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 5);
        // The second argument is the source id later handed to _internalCallbackOnClick: 5 for
        // addImgBtn, 3 for changeBtn, 4 for deleteBen, 1 for ivBack and 2 for save.
        mCallback21 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // Sets the dirty flags to 0x2 so the first executeBindings pass installs all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits, including the all-ones initial value,
                // are replaced by the single listener flag.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable ID 1 is the click variable and is routed to setClick; any other ID is ignored
        // and reported by returning false.
        if (1 == variableId) {
            setClick((com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the handler dirty, but executeBindings acts only on 0x2, so this only
            // schedules a rebind pass; the existing listeners already read the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a change made during the pass
            // marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable click = mClick;

        // Listeners are set only after a full invalidation, as happens during construction; a
        // handler change alone leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addImgBtn.setOnClickListener(mCallback23);
            this.changeBtn.setOnClickListener(mCallback21);
            this.deleteBen.setOnClickListener(mCallback22);
            this.ivBack.setOnClickListener(mCallback19);
            this.save.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from ivBack and calls back. The other cases follow the same
            // null-guarded pattern for save, changeBtn, deleteBen and addImgBtn.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.save();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.change_btn();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.delete_ben();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.pelviren.measure_master.cloud.delegate.MyUploadDelegateSelectNew.Clickable click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.add_img_btn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
