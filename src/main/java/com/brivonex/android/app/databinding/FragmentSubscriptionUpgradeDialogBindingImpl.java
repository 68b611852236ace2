/*
 * Binds a SubscriptionUpgradeViewModel's four MutableLiveData values to the views of the upgrade
 * dialog. The constructor maps the view tree into sixteen slots, passes the typed views to the
 * superclass, clears their tags and calls invalidateAll. Setting the view model, or a change in
 * any observed LiveData, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes the flags, resets them to zero, and re-reads only the LiveData whose masks match. It
 * re-registers each one in its observer slot and writes the values to the views through static
 * adapter functions. The lock guards only mDirtyFlags; mViewModel is written outside it.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Only the root layout is kept as a field here; every other view reference comes from the
 * superclass constructor.
 */
public class FragmentSubscriptionUpgradeDialogBindingImpl extends FragmentSubscriptionUpgradeDialogBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts each listed view in the slot given here, 8 to 15. Slots 0 to 7 hold the
        // root and the seven views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sLAnimation, 8);
        sViewsWithIds.put(R.id.viewBox, 9);
        sViewsWithIds.put(R.id.viewBoxBlue, 10);
        sViewsWithIds.put(R.id.viewCrossCircle, 11);
        sViewsWithIds.put(R.id.tvStatus, 12);
        sViewsWithIds.put(R.id.tvRenewOn, 13);
        sViewsWithIds.put(R.id.tvPlan, 14);
        sViewsWithIds.put(R.id.tvRenewValue, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSubscriptionUpgradeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: slots 0 to 15, matching the highest index used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionUpgradeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, ids 0 to 3, which onFieldChange and
        // updateLiveDataRegistration use. The arguments must follow the superclass parameter
        // order, and each cast fails with ClassCastException if the view in that slot has another
        // type.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[11]
            );
        // Clears the tags on the seven bound views once they have been placed in their slots.
        this.btnUpgrade.setTag(null);
        this.ivProductIcon.setTag(null);
        // Slot 0 is always the root of the mapped tree.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.tvPlanValue.setTag(null);
        this.tvProductMembership.setTag(null);
        this.tvStatusValue.setTag(null);
        this.viewBoxWhite.setTag(null);
        // Ties this binding to the root view, so library lookups of the binding from that view
        // find it.
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x20 lies inside every mask executeBindings
                // tests (0x31, 0x32, 0x34, 0x38), so each section runs again; for example, 0x20 &
                // 0x31 = 0x20, which is not zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including right after construction, because
            // invalidateAll leaves 0x20 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 162 is accepted, and it is routed to setViewModel. Any other id returns
        // false and changes nothing; a null value with id 162 is still set.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModel ViewModel) {
        // The field is written before the lock. Bit 0x10 lies in all four masks, so the next pass
        // reads every LiveData from the new model; a null model passes null to each adapter and
        // releases all four observer slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's own properties that the view model changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration: 0
        // packageName, 1 packageStatus, 2 planDetails, 3 showStartProcess. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPackageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPackageStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlanDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowStartProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPackageName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPackageName, int fieldId) {
        // Only fieldId 0 sets the bit; any other fieldId returns false and leaves the flags alone.
        // Returning true lets the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackageStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPackageStatus, int fieldId) {
        // Same rule as for packageName, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlanDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlanDetails, int fieldId) {
        // Same rule, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStartProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStartProcess, int fieldId) {
        // Same rule, setting bit 0x8, which later decides whether the progress bar is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock. A change that arrives during this
        // pass then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPackageName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowStartProcess = null;
        java.lang.String viewModelPackageNameGetValue = null;
        com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPackageStatus = null;
        java.lang.String viewModelPlanDetailsGetValue = null;
        java.lang.String viewModelPackageStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlanDetails = null;
        int viewModelShowStartProcessGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowStartProcessGetValue = null;
        boolean safeUnboxViewModelShowStartProcessGetValue = false;

        // 0x3f covers bits 0 to 5. Bits 0x40 and 0x80 cannot be set yet because they are only
        // added further down.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = 0x1 | 0x10 | 0x20, so packageName is re-read when it changed, when the model
            // was replaced or when everything was invalidated. If only planDetails changed, 0x4 &
            // 0x31 = 0 and this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packageName
                        viewModelPackageName = viewModel.getPackageName();
                    }
                    // Called even when the LiveData is null, so a replaced or null model drops the
                    // observer that slot 0 held before.
                    updateLiveDataRegistration(0, viewModelPackageName);


                    if (viewModelPackageName != null) {
                        // read viewModel.packageName.getValue()
                        viewModelPackageNameGetValue = viewModelPackageName.getValue();
                    }
            }
            // 0x32 = 0x2 | 0x10 | 0x20, the same pattern for packageStatus on slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packageStatus
                        viewModelPackageStatus = viewModel.getPackageStatus();
                    }
                    updateLiveDataRegistration(1, viewModelPackageStatus);


                    if (viewModelPackageStatus != null) {
                        // read viewModel.packageStatus.getValue()
                        viewModelPackageStatusGetValue = viewModelPackageStatus.getValue();
                    }
            }
            // 0x34 = 0x4 | 0x10 | 0x20, for planDetails on slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.planDetails
                        viewModelPlanDetails = viewModel.getPlanDetails();
                    }
                    updateLiveDataRegistration(2, viewModelPlanDetails);


                    if (viewModelPlanDetails != null) {
                        // read viewModel.planDetails.getValue()
                        viewModelPlanDetailsGetValue = viewModelPlanDetails.getValue();
                    }
            }
            // 0x38 = 0x8 | 0x10 | 0x20, for showStartProcess on slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStartProcess
                        viewModelShowStartProcess = viewModel.getShowStartProcess();
                    }
                    updateLiveDataRegistration(3, viewModelShowStartProcess);


                    if (viewModelShowStartProcess != null) {
                        // read viewModel.showStartProcess.getValue()
                        viewModelShowStartProcessGetValue = viewModelShowStartProcess.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStartProcess.getValue())
                    safeUnboxViewModelShowStartProcessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGetValue);
                // Records the chosen branch in the local copy only: true adds 0x80 and false adds
                // 0x40. mDirtyFlags is not touched.
                if((dirtyFlags & 0x38L) != 0) {
                    // A null model, a null LiveData or a null value all unbox to false, which
                    // gives View.GONE below.
                    if(safeUnboxViewModelShowStartProcessGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(viewModel.showStartProcess.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowStartProcessGetValueViewVISIBLEViewGONE = ((safeUnboxViewModelShowStartProcessGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All four adapters get the same packageName string, which is null when there is no model
        // or no value.
        if ((dirtyFlags & 0x31L) != 0) {

            com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt.bindButtonTextSubscription(this.btnUpgrade, viewModelPackageNameGetValue);
            com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt.bindProductIconSubscription(this.ivProductIcon, viewModelPackageNameGetValue);
            com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt.bindHeadingTextSubscription(this.tvProductMembership, viewModelPackageNameGetValue);
            com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt.setVipVisibility(this.viewBoxWhite, viewModelPackageNameGetValue);
        }
        // Uses the same 0x38 mask as the read, so visibility is only written when the value was
        // just computed.
        if ((dirtyFlags & 0x38L) != 0) {

            this.progress.setVisibility(viewModelShowStartProcessGetValueViewVISIBLEViewGONE);
        }
        // A null planDetails value is passed straight to the text adapter.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanValue, viewModelPlanDetailsGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The status string goes through the adapter rather than setText, so any formatting is
            // up to bindStatusTextSubscription.
            com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt.bindStatusTextSubscription(this.tvStatusValue, viewModelPackageStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.packageName
        flag 1 (0x2L): viewModel.packageStatus
        flag 2 (0x4L): viewModel.planDetails
        flag 3 (0x8L): viewModel.showStartProcess
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.showStartProcess.getValue() is false (View.GONE)
        flag 7 (0x80L): viewModel.showStartProcess.getValue() is true (View.VISIBLE)
    flag mapping end*/
}
