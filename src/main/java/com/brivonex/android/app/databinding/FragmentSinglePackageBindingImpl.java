/*
 * Binds a single-package fragment layout to a String type and a SinglePackageViewModel, turning
 * three LiveData values into view visibility and text. Setters and LiveData change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads only the LiveData the bits point at, re-registers observers and applies the
 * results to views. The constructor maps the inflated hierarchy into a 20-slot array, hands typed
 * views to the superclass and forces a full first bind through invalidateAll. Every read and write
 * of mDirtyFlags happens under the instance lock, so a bit set while a bind runs is kept for the
 * next pass.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.app.R;

public class FragmentSinglePackageBindingImpl extends FragmentSinglePackageBinding {

    /**
     * Passed to mapBindings. Null means no included sub-layouts are resolved for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6–19 of the bindings array. Slots 0–5 are not listed because
     * mapBindings finds those views through their layout tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.sLAnimation, 8);
        sViewsWithIds.put(R.id.clPackages, 9);
        sViewsWithIds.put(R.id.carousel, 10);
        sViewsWithIds.put(R.id.iv_cross, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.tvUpgradeText, 13);
        sViewsWithIds.put(R.id.tvUpgradePlan, 14);
        sViewsWithIds.put(R.id.viewGrayLine, 15);
        sViewsWithIds.put(R.id.tvTotalPrice, 16);
        sViewsWithIds.put(R.id.btnCancel, 17);
        sViewsWithIds.put(R.id.tvSubsTnC, 18);
        sViewsWithIds.put(R.id.progress, 19);
    }
    /**
     * Slot 1 has a binding (its visibility follows showStartProcess) but no public field in the
     * superclass, so this class keeps its own reference.
     */
    @NonNull
    private final android.widget.FrameLayout frameContainer;

    public FragmentSinglePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 20 is the highest slot used (19) plus one. Adding a slot beyond 19 needs this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    private FragmentSinglePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching ids 0–2 in onFieldChange. The casts
        // must follow the superclass parameter order, and a view whose type changes in the layout
        // fails here with ClassCastException.
        super(bindingComponent, root, 3,
                (AppCompatButton) bindings[17]
                ,
                (AppCompatTextView) bindings[4]
                ,
                (CardView) bindings[7]
                ,
                (ViewPager2) bindings[10]
                ,
                (ConstraintLayout) bindings[9]
                ,
                (AppCompatImageView) bindings[2]
                ,
                (AppCompatTextView) bindings[3]
                ,
                (ConstraintLayout) bindings[0]
                ,
                (TabLayout) bindings[12]
                ,
                (AppCompatImageView) bindings[11]
                ,
                (AppCompatImageView) bindings[5]
                ,
                (ConstraintLayout) bindings[6]
                ,
                (ProgressBar) bindings[19]
                ,
                (ShimmerFrameLayout) bindings[8]
                ,
                (AppCompatTextView) bindings[18]
                ,
                (AppCompatTextView) bindings[16]
                ,
                (AppCompatTextView) bindings[14]
                ,
                (AppCompatTextView) bindings[13]
                ,
                (View) bindings[15]
        );
        // Clears the tags mapBindings used to locate the views in slots 0–5, leaving those tags
        // free.
        this.buyText.setTag(null);
        this.discountIv.setTag(null);
        this.discountTv.setTag(null);
        this.fragmentContainer.setTag(null);
        this.ivTypeIcon.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 rather than ORing it in, because every mask in executeBindings (0x37,
            // 0x31, 0x32, 0x34 and 0x28) contains 0x20. The next pass therefore runs every branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the all-ones initial value, until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setType((String) variable);
        } else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.packages.ui.main.viewmodel.SinglePackageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is tested only by the 0x28 branch, so a new type refreshes buyText and ivTypeIcon
     * and leaves the discount and container views alone.
     */
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is part of 0x31, 0x32 and 0x34, so the next pass re-reads all three LiveData fields
     * from the new view model.
     */
    public void setViewModel(@Nullable com.brivonex.android.v4.packages.ui.main.viewmodel.SinglePackageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDiscountTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelDiscountBannerStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelShowStartProcess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDiscountTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscountTitleData, int fieldId) {
        // LiveData changes arrive with fieldId 0. The bit is then set so the next pass reads the
        // new value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDiscountBannerStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDiscountBannerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowStartProcess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStartProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a setter that runs during the bind adds
            // its bit to the fresh field rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works on one type and view model, even if a
        // setter runs meanwhile.
        java.lang.String type = mType;
        java.lang.String viewModelDiscountTitleDataGetValue = null;
        java.lang.Boolean viewModelDiscountBannerStatusGetValue = null;
        com.brivonex.android.v4.packages.ui.main.viewmodel.SinglePackageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDiscountBannerStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountTitleData = null;
        java.lang.Boolean viewModelShowStartProcessGetValue = null;
        int viewModelDiscountBannerStatusViewVISIBLEViewGONE = 0;
        int viewModelShowStartProcessViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowStartProcess = null;

        // 0x37 is every input bit except 0x8. A pass triggered only by setType skips all
        // view-model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountTitleData
                        viewModelDiscountTitleData = viewModel.getDiscountTitleData();
                    }
                    // Runs even when the value is null, which drops the observer left from a
                    // previous view model, so swapping or clearing the view model leaves no stale
                    // listener.
                    updateLiveDataRegistration(0, viewModelDiscountTitleData);


                    // getValue can still be null before anything is posted. The discount text is
                    // then set to null.
                    if (viewModelDiscountTitleData != null) {
                        // read viewModel.discountTitleData.getValue()
                        viewModelDiscountTitleDataGetValue = viewModelDiscountTitleData.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. A missing view model or an unset status
            // therefore gives GONE, and only true gives VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountBannerStatus
                        viewModelDiscountBannerStatus = viewModel.getDiscountBannerStatus();
                    }
                    updateLiveDataRegistration(1, viewModelDiscountBannerStatus);


                    if (viewModelDiscountBannerStatus != null) {
                        // read viewModel.discountBannerStatus.getValue()
                        viewModelDiscountBannerStatusGetValue = viewModelDiscountBannerStatus.getValue();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountBannerStatusGetValue)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountBannerStatusGetValue) ? View.VISIBLE : View.GONE
                    viewModelDiscountBannerStatusViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountBannerStatusGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



            }
            // Inverted mapping: true hides frameContainer (GONE), while false or null shows it
            // (VISIBLE).
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStartProcess
                        viewModelShowStartProcess = viewModel.getShowStartProcess();
                    }
                    updateLiveDataRegistration(2, viewModelShowStartProcess);


                    if (viewModelShowStartProcess != null) {
                        // read viewModel.showStartProcess.getValue()
                        viewModelShowStartProcessGetValue = viewModelShowStartProcess.getValue();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGetValue)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGetValue) ? View.GONE : View.VISIBLE
                    viewModelShowStartProcessViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartProcessGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            }
        }
        // Runs on a type change or a full rebind. Both adapters receive type as is, including
        // null.
        if ((dirtyFlags & 0x28L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindBuyNowTextPackages(this.buyText, type);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindPackageTYpe(this.ivTypeIcon, type);
        }
        // discountIv and discountTv always receive the same visibility, so the banner image and
        // its text appear and disappear together.
        if ((dirtyFlags & 0x32L) != 0) {

            this.discountIv.setVisibility(viewModelDiscountBannerStatusViewVISIBLEViewGONE);
            this.discountTv.setVisibility(viewModelDiscountBannerStatusViewVISIBLEViewGONE);
        }
        // Keyed on 0x31, so the title text is not rewritten when only the banner status or
        // showStartProcess changed.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountTv, viewModelDiscountTitleDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.frameContainer.setVisibility(viewModelShowStartProcessViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.discountTitleData
        0x2L: viewModel.discountBannerStatus
        0x4L: viewModel.showStartProcess
        0x8L: type
        0x10L: viewModel
        0x20L: rebind all
        0x40L / 0x80L: viewModel.discountBannerStatus value false / true
        0x100L / 0x200L: viewModel.showStartProcess value false / true
    */
}
