/*
 * Wraps an inflated toolbar-button row: a ToolbarButton model supplies the icon URL and item name,
 * and a click on the root row hands the model to the RecyclerCallback. Only setModel marks a dirty
 * bit (0x2) and requests a rebind; setCallback and setPosition just store. The click path reads
 * mCallback and mModel when the click happens, so a callback set later still takes effect without
 * a pass. executeBindings rewrites icon and name when bit 0x2 or the full-rebind bit 0x8 is set,
 * and attaches the click listener only on a full pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/row_me_toolbar_buttons_0. Slot 0 is the root; no child view is named. Setters only
 * store callback, position: no view of this layout reads them.
 */
public class RowMeToolbarButtonsBindingImpl extends RowMeToolbarButtonsBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; the three views reach slots 0 to 2 without an id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * One listener built in the constructor; it routes clicks back to _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RowMeToolbarButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, the icon and the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowMeToolbarButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; assignment drops any other pending bit.
                mDirtyFlags = 0x8L;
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
        // Ids 14, 76 and 94 route to the callback, model and position setters; any other id
        // returns false.
        if (14 == variableId) {
            setCallback((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
        }
        else if (76 == variableId) {
            setModel((com.brivonex.android.v4.me.model.ToolbarButton) variable);
        }
        else if (94 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback Callback) {
        // Stored without a dirty bit; the click handler reads the field directly, so a new
        // callback is used without a pass.
        this.mCallback = Callback;
    }
    @Override
    public void setModel(@Nullable com.brivonex.android.v4.me.model.ToolbarButton Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stored only; bit 0x4 is never set.
        this.mPosition = Position;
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
            mDirtyFlags = 0;
        }
        // Read outside the lock, so it holds the latest model even if set after the bits were
        // copied.
        com.brivonex.android.v4.me.model.ToolbarButton model = mModel;
        // 0xa is model bit 0x2 plus full bit 0x8. Example: setModel alone leaves 0x2, and 0x2 &
        // 0xa = 2, so icon and name update while the listener line below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageUrlWithGlide(this.mboundView1, model != null ? model.getIcon_url() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.getItem_name() : null);
        }
        // The listener object never changes, so it is attached only on a full pass, which the
        // constructor's invalidateAll supplies.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    /**
     * Case 1 matches the source id given to mCallback1; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback callback = mCallback;
                com.brivonex.android.v4.me.model.ToolbarButton model = mModel;
                // A null callback drops the click; a null model is still passed when a callback is
                // set.
                if (callback != null) { callback.onItemClickModel(model); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
