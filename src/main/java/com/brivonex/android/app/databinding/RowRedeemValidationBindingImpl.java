/*
 * Fills a referral eligibility row with a start icon loaded from the model's URL, the title, an
 * end icon, and an error message. The end icon is a green tick or a not-valid circle, depending on
 * eligibility. The message is shown only when isProcessing is not true and the model has a
 * message, so its visibility depends on the model bit 0x1 and the isProcessing bit 0x8 together.
 * The icons and texts follow 0x1 alone. Position and callback are only stored and never trigger a
 * rebind.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class RowRedeemValidationBindingImpl extends RowRedeemValidationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar has an id but no binding expression and sits at slot 5.
        sViewsWithIds.put(com.brivonex.android.app.R.id.progressBar, 5);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public RowRedeemValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5; slot 0 is the root ConstraintLayout that the superclass receives as
        // parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowRedeemValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icEndIcon.setTag(null);
        this.icStartIcon.setTag(null);
        // Slot 4 is the error message view, whose text and visibility executeBindings sets under
        // different masks.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.parent.setTag(null);
        this.tvValidationLabel.setTag(null);
        setRootTag(root);
        // invalidateAll leaves only bit 0x10, which is in both masks 0x11 and 0x19, so the first
        // pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; the position and callback ids are accepted but their values
        // are only stored.
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.referral.model.ReferralEligibility) variable);
        }
        else if (94 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setCallback((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
        }
        else if (56 == variableId) {
            setIsProcessing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivonex.android.v4.referral.model.ReferralEligibility Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 falls in both masks, so a new model refreshes the icons, the texts and the error
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No dirty bit and no rebind, because no view shows the position.
        this.mPosition = Position;
    }
    public void setCallback(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback Callback) {
        this.mCallback = Callback;
    }
    @Override
    public void setIsProcessing(@Nullable java.lang.Boolean IsProcessing) {
        this.mIsProcessing = IsProcessing;
        synchronized(this) {
            // 0x8 is only in mask 0x19, so a change redraws just the error message's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String modelIcon_url = null;
        java.lang.String modelTitle = null;
        int errorMessageViewVISIBLEViewGONE = 0;
        com.brivonex.android.v4.referral.model.ReferralEligibility model = mModel;
        android.graphics.drawable.Drawable modelIs_eligibleIcTickCircleGreenIcNotValidCircle = null;
        java.lang.Boolean isProcessing = mIsProcessing;
        boolean errorMessageVisible = false;
        boolean isProcessingBooleanFalse = false;
        java.lang.String modelError_message = null;
        boolean modelIs_eligible = false;

        // With a null model, is_eligible stays false, so the not-valid drawable is chosen and the
        // title, message and icon URL are null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (model != null) {
                    // read model.icon_url
                    modelIcon_url = model.getIcon_url();
                    // read model.is_eligible
                    modelIs_eligible = model.is_eligible();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.error_message
                    modelError_message = model.getError_message();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(modelIs_eligible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read model.is_eligible ? R.drawable.ic_tick_circle_green : R.drawable.ic_not_valid_circle
                modelIs_eligibleIcTickCircleGreenIcNotValidCircle = ((modelIs_eligible) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(icEndIcon.getContext(), R.drawable.ic_tick_circle_green)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(icEndIcon.getContext(), R.drawable.ic_not_valid_circle)));
        }
        // safeUnbox turns a null isProcessing into false, so null counts as not processing.
        // Example: null or false sets local bit 0x40 and the message check below runs; true sets
        // 0x20 and skips it.
        if ((dirtyFlags & 0x19L) != 0) {

                // read !isProcessing
                isProcessingBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(isProcessing);
                if((dirtyFlags & 0x19L) != 0) {
                    if(isProcessingBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // The message is read again here because, when only isProcessing changed (0x8), the model
        // block above was skipped and modelError_message is still null.
        if ((dirtyFlags & 0x40L) != 0) {

                // read model != null ? model.error_message : null
                modelError_message = ((model) != (null) ? (model.getError_message()) : (null));
                // read model != null ? model.error_message : null != null
                errorMessageVisible = (modelError_message) != (null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // the error message is only shown while not processing
                errorMessageVisible = ((isProcessingBooleanFalse) ? (errorMessageVisible) : (false));

                if((dirtyFlags & 0x19L) != 0) {
                    if(errorMessageVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Example: not processing with the message "X" gives VISIBLE; not processing with
                // no message, or processing with any message, gives GONE.
                errorMessageViewVISIBLEViewGONE = ((errorMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // Both drawables load through icEndIcon's context, and a new one is picked each time
            // the model changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icEndIcon, modelIs_eligibleIcTickCircleGreenIcNotValidCircle);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.icStartIcon, modelIcon_url, null, null);
            // The message text is written only when the model changes; a change to isProcessing
            // updates only its visibility below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelError_message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidationLabel, modelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(errorMessageViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 model, 0x8 isProcessing, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
