/*
 * Connects the cafe listing layout's views to its two variables, model and isLoading, and keeps
 * them in step through dirty bits. The setters store a value, set that variable's bit and request
 * a rebind. executeBindings then takes and clears the bits and writes only the views whose inputs
 * changed: the titles from the model, and the visibility of the shimmer and content from the
 * loading flag. An included shimmer row binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class FragmentCafeListingBindingImpl extends FragmentCafeListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 4, the shimmer layout, contains the item_cafe_content_child_shimmer include, whose
        // binding goes in slot 5; the count of 8 covers slots 0 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"item_cafe_content_child_shimmer"},
            new int[] {5},
            new int[] {R.layout.item_cafe_content_child_shimmer});
        sViewsWithIds = new SparseIntArray();
        // Views that only need a reference get the last slots, 6 and 7, so mapBindings can find
        // them by id.
        sViewsWithIds.put(R.id.ibBack, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    @NonNull
    private final com.brivonex.android.app.databinding.ItemCafeContentChildShimmerBinding mboundView5;

    public FragmentCafeListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 8-element array indexed by the
        // slots set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCafeListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags here were only markers for mapBindings; clearing them leaves the views' tags
        // free.
        this.loadingShimmer.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.contentContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.mboundView5 = (com.brivonex.android.app.databinding.ItemCafeContentChildShimmerBinding) bindings[5];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView5);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the catch-all bit; since executeBindings tests 0x5 and 0x6, 0x4 & 0x5
                // and 0x4 & 0x6 are both nonzero, so both the text and the visibility branches
                // run.
                mDirtyFlags = 0x4L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because it is executed from this
        // binding's executeBindings.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 76 = model, 53 = isLoading
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload) variable);
        }
        else if (53 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            // Any id other than 76 or 53 is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first, then a rebind is scheduled; the bit set above limits that pass
        // to the title views.
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a setter that runs during binding
            // marks its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload model = mModel;
        java.lang.String modelGetTitle = null;
        java.lang.Boolean isLoading = mIsLoading;
        // A null isLoading unboxes to false, giving a hidden shimmer and visible content.
        final boolean safeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        int contentContainerIsLoading1VISIBILITYGONE = 0;
        int loadingShimmerIsLoadingVISIBILITYVISIBILITYGONE = 0;
        java.lang.String modelGetSub_title = null;

        // 0x5 is the model bit plus the catch-all bit, so titles are read only when the model
        // changed or everything was invalidated; a null model leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                // read model.title
                modelGetTitle = model.getTitle();
                // read model.sub_title
                modelGetSub_title = model.getSub_title();
            }
        }
        // Example: isLoading true gives shimmer VISIBLE and content GONE; false or null gives the
        // reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0x6L) != 0) {

            // read safeUnbox(isLoading) ? View.VISIBLE : View.GONE
            loadingShimmerIsLoadingVISIBILITYVISIBILITYGONE = ((safeUnbox0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(isLoading) ? View.GONE : View.VISIBLE
            contentContainerIsLoading1VISIBILITYGONE = ((safeUnbox0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingShimmer.setVisibility(loadingShimmerIsLoadingVISIBILITYVISIBILITYGONE);

            this.contentContainer.setVisibility(contentContainerIsLoading1VISIBILITYGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model these calls pass null, which clears both text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelGetSub_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelGetTitle);
        }
        // Runs the included shimmer binding's own pending work in the same pass.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
