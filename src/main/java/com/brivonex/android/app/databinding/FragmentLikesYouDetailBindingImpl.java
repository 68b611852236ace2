/*
 * Binds the likes-you detail layout to its views and keeps four included sub-layout bindings
 * (loader, large progress bar, hide button, new-match screens) in step with it. The static tables
 * tell mapBindings where each of 22 view slots sits. The private constructor hands those slots to
 * the superclass's view fields and to this class's own fields. Lifecycle, invalidation and
 * pending-work checks are forwarded to each include, and a single dirty-flag word, guarded by
 * synchronizing on this object, records whether a rebind is due.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.BR;

public class FragmentLikesYouDetailBindingImpl extends FragmentLikesYouDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 must match the slot count passed to mapBindings in the public constructor,
        // because every index below (0 to 21) is a position in that one bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The view in slot 1 holds two includes: miss_tm_loader fills slot 6 and
        // progress_bar_large fills slot 9. The name, slot and layout arrays are read in parallel,
        // so their orders must line up.
        sIncludes.setIncludes(1, 
            new String[] {"miss_tm_loader", "progress_bar_large"},
            new int[] {6, 9},
            new int[] {com.brivonex.android.app.R.layout.miss_tm_loader,
                com.brivonex.android.app.R.layout.progress_bar_large});
        // Slot 2 holds the hide-button include in slot 7, which the superclass keeps as
        // newLikeHideBtn and this class observes as local field 0.
        sIncludes.setIncludes(2, 
            new String[] {"layout_new_like_hide_button_v2"},
            new int[] {7},
            new int[] {com.brivonex.android.app.R.layout.layout_new_like_hide_button_v2});
        sIncludes.setIncludes(3, 
            new String[] {"new_match_screens"},
            new int[] {8},
            new int[] {com.brivonex.android.app.R.layout.new_match_screens});
        // Views found by resource id get fixed slots 4 to 21, and each slot is the index the
        // private constructor casts; for example, view_pager goes to slot 11 and is read back as
        // the SwipeableViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivonex.android.app.R.id.viewToolbar, 4);
        sViewsWithIds.put(com.brivonex.android.app.R.id.hide_like_container, 5);
        sViewsWithIds.put(com.brivonex.android.app.R.id.content, 10);
        sViewsWithIds.put(com.brivonex.android.app.R.id.view_pager, 11);
        sViewsWithIds.put(com.brivonex.android.app.R.id.ivInstaSpark, 12);
        sViewsWithIds.put(com.brivonex.android.app.R.id.iv_instaspark, 13);
        sViewsWithIds.put(com.brivonex.android.app.R.id.tv_insta_action, 14);
        sViewsWithIds.put(com.brivonex.android.app.R.id.incoming_spark_actions, 15);
        sViewsWithIds.put(com.brivonex.android.app.R.id.reject_spark, 16);
        sViewsWithIds.put(com.brivonex.android.app.R.id.accept_spark, 17);
        sViewsWithIds.put(com.brivonex.android.app.R.id.message, 18);
        sViewsWithIds.put(com.brivonex.android.app.R.id.likes_you_action, 19);
        sViewsWithIds.put(com.brivonex.android.app.R.id.hide, 20);
        sViewsWithIds.put(com.brivonex.android.app.R.id.like, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.LinearLayout linearContainer;
    @Nullable
    private final com.brivonex.android.app.databinding.MissTmLoaderBinding missTmLoader;
    @Nullable
    private final com.brivonex.android.app.databinding.ProgressBarLargeBinding progressBarLarge;
    @Nullable
    private final com.brivonex.android.app.databinding.NewMatchScreensBinding newMatchScreens;

    /**
     * Walks the inflated tree once through mapBindings, filling a 22-entry array from the include
     * and id tables, then hands that array to the private constructor.
     */
    public FragmentLikesYouDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLikesYouDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        // The other arguments are slots cast to the superclass's view fields, so a slot renumbered
        // in the static tables must change here too.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.brivonex.android.app.databinding.LayoutNewLikeHideButtonV2Binding) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.brivonex.android.v2.app.commons.SwipeableViewPager) bindings[11]
            , (android.view.View) bindings[4]
            );
        // Field initializers run only after super returns, so every bit is set again here;
        // invalidateAll at the end then narrows the word to 0x2.
        this.mDirtyFlags = -1L;
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.missTmLoader = (com.brivonex.android.app.databinding.MissTmLoaderBinding) bindings[6];
        // Each include is registered as contained before invalidateAll runs, because invalidateAll
        // and the other forwarding methods call straight into these fields.
        setContainedBinding(this.missTmLoader);
        this.progressBarLarge = (com.brivonex.android.app.databinding.ProgressBarLargeBinding) bindings[9];
        setContainedBinding(this.progressBarLarge);
        this.linearContainer = (android.widget.LinearLayout) bindings[2];
        this.linearContainer.setTag(null);
        this.newMatchScreens = (com.brivonex.android.app.databinding.NewMatchScreensBinding) bindings[8];
        setContainedBinding(this.newMatchScreens);
        setContainedBinding(this.newLikeHideBtn);
        this.suggestionEndView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 1 is set here; bit 0 is left for change reports from newLikeHideBtn. The lock
        // guards mDirtyFlags, which onChangeNewLikeHideBtn and executeBindings also update under
        // this monitor.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Each include is invalidated too, so a full refresh reaches the nested layouts before
        // requestRebind schedules the pass.
        missTmLoader.invalidateAll();
        newLikeHideBtn.invalidateAll();
        newMatchScreens.invalidateAll();
        progressBarLarge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked. The includes are asked outside the lock, and the first one
        // with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (missTmLoader.hasPendingBindings()) {
            return true;
        }
        if (newLikeHideBtn.hasPendingBindings()) {
            return true;
        }
        if (newMatchScreens.hasPendingBindings()) {
            return true;
        }
        if (progressBarLarge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as handled without storing anything, since this class
        // declares no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to the superclass and to all four includes, so their observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        missTmLoader.setLifecycleOwner(lifecycleOwner);
        newLikeHideBtn.setLifecycleOwner(lifecycleOwner);
        newMatchScreens.setLifecycleOwner(lifecycleOwner);
        progressBarLarge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 given to the
        // superclass; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewLikeHideBtn((com.brivonex.android.app.databinding.LayoutNewLikeHideButtonV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewLikeHideBtn(com.brivonex.android.app.databinding.LayoutNewLikeHideButtonV2Binding NewLikeHideBtn, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets bit 0 and returns true; a
        // specific property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change reported during the pass sets a
        // fresh bit instead of being wiped. Beyond that, the work here is the four
        // executeBindingsOn calls, made in order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(missTmLoader);
        executeBindingsOn(newLikeHideBtn);
        executeBindingsOn(newMatchScreens);
        executeBindingsOn(progressBarLarge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newLikeHideBtn
        flag 1 (0x2L): null
    flag mapping end*/
}
