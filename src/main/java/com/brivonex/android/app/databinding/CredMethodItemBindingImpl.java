/*
 * Binds one payment-method row: a PaymentMethods object drives the icon, the container style and
 * three selection indicators, and a banner string fills the discount text. Each setter stores its
 * value, sets its own dirty bit, notifies its property id and asks for a rebind. executeBindings
 * then reads and clears the bits under the object lock and updates only the views whose inputs
 * changed. The constructor maps the views, clears their tags and calls invalidateAll, so the first
 * pass binds every view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;

public class CredMethodItemBindingImpl extends CredMethodItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewSquare, 6);
        sViewsWithIds.put(R.id.tvSubHeading, 7);
    }

    public CredMethodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 covers indices 0 through 7, including the two id-only views registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CredMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[3]
        );
        // mapBindings locates the bound views by their tags; the tags are cleared once every view
        // has been captured.
        this.ivMethodIcon.setTag(null);
        this.parentLayout.setTag(null);
        this.tvDiscountText.setTag(null);
        this.viewActivated.setTag(null);
        this.viewDeactivated.setTag(null);
        this.viewSquareActivated.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidation bit, and it falls inside both masks that
            // executeBindings tests: 0x5 for the method and 0x6 for the banner.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 75 and 6 are accepted; any other id returns false, so a caller can tell that
        // this layout does not declare that variable.
        if (75 == variableId) {
            setMethodResponse((com.brivonex.android.io.model.PaymentMethods) variable);
        }
        else if (6 == variableId) {
            setBannerText((java.lang.String) variable);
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
            // Bit 0x1 marks the method as dirty; setBannerText uses 0x2, so the two inputs rebind
            // independently.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setBannerText(@Nullable java.lang.String bannerText) {
        this.mBannerText = bannerText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a setter that runs during binding
        // re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.io.model.PaymentMethods methodResponse = mMethodResponse;
        int methodResponseIsSelectedViewVISIBLEViewGONE = 0;
        java.lang.String bannerText = mBannerText;
        java.lang.String methodResponseIconUrl = null;
        int methodResponseIsSelectedViewGONEViewVISIBLE = 0;
        boolean methodResponseIsSelected = false;

        // 0x5 is the method bit 0x1 combined with the invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null method, iconUrl stays null and isSelected stays false, so the row
                // shows its deselected state.
                if (methodResponse != null) {
                    // read methodResponse.iconUrl
                    methodResponseIconUrl = methodResponse.getIconUrl();
                    // read methodResponse.isSelected
                    methodResponseIsSelected = methodResponse.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(methodResponseIsSelected) {
                        // These higher bits only record, in the local copy, which branch of the
                        // visibility choices was taken.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read methodResponse.isSelected ? View.VISIBLE : View.GONE
                methodResponseIsSelectedViewVISIBLEViewGONE = ((methodResponseIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read methodResponse.isSelected ? View.GONE : View.VISIBLE
                methodResponseIsSelectedViewGONEViewVISIBLE = ((methodResponseIsSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // For example, isSelected true gives viewActivated and viewSquareActivated VISIBLE and
        // viewDeactivated GONE; false gives the reverse. The icon and layout adapters receive the
        // same two values.
        if ((dirtyFlags & 0x5L) != 0) {
            DefaultBindingsKt.bindImageUrlWithGlide(this.ivMethodIcon, methodResponseIconUrl);
            DefaultBindingsKt.bindCredpayLayout(this.parentLayout, methodResponseIsSelected);
            this.viewActivated.setVisibility(methodResponseIsSelectedViewVISIBLEViewGONE);
            this.viewDeactivated.setVisibility(methodResponseIsSelectedViewGONEViewVISIBLE);
            this.viewSquareActivated.setVisibility(methodResponseIsSelectedViewVISIBLEViewGONE);
        }
        // 0x6 is the banner bit 0x2 combined with the invalidation bit 0x4, so a banner change
        // leaves the method views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvDiscountText, bannerText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
