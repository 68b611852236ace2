/*
 * Binds the match-queue "view all" layout to a ChatsViewModel and to two Boolean variables.
 * Setters and observed LiveData changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views that depend on them.
 * The bits are 0x1 for the filter count, 0x2 for the shimmer status, 0x4 for showFilterOption, 0x8
 * for noDataFound, 0x10 for the view model and 0x20 for a full invalidate. A click on tvFilter
 * comes back through _internalCallbackOnClick and is forwarded to the view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Implements the generated OnClickListener.Listener so that mCallback1 can route clicks back to
 * _internalCallbackOnClick with its source id.
 */
public class FragmentMatchQueueViewAllBindingImpl extends FragmentMatchQueueViewAllBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag, and each is stored in a
     * fixed slot (10 to 15) of the bindings array that the constructor reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 10);
        sViewsWithIds.put(R.id.viewBottomSheet, 11);
        sViewsWithIds.put(R.id.bottomSheetGrapple, 12);
        sViewsWithIds.put(R.id.tvMatchQueueTitle, 13);
        sViewsWithIds.put(R.id.divTitle, 14);
        sViewsWithIds.put(R.id.allListFilterFragment, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array. Indices 0 to 9 come from
     * layout binding tags and 10 to 15 come from sViewsWithIds.
     */
    public FragmentMatchQueueViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMatchQueueViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two LiveData ids (0 and 1)
        // handled in onFieldChange. Each cast picks a view by its slot, so the slot numbers must
        // agree with the layout and with sViewsWithIds.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags that the layout used to mark bound views leaves each view's tag free
        // for other use.
        this.filterView.setTag(null);
        this.ivNoFilter.setTag(null);
        this.labelReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rvMatchQueue.setTag(null);
        this.sLAnimation.setTag(null);
        this.tvFilter.setTag(null);
        this.tvShowAllMatch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x20 in, replacing any pending bits. 0x20 is part of every mask
        // tested in executeBindings (0x24, 0x28, 0x31, 0x32, 0x20), so a full rebind refreshes
        // every bound view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those from LiveData changes, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id and returns false for an unknown id. A value of the wrong type
        // for a known id fails at its cast with ClassCastException.
        if (121 == variableId) {
            setShowFilterOption((java.lang.Boolean) variable);
        }
        else if (81 == variableId) {
            setNoDataFound((java.lang.Boolean) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of the property id, then schedule a rebind that applies the value to the
     * views.
     */
    public void setShowFilterOption(@Nullable java.lang.Boolean ShowFilterOption) {
        this.mShowFilterOption = ShowFilterOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setNoDataFound(@Nullable java.lang.Boolean NoDataFound) {
        this.mNoDataFound = NoDataFound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId 0 is the filter-count LiveData
        // and 1 is the shimmer-status LiveData, as registered in executeBindings. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectedFilterCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelMatchQueueViewAllShimmerStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedFilterCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSelectedFilterCount, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMatchQueueViewAllShimmerStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelMatchQueueViewAllShimmerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a change that arrives during
        // binding sets fresh bits and is handled in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelMatchQueueViewAllShimmerStatusViewVISIBLEViewGONE = 0;
        java.lang.Boolean showFilterOption = mShowFilterOption;
        java.lang.Boolean noDataFound = mNoDataFound;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSelectedFilterCount = null;
        int showFilterOptionViewVISIBLEViewGONE = 0;
        boolean viewmodelMatchQueueViewAllShimmerStatus = false;
        boolean showFilterOptionBoolean = false;
        int viewmodelSelectedFilterCountUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelMatchQueueViewAllShimmerStatus1 = null;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        int viewmodelMatchQueueViewAllShimmerStatusViewGONEViewVISIBLE = 0;
        java.lang.Integer viewmodelSelectedFilterCountGetValue = null;
        java.lang.Boolean viewmodelMatchQueueViewAllShimmerStatusGetValue = null;
        boolean noDataFoundBoolean = false;

        // 0x24 covers showFilterOption (0x4) plus a full invalidate (0x20). A null
        // showFilterOption unboxes to false, which hides filterView.
        if ((dirtyFlags & 0x24L) != 0) {
            // read showFilterOption
            showFilterOptionBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showFilterOption);
            if((dirtyFlags & 0x24L) != 0) {
                if(showFilterOptionBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read showFilterOption ? View.VISIBLE : View.GONE
            showFilterOptionViewVISIBLEViewGONE = ((showFilterOptionBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x28 covers noDataFound (0x8) plus a full invalidate; null unboxes to false.
        if ((dirtyFlags & 0x28L) != 0) {
            // read noDataFound
            noDataFoundBoolean = androidx.databinding.ViewDataBinding.safeUnbox(noDataFound);
        }
        // 0x33 joins the filter-count mask 0x31 and the shimmer mask 0x32. Each mask includes
        // 0x10, so swapping the view model re-reads both LiveData values.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedFilterCount
                        viewmodelSelectedFilterCount = viewmodel.getSelectedFilterCount();
                    }
                    // Re-registers local field 0 against the current LiveData so its later changes
                    // reach onFieldChange. A null view model registers null, which stops observing
                    // the old one.
                    updateLiveDataRegistration(0, viewmodelSelectedFilterCount);


                    // If there is no view model, or the LiveData holds null, the count unboxes to
                    // 0.
                    if (viewmodelSelectedFilterCount != null) {
                        // read viewmodel.selectedFilterCount.getValue()
                        viewmodelSelectedFilterCountGetValue = viewmodelSelectedFilterCount.getValue();
                    }


                    // read safeUnbox(viewmodel.selectedFilterCount.getValue())
                    viewmodelSelectedFilterCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectedFilterCountGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.matchQueueViewAllShimmerStatus
                        viewmodelMatchQueueViewAllShimmerStatus1 = viewmodel.getMatchQueueViewAllShimmerStatus();
                    }
                    // Same registration for local field 1. A missing view model or a null value
                    // leaves the status false.
                    updateLiveDataRegistration(1, viewmodelMatchQueueViewAllShimmerStatus1);


                    if (viewmodelMatchQueueViewAllShimmerStatus1 != null) {
                        // read viewmodel.matchQueueViewAllShimmerStatus.getValue()
                        viewmodelMatchQueueViewAllShimmerStatusGetValue = viewmodelMatchQueueViewAllShimmerStatus1.getValue();
                    }


                    // read safeUnbox(viewmodel.matchQueueViewAllShimmerStatus.getValue())
                    viewmodelMatchQueueViewAllShimmerStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMatchQueueViewAllShimmerStatusGetValue);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewmodelMatchQueueViewAllShimmerStatus) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }




                        // read safeUnbox(viewmodel.matchQueueViewAllShimmerStatus.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelMatchQueueViewAllShimmerStatusViewVISIBLEViewGONE = ((viewmodelMatchQueueViewAllShimmerStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read safeUnbox(viewmodel.matchQueueViewAllShimmerStatus.getValue()) ? View.GONE : View.VISIBLE
                        viewmodelMatchQueueViewAllShimmerStatusViewGONEViewVISIBLE = ((viewmodelMatchQueueViewAllShimmerStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            this.filterView.setVisibility(showFilterOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // All three views share the same flag, so they are shown or hidden together by
            // noDataFound.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.ivNoFilter, noDataFoundBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.labelReset, noDataFoundBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvShowAllMatch, noDataFoundBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The list and the shimmer are always opposite: a true status shows sLAnimation and
            // hides rvMatchQueue, and false does the reverse.
            this.rvMatchQueue.setVisibility(viewmodelMatchQueueViewAllShimmerStatusViewGONEViewVISIBLE);
            this.sLAnimation.setVisibility(viewmodelMatchQueueViewAllShimmerStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is set only on a full invalidate (0x20), since mCallback1 never changes
            // after construction.
            this.tvFilter.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the unboxed filter count; for example, a null LiveData value reaches
            // setFilterHeader as 0.
            com.brivonex.android.v4.likesyou.home.LikesYouBindingKt.setFilterHeader(this.tvFilter, viewmodelSelectedFilterCountUnboxed);
        }
    }
    /**
     * Handles clicks for mCallback1. sourceId is not checked because 1 is the only callback id.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no view model bound, the click is ignored.
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onFilterIconClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
