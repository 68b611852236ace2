/*
 * Fills the speed-date dismiss popup from a SpeedDateDismissPopup model. The constructor maps six
 * slots: the root, three views found by id and two tagged text views. invalidateAll then schedules
 * a first pass. setSpeedDatePopup, or setVariable with id 135, stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies the model's four strings into the two
 * tagged text views and the two buttons. Reads and writes of mDirtyFlags hold the instance lock,
 * so a setter running beside a bind pass cannot lose a bit.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/speed_date_close_popup_0. Slot 0 is the root; the named views follow in field
 * order, found by id; slots 4 and 5 (tagged) show the popup's title and subtitle, and its two
 * buttons show its cta_title and dismiss_button_title.
 */
public class SpeedDateClosePopupBindingImpl extends SpeedDateClosePopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 must follow the order in which the base constructor takes ivHeader,
        // primaryBtn and skipBtn. mapBindings fills them by these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 1);
        sViewsWithIds.put(R.id.primary_btn, 2);
        sViewsWithIds.put(R.id.skip_btn, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SpeedDateClosePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 to 3 come from the id table, and 4 and 5 come from the
        // layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SpeedDateClosePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings tests 0x3, so either this bit
                // or the model bit 0x1 rewrites all four texts.
                mDirtyFlags = 0x2L;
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
        // Only id 135 is known. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (135 == variableId) {
            setSpeedDatePopup((com.brivonex.android.v4.tmcafe.model.SpeedDateDismissPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeedDatePopup(@Nullable com.brivonex.android.v4.tmcafe.model.SpeedDateDismissPopup SpeedDatePopup) {
        this.mSpeedDatePopup = SpeedDatePopup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 135 changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock. A setter that runs after this point
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.tmcafe.model.SpeedDateDismissPopup speedDatePopup = mSpeedDatePopup;
        java.lang.String speedDatePopupTitle = null;
        java.lang.String speedDatePopupSubtitle = null;
        java.lang.String speedDatePopupCtaTitle = null;
        java.lang.String speedDatePopupDismissButtonTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves all four strings null, which blanks the views. Example:
                // right after construction the flags are 0x2; 0x2 & 0x3 is 2, so the block runs,
                // and the null popup empties every text.
                if (speedDatePopup != null) {
                    speedDatePopupTitle = speedDatePopup.getTitle();
                    speedDatePopupSubtitle = speedDatePopup.getSubtitle();
                    speedDatePopupCtaTitle = speedDatePopup.getCta_title();
                    speedDatePopupDismissButtonTitle = speedDatePopup.getDismiss_button_title();
                }
        }
        // Same mask as above, so whenever the strings were read they are also applied, in one pass
        // over all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, speedDatePopupTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, speedDatePopupSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryBtn, speedDatePopupCtaTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipBtn, speedDatePopupDismissButtonTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speedDatePopup
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
