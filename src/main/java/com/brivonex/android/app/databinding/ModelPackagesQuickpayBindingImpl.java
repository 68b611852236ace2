/*
 * Binds a Package to a quick-pay package card. setPackageResponse stores the package, sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears the bits, and when bit 0x1 or
 * the full-invalidation bit 0x4 is set (mask 0x5), it reads the package fields once and writes
 * text, visibility and gravity to the bound views. The derived values come from three tests:
 * whether count is empty, whether displayTotalPrice unboxes to zero and whether matchGuarantee
 * unboxes to true. A null package is treated as having every field null, so text is blanked and
 * each test takes its null default.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.Package;

public class ModelPackagesQuickpayBindingImpl extends ModelPackagesQuickpayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get slots 8 to 12 so they can be handed to the
        // base constructor; slots 0 to 7 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_layout, 8);
        sViewsWithIds.put(R.id.viewCount, 9);
        sViewsWithIds.put(R.id.right_layout, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_buy, 12);
    }

    public ModelPackagesQuickpayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: eight bound views plus five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModelPackagesQuickpayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, clView is
        // slot 0, tvBuy slot 12, tvPrice slot 11 and viewCount slot 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Only the views in slots 0 to 7 have their tags cleared.
        this.clView.setTag(null);
        this.ivMatchGuarantee.setTag(null);
        this.tvCount.setTag(null);
        this.tvCountTitle.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvOldPrice.setTag(null);
        this.tvPerUnit.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the unnamed full-invalidation bit; executeBindings handles it like a
                // package change through mask 0x5.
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
        // Id 87 goes to setPackageResponse and 28 to setDiscount. For 28 the Integer is unboxed,
        // so a null value throws NullPointerException.
        if (87 == variableId) {
            setPackageResponse((Package) variable);
        }
        else if (28 == variableId) {
            setDiscount((Integer) variable);
        }
        else {
            // Other ids return false so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageResponse(@Nullable Package PackageResponse) {
        this.mPackageResponse = PackageResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 87 are told before the rebind is scheduled.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setDiscount(int Discount) {
        this.mDiscount = Discount;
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
            // Copying and then clearing under the lock means a setter running during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean packageResponseMatchGuarantee = null;
        int packageResponseDisplayTotalPriceInt0Int = 0;
        java.lang.String packageResponsePerUnit = null;
        java.lang.String packageResponseCurrency = null;
        com.brivonex.android.io.model.Package packageResponse = mPackageResponse;
        java.lang.String packageResponseCountTitle = null;
        java.lang.Integer packageResponseDisplayTotalPrice = null;
        java.lang.String packageResponseTag = null;
        java.lang.String packageResponseCount = null;
        boolean packageResponseCountIsEmpty = false;
        int packageResponseCountIsEmptyViewGONEViewVISIBLE = 0;
        int packageResponseCountIsEmptyGravityCENTERGravitySTART = 0;
        int packageResponseMatchGuaranteeViewVISIBLEViewGONE = 0;
        int packageResponseDisplayTotalPriceInt0ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // All seven fields stay null when packageResponse is null.
                if (packageResponse != null) {
                    // read packageResponse.currency
                    packageResponseCurrency = packageResponse.currency;
                    // read packageResponse.countTitle
                    packageResponseCountTitle = packageResponse.countTitle;
                    // read packageResponse.displayTotalPrice
                    packageResponseDisplayTotalPrice = packageResponse.displayTotalPrice;
                    // read packageResponse.perUnit
                    packageResponsePerUnit = packageResponse.perUnit;
                    // read packageResponse.tag
                    packageResponseTag = packageResponse.tag;
                    // read packageResponse.count
                    packageResponseCount = packageResponse.count;
                    // read packageResponse.matchGuarantee
                    packageResponseMatchGuarantee = packageResponse.matchGuarantee;
                }


                // read safeUnbox(packageResponse.displayTotalPrice)
                packageResponseDisplayTotalPriceInt0Int = androidx.databinding.ViewDataBinding.safeUnbox(packageResponseDisplayTotalPrice);


                // read TextUtils.isEmpty(packageResponse.count)
                packageResponseCountIsEmpty = android.text.TextUtils.isEmpty(packageResponseCount);


                // read safeUnbox(packageResponse.matchGuarantee)
                boolean packageResponseMatchGuaranteeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(packageResponseMatchGuarantee);
            // Bits 0x8 to 0x400 record which branch each test took, in the local copy only; the
            // ternaries below compute the values themselves.
            if((dirtyFlags & 0x5L) != 0) {
                // An empty or null count hides tvCount with GONE and centres tvCountTitle;
                // otherwise tvCount shows and the title starts at the leading edge.
                if(packageResponseCountIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A null displayTotalPrice unboxes to 0, which shows tvPerUnit; for example, 0
                // gives VISIBLE and 499 gives GONE.
                if((((packageResponseDisplayTotalPriceInt0Int) == 0))) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A null matchGuarantee unboxes to false, which hides ivMatchGuarantee with GONE
                // so it takes no space.
                if(packageResponseMatchGuaranteeSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(packageResponse.count) ? View.GONE : View.VISIBLE
                packageResponseCountIsEmptyViewGONEViewVISIBLE = ((packageResponseCountIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(packageResponse.count) ? Gravity.CENTER : Gravity.START
                packageResponseCountIsEmptyGravityCENTERGravitySTART = ((packageResponseCountIsEmpty) ? (android.view.Gravity.CENTER) : (android.view.Gravity.START));
                // read safeUnbox(packageResponse.matchGuarantee) ? View.VISIBLE : View.GONE
                packageResponseMatchGuaranteeViewVISIBLEViewGONE = ((packageResponseMatchGuaranteeSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (safeUnbox(packageResponse.displayTotalPrice) == 0) ? View.VISIBLE : View.GONE
                packageResponseDisplayTotalPriceInt0ViewVISIBLEViewGONE = (((packageResponseDisplayTotalPriceInt0Int) == 0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Every bound view is written in the same pass, so a package change replaces all texts,
        // visibilities and the gravity together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivMatchGuarantee.setVisibility(packageResponseMatchGuaranteeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, packageResponseCount);
            this.tvCount.setVisibility(packageResponseCountIsEmptyViewGONEViewVISIBLE);
            this.tvCountTitle.setGravity(packageResponseCountIsEmptyGravityCENTERGravitySTART);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountTitle, packageResponseCountTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrency, packageResponseCurrency);
            // tvOldPrice receives the whole Package rather than one field, so
            // bindStrikethroughText decides what it shows; it also receives null when no package
            // is set.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindStrikethroughText(this.tvOldPrice, packageResponse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerUnit, packageResponsePerUnit);
            // tvPerUnit visibility follows the total price, not its own text: it shows only when
            // the price unboxes to 0.
            this.tvPerUnit.setVisibility(packageResponseDisplayTotalPriceInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, packageResponseTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageResponse
        flag 1 (0x2L): discount
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(packageResponse.displayTotalPrice) == 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): safeUnbox(packageResponse.displayTotalPrice) == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): TextUtils.isEmpty(packageResponse.count)
        flag 6 (0x40L): TextUtils.isEmpty(packageResponse.count)
        flag 7 (0x80L): TextUtils.isEmpty(packageResponse.count)
        flag 8 (0x100L): TextUtils.isEmpty(packageResponse.count)
        flag 9 (0x200L): safeUnbox(packageResponse.matchGuarantee) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(packageResponse.matchGuarantee) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
