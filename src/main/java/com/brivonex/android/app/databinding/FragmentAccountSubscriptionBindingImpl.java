/*
 * Binds an AccountSubscriptionViewModel's six LiveData values to the subscription screen's views,
 * using a bit mask of dirty flags to rebind only what changed. setViewModel, invalidateAll and the
 * per-LiveData change handlers only set bits under the object's lock and request a rebind.
 * executeBindings later takes and clears the mask, re-registers observers on the current LiveData
 * objects, reads their values and pushes them into the views. Bit 0x80 (full invalidate) and bit
 * 0x40 (new model) are part of every section's mask, so either one refreshes all views. Each
 * LiveData's own bit refreshes only its section.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.BR;
import com.brivonex.android.app.R;

/**
 * A view is reached either through its slot in the bindings array or through the typed fields
 * filled in by the superclass constructor.
 */
public class FragmentAccountSubscriptionBindingImpl extends FragmentAccountSubscriptionBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that are only referenced and never bound,
     * starting at slot 8. Slots 0 to 7 are reserved for the root and for views carrying bound
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sLAnimation, 8);
        sViewsWithIds.put(R.id.viewToolbar, 9);
        sViewsWithIds.put(R.id.ivBack, 10);
        sViewsWithIds.put(R.id.appCompatTextView3, 11);
        sViewsWithIds.put(R.id.viewBilling, 12);
        sViewsWithIds.put(R.id.tvSeeDetails, 13);
        sViewsWithIds.put(R.id.tvPaymentMethod, 14);
        sViewsWithIds.put(R.id.tvPlanPrice, 15);
        sViewsWithIds.put(R.id.tvNextBillingDate, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated tree into a 17-slot array, covering slots 0 to 16, which the
     * private constructor then reads by index.
     */
    public FragmentAccountSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must agree with sViewsWithIds and with the binding tags on views; for
     * example, ivBack comes from slot 10 because R.id.ivBack was put at 10.
     */
    private FragmentAccountSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, one per LiveData. It matches the cases 0 to 5
        // handled in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            );
        // Views with bound expressions are found through tags during mapBindings. Clearing those
        // tags here leaves them free for other use once the views are mapped.
        this.ivActiveSubscriptionIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.tvBilling.setTag(null);
        this.tvDesc.setTag(null);
        this.tvNextBillingDateValue.setTag(null);
        this.tvPaymentMethodName.setTag(null);
        this.tvPlanPriceName.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces a first full bind so the views show the model's values, or null values, before
        // any LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-invalidate bit alone. This is enough because
                // every section's mask includes 0x80: after this, 0x80 & 0xc1 and each other
                // section test are nonzero, so all sections run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set, meaning executeBindings has not yet consumed a requested
        // change.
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
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.settings.subscription.main.viewmodel.AccountSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x40, so the next executeBindings reads the new
     * model's LiveData in every section. Any previous model's LiveData are unregistered by
     * updateLiveDataRegistration during that pass.
     */
    public void setViewModel(@Nullable com.brivonex.android.v4.settings.subscription.main.viewmodel.AccountSubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property-change listeners that the variable with id 162 changed, before the rebind
        // is requested.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPackageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentGateway((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlanDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowStartProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPlanDescText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRenewsOn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets the bit, which is how a LiveData value change
     * arrives. A true result tells the caller that this binding is affected; the five handlers
     * below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelPackageName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPackageName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentGateway(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentGateway, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlanDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlanDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStartProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStartProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlanDescText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlanDescText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRenewsOn(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRenewsOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being updated sets fresh bits, which the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPackageNameGetValue = null;
        java.lang.String viewModelPaymentGatewayGetValue = null;
        java.lang.String viewModelPlanDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowStartProcess = null;
        java.lang.String viewModelPlanDescTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRenewsOn = null;
        int viewModelShowStartProcessViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentGateway = null;
        com.brivonex.android.v4.settings.subscription.main.viewmodel.AccountSubscriptionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlanDetails = null;
        java.lang.String viewModelRenewsOnGetValue = null;
        java.lang.Boolean viewModelShowStartProcessGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlanDescText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPackageName = null;
        boolean viewModelShowStartProcessGetValueBoolean = false;

        // 0xff covers bits 0 to 7, so this block runs whenever any LiveData, the model or a full
        // invalidate is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01, so this runs on a full invalidate, a new model, or a
            // packageName change. Each later section uses the same pattern with its own low bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.packageName
                        viewModelPackageName = viewModel.getPackageName();
                    }
                    // Re-points observed slot 0 at the current LiveData. If the model or its
                    // LiveData is null, the slot is cleared, so a replaced model's packageName no
                    // longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelPackageName);


                    // A missing LiveData or an unset value both leave the text null, which is then
                    // passed to the binding adapters as is.
                    if (viewModelPackageName != null) {
                        // read viewModel.packageName.getValue()
                        viewModelPackageNameGetValue = viewModelPackageName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentGateway
                        viewModelPaymentGateway = viewModel.getPaymentGateway();
                    }
                    updateLiveDataRegistration(1, viewModelPaymentGateway);


                    if (viewModelPaymentGateway != null) {
                        // read viewModel.paymentGateway.getValue()
                        viewModelPaymentGatewayGetValue = viewModelPaymentGateway.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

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
            if ((dirtyFlags & 0xc8L) != 0) {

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
                    viewModelShowStartProcessGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelShowStartProcessGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStartProcess.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowStartProcessViewVISIBLEViewGONE = ((viewModelShowStartProcessGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, covering planDescText.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.planDescText
                        viewModelPlanDescText = viewModel.getPlanDescText();
                    }
                    updateLiveDataRegistration(4, viewModelPlanDescText);


                    if (viewModelPlanDescText != null) {
                        // read viewModel.planDescText.getValue()
                        viewModelPlanDescTextGetValue = viewModelPlanDescText.getValue();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, covering renewsOn.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.renewsOn
                        viewModelRenewsOn = viewModel.getRenewsOn();
                    }
                    updateLiveDataRegistration(5, viewModelRenewsOn);


                    if (viewModelRenewsOn != null) {
                        // read viewModel.renewsOn.getValue()
                        viewModelRenewsOnGetValue = viewModelRenewsOn.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // The same packageName value drives both the active-plan icon and the billing heading
            // through adapters declared in SubscriptionUpgradeViewModelKt.
            com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt.bindProductIconSubscription(this.ivActiveSubscriptionIcon, viewModelPackageNameGetValue);
            com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModelKt.bindHeadingTextSubscription(this.tvBilling, viewModelPackageNameGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progress.setVisibility(viewModelShowStartProcessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids resetting the cursor or triggering needless layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelPlanDescTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextBillingDateValue, viewModelRenewsOnGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Payment gateway text goes through a custom adapter rather than plain setText, so any
            // formatting happens in AccountSubscriptionViewModelKt.
            com.brivonex.android.v4.settings.subscription.main.viewmodel.AccountSubscriptionViewModelKt.bindPaymentMethodUsed(this.tvPaymentMethodName, viewModelPaymentGatewayGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanPriceName, viewModelPlanDetailsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.packageName
        flag 1 (0x2L): viewModel.paymentGateway
        flag 2 (0x4L): viewModel.planDetails
        flag 3 (0x8L): viewModel.showStartProcess
        flag 4 (0x10L): viewModel.planDescText
        flag 5 (0x20L): viewModel.renewsOn
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStartProcess.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStartProcess.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
