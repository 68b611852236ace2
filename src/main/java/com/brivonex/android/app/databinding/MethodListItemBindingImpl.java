/*
 * Fills a payment-method list item from one PaymentMethods value. The icon is loaded from its URL,
 * the background is chosen by name, and two frames swap visibility on the selected state.
 * setMethodResponse sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the mask
 * and, when either bit is set, re-reads the item and updates all four bound views. No observables
 * are tracked, so only the setter or invalidateAll can trigger a rebind.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class MethodListItemBindingImpl extends MethodListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_empty has an id but no expression and takes slot 4. Slots 0 to 3 are the root, the
        // two frames and the icon.
        sViewsWithIds.put(R.id.iv_empty, 4);
    }

    public MethodListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MethodListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order: ivEmpty from slot 4, icon 3, root 0,
        // activated frame 2 and deactivated frame 1. Count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // ivEmpty is not cleared because it carries no binding expression.
        this.ivMethodIcon.setTag(null);
        this.parentLayout.setTag(null);
        this.viewActivated.setTag(null);
        this.viewDeactivated.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; any mask of 0x3 in executeBindings includes it.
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
        // 75 is the methodResponse variable id; any other id returns false.
        if (75 == variableId) {
            setMethodResponse((com.brivonex.android.io.model.PaymentMethods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMethodResponse(@Nullable com.brivonex.android.io.model.PaymentMethods MethodResponse) {
        this.mMethodResponse = MethodResponse;
        synchronized(this) {
            // 0x1 marks a new item; notifyPropertyChanged(75) tells listeners of this bindable
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under lock so a setter call during binding sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.io.model.PaymentMethods methodResponse = mMethodResponse;
        int methodResponseIsSelectedViewGoneViewVisible = 0;
        int methodResponseIsSelectedViewGone = 0;
        boolean methodResponseIsSelected = false;
        java.lang.String methodResponseName = null;
        java.lang.String methodResponseIconUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves name and icon URL null and selected false.
                if (methodResponse != null) {
                    // read methodResponse.name
                    methodResponseName = methodResponse.getName();
                    // read methodResponse.iconUrl
                    methodResponseIconUrl = methodResponse.getIconUrl();
                    // read methodResponse.isSelected()
                    methodResponseIsSelected = methodResponse.isSelected();
                }
            // Bits 0x4 to 0x20 only record the chosen branch in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(methodResponseIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read methodResponse.isSelected() ? View.GONE : View.VISIBLE
                methodResponseIsSelectedViewGoneViewVisible = ((methodResponseIsSelected) ? (View.GONE) : (View.VISIBLE));
                // read methodResponse.isSelected() ? View.VISIBLE : View.GONE
                methodResponseIsSelectedViewGone = ((methodResponseIsSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: selected true shows viewActivated and hides viewDeactivated. A null or
        // unselected item gives the reverse, with a null icon URL and name passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageUrlWithGlide(this.ivMethodIcon, methodResponseIconUrl);
            this.viewActivated.setVisibility(methodResponseIsSelectedViewGone);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindMethodBg(this.viewDeactivated, methodResponseName);
            this.viewDeactivated.setVisibility(methodResponseIsSelectedViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
