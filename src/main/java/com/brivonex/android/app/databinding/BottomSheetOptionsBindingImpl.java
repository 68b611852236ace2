/*
 * Builds a sheet with a LinearLayout root that includes two child bindings, a rating item and a
 * rating feedback, plus one view found by id. The constructor registers both children as contained
 * bindings. Invalidating, checking for pending work, setting a lifecycle owner and executing
 * bindings therefore all pass from this parent down to them. Each child also holds an observer
 * slot (0 and 1), so a whole-binding change in either sets its bit here and schedules a parent
 * pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/bottom_sheet_options_0. Slot 0 is the root; the named views follow in field order,
 * found by id (included layouts under the root).
 */
public class BottomSheetOptionsBindingImpl extends BottomSheetOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the bottom_app_bar view, and 2 and 3 are the included
        // bindings. setIncludes(0, ...) places both includes directly under slot 0, with tags,
        // target slots and layouts given in matching order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_rating_item", "bottom_rating_feedback"},
            new int[] {2, 3},
            new int[] {com.brivonex.android.app.R.layout.bottom_rating_item, com.brivonex.android.app.R.layout.bottom_rating_feedback});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_app_bar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places slots 2 and 3 as the bindings of the included layouts, which the
        // constructor casts to their binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the two included bindings,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (com.brivonex.android.app.databinding.BottomRatingItemBinding) bindings[2]
            , (com.brivonex.android.app.databinding.BottomRatingFeedbackBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This must follow super(), which assigns ratingView and reviewSubmission. It registers
        // each child with this parent so that the child's changes report up to it.
        setContainedBinding(this.ratingView);
        setContainedBinding(this.reviewSubmission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 and 0x2 belong to the two children.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind redraws their views too and not
        // only this root.
        ratingView.invalidateAll();
        reviewSubmission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this mask or either child's mask is non-zero. The checks stop at
        // the first true.
        if (ratingView.hasPendingBindings()) {
            return true;
        }
        if (reviewSubmission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so both children follow the parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ratingView.setLifecycleOwner(lifecycleOwner);
        reviewSubmission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot each child was registered in: 0 for ratingView and 1
        // for reviewSubmission. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingView((com.brivonex.android.app.databinding.BottomRatingItemBinding) object, fieldId);
            case 1 :
                return onChangeReviewSubmission((com.brivonex.android.app.databinding.BottomRatingFeedbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingView(com.brivonex.android.app.databinding.BottomRatingItemBinding RatingView, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true, which leads to a
        // parent rebind. A change to a single property returns false and leaves this mask
        // untouched.
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewSubmission(com.brivonex.android.app.databinding.BottomRatingFeedbackBinding ReviewSubmission, int fieldId) {
        // Same rule for the second child, using bit 0x2.
        if (fieldId == com.brivonex.android.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Runs the pending bindings of each child in this pass, ratingView first and then
        // reviewSubmission. The parent itself writes to no view.
        executeBindingsOn(ratingView);
        executeBindingsOn(reviewSubmission);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingView
        flag 1 (0x2L): reviewSubmission
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
