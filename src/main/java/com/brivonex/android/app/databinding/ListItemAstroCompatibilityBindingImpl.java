/*
 * Shows one compatibility category in a list row: its image, name, a points label, a circular
 * progress view, and a lock icon whose visibility follows a nullable Boolean. Each setter stores
 * its value, ORs one bit into mDirtyFlags inside synchronized(this), notifies the property id and
 * requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * redraws only the views whose inputs changed. The constructor maps the six views and ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemAstroCompatibilityBindingImpl extends ListItemAstroCompatibilityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemAstroCompatibilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots, indexes 0 to 5, which the private constructor casts into
        // the row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemAstroCompatibilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; the slots go image 3, lock 1, name 4, points label
        // 5, progress 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.vaibhavlakhera.circularprogressview.CircularProgressView) bindings[2]
            );
        // Clearing each bound view's tag removes the markers mapBindings used to find it, so they
        // are not left on the views.
        this.categoryImage.setTag(null);
        this.categoryLock.setTag(null);
        this.categoryName.setTag(null);
        this.categoryPortion.setTag(null);
        this.categoryView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies in every mask executeBindings tests (0x7,
                // 0x6, 0x5), so this bit alone makes the next pass redraw all views; that is also
                // why assigning instead of OR-ing loses nothing.
                mDirtyFlags = 0x4L;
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
        // The ids match the ones the setters pass to notifyPropertyChanged; an unknown id returns
        // false and changes nothing, while a value of the wrong type fails the cast with
        // ClassCastException.
        if (19 == variableId) {
            setCategoryResponse((com.brivonex.android.v4.astro.data.Category) variable);
        }
        else if (3 == variableId) {
            setAstroCompatibilityLock((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryResponse(@Nullable com.brivonex.android.v4.astro.data.Category CategoryResponse) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // value; 0x1 falls in the 0x7 and 0x5 masks, refreshing points, progress, name and image
        // but not the lock's visibility.
        this.mCategoryResponse = CategoryResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAstroCompatibilityLock(@Nullable java.lang.Boolean AstroCompatibilityLock) {
        // 0x2 falls in the 0x7 and 0x6 masks: the lock icon's visibility changes, and the points
        // label and progress view are redrawn too, since both adapters also take the lock value.
        this.mAstroCompatibilityLock = AstroCompatibilityLock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs after this point
        // sets its bit again and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.astro.data.Category categoryResponse = mCategoryResponse;
        java.lang.Boolean astroCompatibilityLock = mAstroCompatibilityLock;
        double categoryResponseReceivedPoints = 0.0;
        double categoryResponseReceivedPointsCategoryResponseGetReceivedPoints = 0.0;
        int categoryResponseTotalPoints = 0;
        int astroCompatibilityLockViewVISIBLEViewGONE = 0;
        java.lang.String categoryResponseCategoryName = null;
        boolean astroCompatibilityLockBoolean = false;
        java.lang.String categoryResponseCategoryImage = null;

        // Every dirty bit is inside 0x7, so any change enters here; with a null category the
        // defaults stay, giving 0.0 received points, 0 total, and a null name and image.
        if ((dirtyFlags & 0x7L) != 0) {

                if (categoryResponse != null) {
                    // read categoryResponse.received_points
                    categoryResponseReceivedPoints = categoryResponse.getReceived_points();
                }

                // read categoryResponse.received_points
                categoryResponseReceivedPointsCategoryResponseGetReceivedPoints = categoryResponseReceivedPoints;
                // For example, a category with received_points 12.5 and total_points 20 sends 12.5
                // and 20 to both adapters below.
                if (categoryResponse != null) {
                    // read categoryResponse.total_points
                    categoryResponseTotalPoints = categoryResponse.getTotal_points();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(astroCompatibilityLock)
                astroCompatibilityLockBoolean = androidx.databinding.ViewDataBinding.safeUnbox(astroCompatibilityLock);
            if((dirtyFlags & 0x6L) != 0) {
                if(astroCompatibilityLockBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // safeUnbox turns a null lock into false, so an unset lock hides the icon with
                // GONE rather than INVISIBLE.
                if((dirtyFlags & 0x6L) != 0) {

                        // read astroCompatibilityLock ? View.VISIBLE : View.GONE
                        astroCompatibilityLockViewVISIBLEViewGONE = ((astroCompatibilityLockBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Name and image depend only on the category or a full refresh, so a lock change
                // alone skips these reads.
                if((dirtyFlags & 0x5L) != 0) {

                    if (categoryResponse != null) {
                        // read categoryResponse.category_name
                        categoryResponseCategoryName = categoryResponse.getCategory_name();
                        // read categoryResponse.category_image
                        categoryResponseCategoryImage = categoryResponse.getCategory_image();
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.categoryLock.setVisibility(astroCompatibilityLockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setPoints(this.categoryPortion, categoryResponseReceivedPointsCategoryResponseGetReceivedPoints, categoryResponseTotalPoints, astroCompatibilityLockBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setProgressValue(this.categoryView, categoryResponseReceivedPointsCategoryResponseGetReceivedPoints, categoryResponseTotalPoints, astroCompatibilityLockBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.categoryImage, categoryResponseCategoryImage, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryResponseCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryResponse
        flag 1 (0x2L): astroCompatibilityLock
        flag 2 (0x4L): android.databinding.multiBinding
        flag 3 (0x8L): astroCompatibilityLock is false
        flag 4 (0x10L): astroCompatibilityLock is true
    flag mapping end*/
}
