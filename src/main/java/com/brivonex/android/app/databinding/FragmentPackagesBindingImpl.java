/*
 * Binds the packages screen's views to a PackagesViewModel, a discount timer int and a type
 * string. Setters and the eleven LiveData change callbacks only OR bits into mDirtyFlags under the
 * object lock and then ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads just the values whose bits are set, refreshes each LiveData observer registration, and
 * writes visibility, text and custom adapter results onto the views. The static id table and the
 * constructor decide which inflated view lands in which slot of the bindings array, so the two
 * must change together with the layout.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentPackagesBindingImpl extends FragmentPackagesBinding  {

    /**
     * Null because mapBindings is given no included layouts to bind for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 22 to 36 of the bindings array. The views in these slots are
     * reached only by id, and executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot number put here must stay below the count 37 passed to mapBindings and must
        // match the index the private constructor casts for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 22);
        sViewsWithIds.put(R.id.clPackages, 23);
        sViewsWithIds.put(R.id.carousel, 24);
        sViewsWithIds.put(R.id.buy_text, 25);
        sViewsWithIds.put(R.id.iv_cross, 26);
        sViewsWithIds.put(R.id.indicator, 27);
        sViewsWithIds.put(R.id.hookTimer, 28);
        sViewsWithIds.put(R.id.rv_packages, 29);
        sViewsWithIds.put(R.id.ivLine, 30);
        sViewsWithIds.put(R.id.tvOr, 31);
        sViewsWithIds.put(R.id.frameUpsell, 32);
        sViewsWithIds.put(R.id.rr_payment_layout, 33);
        sViewsWithIds.put(R.id.tv_pay_via, 34);
        sViewsWithIds.put(R.id.view_changeMethod, 35);
        sViewsWithIds.put(R.id.iv_payment_method_upi, 36);
    }
    /**
     * FrameLayout taken from slot 1 and held only by this class; it shares the inverted
     * showStartProcess visibility with parentLayout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Lets mapBindings walk the inflated tree into a 37-slot array, using sViewsWithIds for the
     * id-only views, then hands that array to the private constructor.
     */
    public FragmentPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of LiveData observer slots, 0 to 10, that
        // updateLiveDataRegistration and onFieldChange use. Each cast must match the type of the
        // view actually placed in that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[21]
            , (android.view.View) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[35]
            );
        // With the array filled, each bound view's tag is reset to null; mboundView1 is assigned
        // from slot 1 before its own tag is cleared.
        this.discountIv.setTag(null);
        this.discountTv.setTag(null);
        this.fragmentContainer.setTag(null);
        this.frameUpsellParent.setTag(null);
        this.ivCouponCross.setTag(null);
        this.ivDropDown.setTag(null);
        this.ivPercentageCoupon.setTag(null);
        this.ivTimer1.setTag(null);
        this.ivTimer2.setTag(null);
        this.ivTypeIcon.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.offerTimerLayout.setTag(null);
        this.parentLayout.setTag(null);
        this.progress.setTag(null);
        this.selectDiscountTimer.setTag(null);
        this.tvApplyCoupon.setTag(null);
        this.tvCouponApplied.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvSubsTnC.setTag(null);
        this.tvTimer.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Queues the first full bind; until it runs, no view reflects the view model, the timer or
        // the type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x4000, so the initial all-ones value and any pending bits are
        // replaced. Nothing is lost, because every mask tested in executeBindings includes 0x4000,
        // so the next pass recomputes every view.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen; any
        // nonzero value counts as pending.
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
        if (29 == variableId) {
            setDiscountTimer((int) variable);
        }
        else if (151 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.packages.ui.main.viewmodel.PackagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountTimer(int DiscountTimer) {
        this.mDiscountTimer = DiscountTimer;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.packages.ui.main.viewmodel.PackagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnablePromoCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDiscountBannerStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUpsellSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRecurring((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUpsellTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDiscountTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTimerVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelUpsellVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCouponVisibleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelShowStartProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShowDropDown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Shared pattern of the eleven handlers: only fieldId 0 counts as a change and marks the
     * slot's bit. Any other id changes no flag and returns false, so no rebind is asked for.
     */
    private boolean onChangeViewModelEnablePromoCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnablePromoCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountBannerStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDiscountBannerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpsellSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpsellSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecurring(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRecurring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpsellTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpsellTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscountTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTimerVisibleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpsellVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUpsellVisibleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponVisibleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCouponVisibleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStartProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStartProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is the highest bit a LiveData can set. In mDirtyFlags, bits 0x800 to 0x2000 come
     * only from the three setters and 0x4000 only from invalidateAll.
     */
    private boolean onChangeViewModelShowDropDown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDropDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the three variables once, so every view in this pass is derived from the same
        // values even if a setter runs meanwhile.
        int discountTimer = mDiscountTimer;
        java.lang.String type = mType;
        com.brivonex.android.v4.packages.ui.main.viewmodel.PackagesViewModel viewModel = mViewModel;
        // Defaults are null, false or 0. A block skipped by its mask leaves them in place, but
        // each view write is guarded by a mask contained in its value's mask, so a default is
        // never pushed onto a view.
        java.lang.Boolean viewModelEnablePromoCodeGet = null;
        int viewModelEnablePromoCodeGetValueViewVISIBLEViewGONE = 0;
        int viewModelCouponVisibleStatusGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelCouponVisibleStatusGet = null;
        boolean viewModelCouponVisibleStatusGetValue = false;
        int viewModelUpsellVisibleStatusGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDiscountTitleDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpsellSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountTitleData = null;
        java.lang.Boolean viewModelDiscountBannerStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRecurring = null;
        boolean viewModelEnablePromoCodeGetValue = false;
        int viewModelIsRecurringGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpsellTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDropDown = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDiscountBannerStatus = null;
        java.lang.Boolean viewModelIsRecurringGetValue = null;
        java.lang.String viewModelUpsellSubtitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnablePromoCode = null;
        java.lang.Boolean viewModelShowDropDownGet = null;
        int viewModelShowDropDownGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowStartProcess = null;
        java.lang.Boolean viewModelShowStartProcessGet = null;
        int viewModelShowStartProcessGetValueViewGONEViewVISIBLE = 0;
        int viewModelShowStartProcessGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUpsellVisibleStatus = null;
        java.lang.Boolean viewModelUpsellVisibleStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCouponVisibleStatus = null;
        java.lang.String viewModelUpsellTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTimerVisibleStatus = null;
        java.lang.Boolean viewModelTimerVisibleStatusGetValue = null;
        int viewModelDiscountBannerStatusGetValueViewVISIBLEViewGONE = 0;
        int viewModelTimerVisibleStatusGetValueViewVISIBLEViewGONE = 0;

        // 0x67ff combines bits 0 to 10 (all LiveData), 0x2000 (viewModel) and 0x4000
        // (invalidateAll). A pass caused only by setDiscountTimer (0x800) or setType (0x1000)
        // therefore skips all view-model reads and goes straight to the view writes.
        if ((dirtyFlags & 0x67ffL) != 0) {


            // enablePromoCode and couponVisibleStatus are read together because tvApplyCoupon
            // needs both. A change to either (0x1 or 0x100) re-reads both and re-registers slots 0
            // and 8.
            if ((dirtyFlags & 0x6101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enablePromoCode
                        viewModelEnablePromoCode = viewModel.getEnablePromoCode();
                        // read viewModel.couponVisibleStatus
                        viewModelCouponVisibleStatus = viewModel.getCouponVisibleStatus();
                    }
                    // Registering on every pass keeps each slot pointing at the LiveData the
                    // current view model returns. Passing null when there is no view model leaves
                    // the slot observing nothing.
                    updateLiveDataRegistration(0, viewModelEnablePromoCode);
                    updateLiveDataRegistration(8, viewModelCouponVisibleStatus);


                    // A null LiveData leaves the Boolean null, and safeUnbox turns null into
                    // false, so a missing or unset value hides the views it controls.
                    if (viewModelEnablePromoCode != null) {
                        // read viewModel.enablePromoCode.getValue()
                        viewModelEnablePromoCodeGet = viewModelEnablePromoCode.getValue();
                    }
                    if (viewModelCouponVisibleStatus != null) {
                        // read viewModel.couponVisibleStatus.getValue()
                        viewModelCouponVisibleStatusGet = viewModelCouponVisibleStatus.getValue();
                    }


                    // read safeUnbox(viewModel.enablePromoCode.getValue())
                    viewModelEnablePromoCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnablePromoCodeGet);
                    // read safeUnbox(viewModel.couponVisibleStatus.getValue())
                    viewModelCouponVisibleStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponVisibleStatusGet);
                // Bits 0x8000 and up are set only in the local copy to record which branch was
                // taken; mDirtyFlags never receives them, and the visibility value is computed
                // directly below.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelEnablePromoCodeGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelCouponVisibleStatusGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read safeUnbox(viewModel.enablePromoCode.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEnablePromoCodeGetValueViewVISIBLEViewGONE = ((viewModelEnablePromoCodeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.couponVisibleStatus.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCouponVisibleStatusGetValueViewVISIBLEViewGONE = ((viewModelCouponVisibleStatusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // discountBannerStatus drives the visibility of discountIv and discountTv together.
            // The text of discountTv comes from a separate slot and bit, so its text and
            // visibility update independently.
            if ((dirtyFlags & 0x6002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.discountBannerStatus
                        viewModelDiscountBannerStatus = viewModel.getDiscountBannerStatus();
                    }
                    updateLiveDataRegistration(1, viewModelDiscountBannerStatus);


                    if (viewModelDiscountBannerStatus != null) {
                        // read viewModel.discountBannerStatus.getValue()
                        viewModelDiscountBannerStatusGetValue = viewModelDiscountBannerStatus.getValue();
                    }


                    // read safeUnbox(viewModel.discountBannerStatus.getValue())
                    boolean viewModelDiscountBannerStatusGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountBannerStatusGetValue);
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelDiscountBannerStatusGetValue1) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read safeUnbox(viewModel.discountBannerStatus.getValue()) ? View.VISIBLE : View.GONE
                    viewModelDiscountBannerStatusGetValueViewVISIBLEViewGONE = ((viewModelDiscountBannerStatusGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // String values are not unboxed: a null LiveData or a null value reaches tvSubTitle as
            // null text.
            if ((dirtyFlags & 0x6004L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.upsellSubtitle
                        viewModelUpsellSubtitle = viewModel.getUpsellSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelUpsellSubtitle);


                    if (viewModelUpsellSubtitle != null) {
                        // read viewModel.upsellSubtitle.getValue()
                        viewModelUpsellSubtitleGetValue = viewModelUpsellSubtitle.getValue();
                    }
            }


            // Read through isRecurring() rather than a get-prefixed accessor; true shows
            // tvSubsTnC, and false or null hides it.
            if ((dirtyFlags & 0x6008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRecurring
                        viewModelIsRecurring = viewModel.isRecurring();
                    }
                    updateLiveDataRegistration(3, viewModelIsRecurring);


                    if (viewModelIsRecurring != null) {
                        // read viewModel.isRecurring.getValue()
                        viewModelIsRecurringGetValue = viewModelIsRecurring.getValue();
                    }


                    // read safeUnbox(viewModel.isRecurring.getValue())
                    boolean viewModelIsRecurringGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecurringGetValue);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelIsRecurringGetValue1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read safeUnbox(viewModel.isRecurring.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsRecurringGetValueViewVISIBLEViewGONE = ((viewModelIsRecurringGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // upsellTitle feeds the tvTitle text the same way upsellSubtitle feeds tvSubTitle,
            // with null passed through unchanged.
            if ((dirtyFlags & 0x6010L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.upsellTitle
                        viewModelUpsellTitle = viewModel.getUpsellTitle();
                    }
                    updateLiveDataRegistration(4, viewModelUpsellTitle);


                    if (viewModelUpsellTitle != null) {
                        // read viewModel.upsellTitle.getValue()
                        viewModelUpsellTitleGetValue = viewModelUpsellTitle.getValue();
                    }
            }


            // discountTitleData sets only discountTv's text; that view's visibility stays with the
            // 0x6002 block.
            if ((dirtyFlags & 0x6020L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.discountTitleData
                        viewModelDiscountTitleData = viewModel.getDiscountTitleData();
                    }
                    updateLiveDataRegistration(5, viewModelDiscountTitleData);


                    if (viewModelDiscountTitleData != null) {
                        // read viewModel.discountTitleData.getValue()
                        viewModelDiscountTitleDataGetValue = viewModelDiscountTitleData.getValue();
                    }
            }


            // One timer flag controls five views, so they are always shown or hidden together.
            if ((dirtyFlags & 0x6040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timerVisibleStatus
                        viewModelTimerVisibleStatus = viewModel.getTimerVisibleStatus();
                    }
                    updateLiveDataRegistration(6, viewModelTimerVisibleStatus);


                    if (viewModelTimerVisibleStatus != null) {
                        // read viewModel.timerVisibleStatus.getValue()
                        viewModelTimerVisibleStatusGetValue = viewModelTimerVisibleStatus.getValue();
                    }


                    // read safeUnbox(viewModel.timerVisibleStatus.getValue())
                    boolean viewModelTimerVisibleStatusGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimerVisibleStatusGetValue);
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelTimerVisibleStatusGetValue1) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read safeUnbox(viewModel.timerVisibleStatus.getValue()) ? View.VISIBLE : View.GONE
                    viewModelTimerVisibleStatusGetValueViewVISIBLEViewGONE = ((viewModelTimerVisibleStatusGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // upsellVisibleStatus toggles frameUpsellParent only; the view at slot 32 found by the
            // frameUpsell id is not written here.
            if ((dirtyFlags & 0x6080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.upsellVisibleStatus
                        viewModelUpsellVisibleStatus = viewModel.getUpsellVisibleStatus();
                    }
                    updateLiveDataRegistration(7, viewModelUpsellVisibleStatus);


                    if (viewModelUpsellVisibleStatus != null) {
                        // read viewModel.upsellVisibleStatus.getValue()
                        viewModelUpsellVisibleStatusGetValue = viewModelUpsellVisibleStatus.getValue();
                    }


                    // read safeUnbox(viewModel.upsellVisibleStatus.getValue())
                    boolean viewModelUpsellVisibleStatusGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpsellVisibleStatusGetValue);
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelUpsellVisibleStatusGetValue1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read safeUnbox(viewModel.upsellVisibleStatus.getValue()) ? View.VISIBLE : View.GONE
                    viewModelUpsellVisibleStatusGetValueViewVISIBLEViewGONE = ((viewModelUpsellVisibleStatusGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // showStartProcess yields two opposite visibilities. True makes progress VISIBLE and
            // mboundView1 and parentLayout GONE; false, null or no view model gives the reverse.
            if ((dirtyFlags & 0x6200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showStartProcess
                        viewModelShowStartProcess = viewModel.getShowStartProcess();
                    }
                    updateLiveDataRegistration(9, viewModelShowStartProcess);


                    if (viewModelShowStartProcess != null) {
                        // read viewModel.showStartProcess.getValue()
                        viewModelShowStartProcessGet = viewModelShowStartProcess.getValue();
                    }


                    // read safeUnbox(viewModel.showStartProcess.getValue())
                    boolean viewModelShowStartProcessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGet);
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelShowStartProcessGetValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read safeUnbox(viewModel.showStartProcess.getValue()) ? View.GONE : View.VISIBLE
                    viewModelShowStartProcessGetValueViewGONEViewVISIBLE = ((viewModelShowStartProcessGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.showStartProcess.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowStartProcessGetValueViewVISIBLEViewGONE = ((viewModelShowStartProcessGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // showDropDown, in slot 10 with bit 0x400, gives ivDropDown its visibility.
            if ((dirtyFlags & 0x6400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showDropDown
                        viewModelShowDropDown = viewModel.getShowDropDown();
                    }
                    updateLiveDataRegistration(10, viewModelShowDropDown);


                    if (viewModelShowDropDown != null) {
                        // read viewModel.showDropDown.getValue()
                        viewModelShowDropDownGet = viewModelShowDropDown.getValue();
                    }


                    // read safeUnbox(viewModel.showDropDown.getValue())
                    boolean viewModelShowDropDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDropDownGet);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelShowDropDownGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read safeUnbox(viewModel.showDropDown.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowDropDownGetValueViewVISIBLEViewGONE = ((viewModelShowDropDownGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // From here each view is written only when a bit its value depends on, or 0x4000, is set
        // in the snapshot. For example, a pass after only setType runs just the 0x5000 block.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.discountIv.setVisibility(viewModelDiscountBannerStatusGetValueViewVISIBLEViewGONE);
            this.discountTv.setVisibility(viewModelDiscountBannerStatusGetValueViewVISIBLEViewGONE);
        }
        // The text goes through the library's TextViewBindingAdapter.setText rather than a direct
        // TextView call.
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountTv, viewModelDiscountTitleDataGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.frameUpsellParent.setVisibility(viewModelUpsellVisibleStatusGetValueViewVISIBLEViewGONE);
        }
        // The three coupon views share couponVisibleStatus's visibility; tvApplyCoupon is handled
        // separately below.
        if ((dirtyFlags & 0x6100L) != 0) {

            this.ivCouponCross.setVisibility(viewModelCouponVisibleStatusGetValueViewVISIBLEViewGONE);
            this.tvCouponApplied.setVisibility(viewModelCouponVisibleStatusGetValueViewVISIBLEViewGONE);
            this.tvCouponName.setVisibility(viewModelCouponVisibleStatusGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.ivDropDown.setVisibility(viewModelShowDropDownGetValueViewVISIBLEViewGONE);
        }
        // Guarded by 0x6001, not 0x6101. A change to couponVisibleStatus alone recomputes the
        // promo flag but does not rewrite ivPercentageCoupon.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.ivPercentageCoupon.setVisibility(viewModelEnablePromoCodeGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.ivTimer1.setVisibility(viewModelTimerVisibleStatusGetValueViewVISIBLEViewGONE);
            this.ivTimer2.setVisibility(viewModelTimerVisibleStatusGetValueViewVISIBLEViewGONE);
            this.offerTimerLayout.setVisibility(viewModelTimerVisibleStatusGetValueViewVISIBLEViewGONE);
            this.selectDiscountTimer.setVisibility(viewModelTimerVisibleStatusGetValueViewVISIBLEViewGONE);
            this.tvTimer.setVisibility(viewModelTimerVisibleStatusGetValueViewVISIBLEViewGONE);
        }
        // 0x5000 is invalidateAll plus type, so a view model change alone does not rerun
        // bindPackageTYpe.
        if ((dirtyFlags & 0x5000L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindPackageTYpe(this.ivTypeIcon, type);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mboundView1.setVisibility(viewModelShowStartProcessGetValueViewGONEViewVISIBLE);
            this.parentLayout.setVisibility(viewModelShowStartProcessGetValueViewGONEViewVISIBLE);
            this.progress.setVisibility(viewModelShowStartProcessGetValueViewVISIBLEViewGONE);
        }
        // 0x4800 is invalidateAll plus discountTimer, and the raw int is handed to bindDiscount
        // unchanged. This runs after the timer visibility write above, so whatever bindDiscount
        // sets on selectDiscountTimer comes last.
        if ((dirtyFlags & 0x4800L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindDiscount(this.selectDiscountTimer, discountTimer);
        }
        // tvApplyCoupon receives both booleans, so it is rebound whenever the promo flag, the
        // coupon flag, the view model or invalidateAll changes.
        if ((dirtyFlags & 0x6101L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindEnablePromocode(this.tvApplyCoupon, viewModelEnablePromoCodeGetValue, viewModelCouponVisibleStatusGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, viewModelUpsellSubtitleGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.tvSubsTnC.setVisibility(viewModelIsRecurringGetValueViewVISIBLEViewGONE);
        }
        // Last write of the pass; a null upsellTitle value yields null text on tvTitle.
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelUpsellTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enablePromoCode
        flag 1 (0x2L): viewModel.discountBannerStatus
        flag 2 (0x4L): viewModel.upsellSubtitle
        flag 3 (0x8L): viewModel.isRecurring
        flag 4 (0x10L): viewModel.upsellTitle
        flag 5 (0x20L): viewModel.discountTitleData
        flag 6 (0x40L): viewModel.timerVisibleStatus
        flag 7 (0x80L): viewModel.upsellVisibleStatus
        flag 8 (0x100L): viewModel.couponVisibleStatus
        flag 9 (0x200L): viewModel.showStartProcess
        flag 10 (0x400L): viewModel.showDropDown
        flag 11 (0x800L): discountTimer
        flag 12 (0x1000L): type
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidateAll
        flag 15 (0x8000L): viewModel.couponVisibleStatus.getValue() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.couponVisibleStatus.getValue() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.enablePromoCode.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.enablePromoCode.getValue() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showStartProcess.getValue() ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.showStartProcess.getValue() ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): viewModel.isRecurring.getValue() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.isRecurring.getValue() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.showStartProcess.getValue() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.showStartProcess.getValue() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.upsellVisibleStatus.getValue() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.upsellVisibleStatus.getValue() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.showDropDown.getValue() ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.showDropDown.getValue() ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewModel.discountBannerStatus.getValue() ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewModel.discountBannerStatus.getValue() ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewModel.timerVisibleStatus.getValue() ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): viewModel.timerVisibleStatus.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
