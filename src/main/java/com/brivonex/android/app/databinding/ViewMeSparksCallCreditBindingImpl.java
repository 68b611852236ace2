/*
 * Shows one product in the sparks call-credit layout. setProduct stores the value and marks flag
 * 0, and executeBindings later writes the icon, the name, the days left and the call-to-action
 * text from it. The constructor maps six views, three by id for the parent fields and three by tag
 * kept here, then marks flag 1 so the first rebind writes every view. Both flags share
 * mDirtyFlags, which is read and cleared under the instance lock.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/view_me_sparks_call_credit_0. Slot 0 is the root; the named views follow in field
 * order, found by id.
 */
public class ViewMeSparksCallCreditBindingImpl extends ViewMeSparksCallCreditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tv_buy_now, 4);
        // Slots 3 to 5 are the id-mapped views; slots 1 and 2 are found by tag alone.
        sViewsWithIds.put(R.id.tvCount, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ViewMeSparksCallCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the icon, the name text and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMeSparksCallCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The parent fields are bound views too, so their tags are cleared as well.
        this.tvBuyNow.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is set alone and drops any pending flag 0. The full rebind it triggers
                // writes the product anyway.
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
        // 97 is the only id routed to setProduct; a value that is not an AllProduct throws
        // ClassCastException at the cast.
        if (97 == variableId) {
            setProduct((com.brivonex.android.v4.me.model.AllProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.brivonex.android.v4.me.model.AllProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Sets flag 0. With flag 1 still pending from the constructor the flags become 0x3,
            // and either bit alone triggers the writes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the parent's @Bindable product before the rebind is scheduled.
        notifyPropertyChanged(97);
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
            mDirtyFlags = 0;
        }
        // The product is read once after the flags are taken, so all four views are written from
        // the same object.
        com.brivonex.android.v4.me.model.AllProduct product = mProduct;
        if ((dirtyFlags & 0x3L) != 0) {
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageUrlWithGlide(this.mboundView1, product != null ? product.getProduct_icon() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The display name falls back to the product name: with display_name null and
            // product_name "Gold", the view shows "Gold". A null product passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, product != null ? (product.getDisplay_name() != null ? product.getDisplay_name() : product.getProduct_name()) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, product != null ? product.getDays_left() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyNow, product != null ? product.getCta_text() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
