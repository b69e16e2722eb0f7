/*
 * Concrete binding for delegate_e_book_list. The constructor receives an eight-slot view array,
 * passes six of those views to the parent and keeps the root and a text view privately. It then
 * builds two click callbacks, one with source id 1 and one with source id 2. mDirtyFlags drives
 * rebinds: invalidateAll sets 0x2, setClick sets 0x1, and executeBindings takes and clears the
 * flags but attaches the callbacks only when 0x2 was set. On a tap, _internalCallbackOnClick reads
 * the handler stored at that moment, so swapping the handler needs no rewiring.
 */
package com.pelviren.measure_master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelviren.measure_master.R;

public class DelegateEBookListBindingImpl extends DelegateEBookListBinding implements com.pelviren.measure_master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 7 of the array that mapBindings fills. Slots 0 to 2 (the
        // root, the text view and the make button) have no entry here, so they are resolved from
        // the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.data_rc, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public DelegateEBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 8 covers indices 0 to 7, which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DelegateEBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags the library used to find these views, leaving each view's tag
        // free for other use.
        this.makeBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the text view and id 2 to the make button, matching the cases in
        // _internalCallbackOnClick.
        mCallback9 = new com.pelviren.measure_master.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit set, so the first binding pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone triggers
                // all the wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setClick, even though that bit changes no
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
        // Only variable id 1 (the click handler) is accepted and any other id returns false; a
        // value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setClick((com.pelviren.measure_master.cloud.delegate.BookListDelegateNew.Clickable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.pelviren.measure_master.cloud.delegate.BookListDelegateNew.Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records a handler change; executeBindings does not act on it because the
            // callbacks read mClick only at tap time.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts, so observers of this binding hear
        // of the change.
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
            // Copying and clearing under the lock means a change made during this pass schedules a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelviren.measure_master.cloud.delegate.BookListDelegateNew.Clickable click = mClick;
        // Example: after construction the flags are 0x2, so both listeners are attached. A later
        // setClick alone leaves 0x1, this test fails, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.makeBtn.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.pelviren.measure_master.cloud.delegate.BookListDelegateNew.Clickable click = mClick;



        // Example: a tap on the text view arrives as sourceId 1 and calls back(), and a tap on the
        // make button arrives as 2 and calls makeNew(). With no handler set, both taps do nothing.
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

                    click.makeNew();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
