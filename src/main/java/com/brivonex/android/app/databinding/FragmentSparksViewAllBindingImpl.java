/*
 * Connects the sparks view-all layout to a ChatsViewModel, whose sparkViewAllShimmerStatus
 * LiveData switches between a shimmer placeholder and the sparks RecyclerView. setViewmodel and
 * the LiveData callback OR bits into mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears the bits, re-registers the observer and sets both visibilities. The shared view model
 * is only stored and never read while binding, so setting it triggers no rebind.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;

public class FragmentSparksViewAllBindingImpl extends FragmentSparksViewAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 4–8. Slots 0–3 are found through layout tags instead, and the constructor
     * clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.viewBottomSheet, 5);
        sViewsWithIds.put(R.id.bottomSheetGrapple, 6);
        sViewsWithIds.put(R.id.tvSparksTitle, 7);
        sViewsWithIds.put(R.id.divTitle, 8);
    }
    /**
     * The root and the LinearLayout in slot 2 are mapped but have no public field, so this class
     * holds them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.LinearLayout linearContainer;

    public FragmentSparksViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 is the highest slot used (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private FragmentSparksViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // One observable field, which is slot 0 in onFieldChange.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[6]
                ,
                (View) bindings[8]
                ,
                (AppCompatImageView) bindings[4]
                ,
                (RecyclerView) bindings[3]
                ,
                (ShimmerFrameLayout) bindings[1]
                ,
                (AppCompatTextView) bindings[7]
                ,
                (View) bindings[5]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[2];
        this.linearContainer.setTag(null);
        this.rvSparks.setTag(null);
        this.sLAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside the 0xd mask, so a full rebind re-reads the shimmer status.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (117 == variableId) {
            setSharedViewModel((com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel) variable);
        } else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelSparkViewAllShimmerStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelSparkViewAllShimmerStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSparkViewAllShimmerStatus, int fieldId) {
        // LiveData changes arrive with fieldId 0, which marks the shimmer status for re-reading.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset share one lock, so a bit set during the bind is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelSparkViewAllShimmerStatusGetValue = null;
        int viewmodelSparkViewAllShimmerStatusViewGONEViewVISIBLE = 0;
        int viewmodelSparkViewAllShimmerStatusViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSparkViewAllShimmerStatus = null;

        // 0xd combines 0x1 (status changed), 0x4 (view model replaced) and 0x8 (rebind all).
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null view model, null is registered, which removes any earlier
                    // observer, and the value stays null.
                    if (viewmodel != null) {
                        // read viewmodel.sparkViewAllShimmerStatus
                        viewmodelSparkViewAllShimmerStatus = viewmodel.getSparkViewAllShimmerStatus();
                    }
                    updateLiveDataRegistration(0, viewmodelSparkViewAllShimmerStatus);


                    if (viewmodelSparkViewAllShimmerStatus != null) {
                        // read viewmodel.sparkViewAllShimmerStatus.getValue()
                        viewmodelSparkViewAllShimmerStatusGetValue = viewmodelSparkViewAllShimmerStatus.getValue();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSparkViewAllShimmerStatusGetValue)) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSparkViewAllShimmerStatusGetValue) ? View.GONE : View.VISIBLE
                    viewmodelSparkViewAllShimmerStatusViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSparkViewAllShimmerStatusGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSparkViewAllShimmerStatusGetValue) ? View.VISIBLE : View.GONE
                    viewmodelSparkViewAllShimmerStatusViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSparkViewAllShimmerStatusGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The two visibilities are always opposite. Status true shows the shimmer and hides the
        // list, while false or null hides the shimmer and shows the list.
        if ((dirtyFlags & 0xdL) != 0) {

            this.rvSparks.setVisibility(viewmodelSparkViewAllShimmerStatusViewGONEViewVISIBLE);
            this.sLAnimation.setVisibility(viewmodelSparkViewAllShimmerStatusViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.sparkViewAllShimmerStatus
        0x4L: viewmodel
        0x8L: rebind all
        0x10L / 0x40L: viewmodel.sparkViewAllShimmerStatus value false
        0x20L / 0x80L: viewmodel.sparkViewAllShimmerStatus value true
    */
}
