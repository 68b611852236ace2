/*
 * Binds a Carousal item and the isLastVipItem flag to a carousel card. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and rewrites only the views whose inputs changed. Bit 0x1 tracks the item, 0x2
 * the flag and 0x4 a full invalidation, so mask 0x5 means item or full and mask 0x6 means flag or
 * full. The flag swaps which of the two image views is visible, while both load from the same URL.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.io.model.Carousal;

public class ModelCarouselPackagesBindingImpl extends ModelCarouselPackagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: every view is bound, so mapBindings fills all six
        // slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModelCarouselPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModelCarouselPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Binding tags are cleared once the views are mapped.
        this.ivLifetimeImage.setTag(null);
        this.ivUrl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        this.tvDesc.setTag(null);
        this.viewBgColor.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views are filled on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; both masks include it, so the item and the flag are both
                // rebound.
                mDirtyFlags = 0x4L;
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
        // Ids 18 and 52 map to the two setters. A value of the wrong type fails the cast with
        // ClassCastException.
        if (18 == variableId) {
            setCarouselResponse((Carousal) variable);
        }
        else if (52 == variableId) {
            setIsLastVipItem((Boolean) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout does not hold that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarouselResponse(@Nullable Carousal CarouselResponse) {
        this.mCarouselResponse = CarouselResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 18 are told first, and the dirty bit makes the next pass reread
        // the item.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsLastVipItem(@Nullable Boolean IsLastVipItem) {
        this.mIsLastVipItem = IsLastVipItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding leaves
            // fresh bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.io.model.Carousal carouselResponse = mCarouselResponse;
        java.lang.String carouselResponseTitle = null;
        java.lang.Boolean isLastVipItem = mIsLastVipItem;
        java.lang.String carouselResponseDescription = null;
        java.lang.String carouselResponseUrl = null;
        int isLastVipItemViewVISIBLEViewINVISIBLE = 0;
        int isLastVipItemViewINVISIBLEViewVISIBLE = 0;
        java.lang.String carouselResponseBgcolor = null;

        // A null item leaves all four strings null, and these are still written below, which
        // blanks the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (carouselResponse != null) {
                    // read carouselResponse.title
                    carouselResponseTitle = carouselResponse.title;
                    // read carouselResponse.description
                    carouselResponseDescription = carouselResponse.description;
                    // read carouselResponse.url
                    carouselResponseUrl = carouselResponse.url;
                    // read carouselResponse.bgcolor
                    carouselResponseBgcolor = carouselResponse.bgcolor;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(IsLastVipItem)
                boolean isLastVipItemSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLastVipItem);
            // Bits 0x8 to 0x40 record which ternary branch is taken, and are set only in the local
            // copy.
            if((dirtyFlags & 0x6L) != 0) {
                if(isLastVipItemSafeUnbox) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(IsLastVipItem) ? View.VISIBLE : View.INVISIBLE
                isLastVipItemViewVISIBLEViewINVISIBLE = ((isLastVipItemSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read safeUnbox(IsLastVipItem) ? View.INVISIBLE : View.VISIBLE
                isLastVipItemViewINVISIBLEViewVISIBLE = ((isLastVipItemSafeUnbox) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivLifetimeImage.setVisibility(isLastVipItemViewVISIBLEViewINVISIBLE);
            this.ivUrl.setVisibility(isLastVipItemViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both image views load from carouselResponse.url; only one is visible at a time.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivLifetimeImage, carouselResponseUrl, true);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageCarousalWithGlide(this.ivUrl, carouselResponseUrl);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCarouselTitle(this.titleTv, carouselResponseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, carouselResponseDescription);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindLayoutBg(this.viewBgColor, carouselResponseBgcolor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselResponse
        flag 1 (0x2L): isLastVipItem
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(IsLastVipItem) ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): safeUnbox(IsLastVipItem) ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): safeUnbox(IsLastVipItem) ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): safeUnbox(IsLastVipItem) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
