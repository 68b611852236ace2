/*
 * Binds the restore-subscription layout to one nullable string, packageType, which drives an icon
 * and two text views. The constructor maps the inflated views into a ten-slot array and schedules
 * a first full bind. Setting the variable marks a dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits under the object lock and calls three static binding adapters
 * with the current value.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;
import com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt;

public class FragmentRestoreSubscriptionBindingImpl extends FragmentRestoreSubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. These six views (slots 4–9) are only
     * looked up by ID. Slots 0–3 are the root and the three bound views, which mapBindings finds
     * through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewToolbar, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.appCompatTextView3, 6);
        sViewsWithIds.put(R.id.tvCurrentPlan, 7);
        sViewsWithIds.put(R.id.viewBilling, 8);
        sViewsWithIds.put(R.id.btnCurrentActive, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRestoreSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the bindings array size: the root, three tagged bound views and six ID-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRestoreSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        // Clears the tags used for lookup once each bound view is in its slot, so the tags play no
        // further part.
        this.ivCurrentSubscriptionIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentPackageName.setTag(null);
        this.tvCurrentPlanDesc.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit, and invalidateAll narrows
        // that to the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, independent of which variable changed.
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
        // Variable ID 89 is the same ID setPackageType passes to notifyPropertyChanged. Any other
        // ID returns false, so the caller learns the variable does not belong to this layout.
        if (89 == variableId) {
            setPackageType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageType(@Nullable String PackageType) {
        this.mPackageType = PackageType;
        synchronized(this) {
            // Setting the value again, even to the same string, still marks it dirty and leads to
            // a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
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
            // Flags are snapshotted and zeroed atomically, so a setter call that arrives during
            // the view updates below schedules a fresh pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String packageType = mPackageType;

        // Mask 0x3 covers both bits: after setPackageType the flags are 0x1 and 0x1 & 0x3 = 1, and
        // after invalidateAll they are 0x2 and 0x2 & 0x3 = 2. Either way all three adapters run,
        // receiving null when no type was set.
        if ((dirtyFlags & 0x3L) != 0) {
                SubscriptionUpgradeViewModelKt.bindProductIconSubscription(this.ivCurrentSubscriptionIcon, packageType);
                DefaultBindingsKt.bindProductTextFromRaw(this.tvCurrentPackageName, packageType);
                DefaultBindingsKt.bindProductDescFromRaw(this.tvCurrentPlanDesc, packageType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageType
        flag 1 (0x2L): null
    flag mapping end*/
}
