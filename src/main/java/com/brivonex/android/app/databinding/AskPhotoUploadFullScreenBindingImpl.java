/*
 * Fills AskPhotoUploadFullScreenBinding from the inflated layout and copies five strings of a
 * Notice into its texts. setPopup, or setVariable with id 93, stores the Notice, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then reads the title, both subtitles, the button
 * text and the cancellable button text, and writes them to the button and four TextViews. The
 * image view is only located, never bound.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class AskPhotoUploadFullScreenBindingImpl extends AskPhotoUploadFullScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id, in slot 6. Slots 0 to 5 come from binding tags, so the
        // array passed below has 7 entries.
        sViewsWithIds.put(R.id.image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AskPhotoUploadFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AskPhotoUploadFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each tagged view has its binding tag cleared after being stored; the image is not in
        // this list because it was found by id.
        this.btnAddPhoto.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept in this private
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSkipForNow.setTag(null);
        this.tvWarningSubtitle2.setTag(null);
        this.tvWarningText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the no-variable bit 0x2, overwriting the all-ones start value.
                // executeBindings checks mask 0x3, so this still triggers a read of the popup.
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
        if (93 == variableId) {
            setPopup((com.brivonex.android.v2.app.newonboarding.model.Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopup(@Nullable com.brivonex.android.v2.app.newonboarding.model.Notice Popup) {
        this.mPopup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popupGetTitle = null;
        java.lang.String popupGetSubtitle2 = null;
        java.lang.String popupGetSubtitle1 = null;
        java.lang.String popupGetButton = null;
        java.lang.String popupGetCancellableButtonText = null;
        com.brivonex.android.v2.app.newonboarding.model.Notice popup = mPopup;

        // Mask 0x3 covers both bits: 0x1 from setPopup and 0x2 from invalidateAll. For example,
        // after setPopup alone, 0x1 & 0x3 = 0x1, so all five texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null popup all five strings stay null, and those nulls are passed to each
                // setText call below.
                if (popup != null) {
                    // read popup.getTitle()
                    popupGetTitle = popup.getTitle();
                    // read popup.getSubtitle_1()
                    popupGetSubtitle1 = popup.getSubtitle_1();
                    // read popup.getSubtitle_2()
                    popupGetSubtitle2 = popup.getSubtitle_2();
                    // read popup.getCancellableButtonText()
                    popupGetCancellableButtonText = popup.getCancellableButtonText();
                    // read popup.getButton()
                    popupGetButton = popup.getButton();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Getter to view: getButton goes to btnAddPhoto, getTitle to tvName,
            // getCancellableButtonText to tvSkipForNow, getSubtitle_2 to tvWarningSubtitle2 and
            // getSubtitle_1 to tvWarningText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddPhoto, popupGetButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, popupGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkipForNow, popupGetCancellableButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningSubtitle2, popupGetSubtitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningText, popupGetSubtitle1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popup
        flag 1 (0x2L): null
    flag mapping end*/
}
