/*
 * Concrete binding for delegate_e_book_make_new. The constructor receives an eight-slot view
 * array, passes five views to the parent and keeps the root and two unnamed relative layouts. It
 * then creates four click callbacks with source ids 1 to 4. mDirtyFlags tracks pending work:
 * invalidateAll sets 0x2, setClick sets 0x1, and executeBindings takes and clears the flags,
 * attaching the four listeners only when 0x2 was set. On a tap, _internalCallbackOnClick reads the
 * handler stored at that moment and calls the method that matches the source id, so replacing the
 * handler needs no rewiring.
 */
package com.pelviren.measure_master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelviren.measure_master.R;

public class DelegateEBookMakeNewBindingImpl extends DelegateEBookMakeNewBinding implements com.pelviren.measure_master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 5 to 7 are found by id. Slots 0 to 4 (the root, the back icon, the save text
        // and the two relative layouts) are not listed here and are resolved from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.data_rc, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;

    public DelegateEBookMakeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 8 covers slots 0 to 7, which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DelegateEBookMakeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags on each tagged view, leaving those tags free for other use.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 for the back icon, 2 for the save text, 3 for mboundView3 and 4 for
        // mboundView4, matching the wiring in executeBindings and the cases in
        // _internalCallbackOnClick.
        mCallback11 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so the first binding pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone drives all the wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x1, even though that bit changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler and other ids are refused with false; a value of
        // another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setClick((com.pelviren.measure_master.cloud.delegate.MakeEBookDelegateNew.Clickable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.pelviren.measure_master.cloud.delegate.MakeEBookDelegateNew.Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks a handler change; executeBindings ignores it because the callbacks
            // read mClick only when tapped.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id 1 that setVariable accepts.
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
            // Reading and clearing under the lock means a flag set while this pass runs triggers
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelviren.measure_master.cloud.delegate.MakeEBookDelegateNew.Clickable click = mClick;
        // Example: right after construction the flags are 0x2, so the four listeners are set. A
        // later setClick leaves only 0x1, this test fails, and the views stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
            this.save.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.pelviren.measure_master.cloud.delegate.MakeEBookDelegateNew.Clickable click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Example: a tap on mboundView3 arrives as sourceId 3 and calls add_img_btn(), and a tap
        // on mboundView4 arrives as 4 and calls select_upload(). An unknown id or a null handler
        // does nothing.
        switch(sourceId) {
            case 1: {
                    // click != null
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.back();
                }
                break;
            }
            case 2: {
                    // click != null
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.save();
                }
                break;
            }
            case 3: {
                    // click != null
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.add_img_btn();
                }
                break;
            }
            case 4: {
                    // click != null
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.select_upload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
