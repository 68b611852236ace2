/*
 * Binds one unmatch-reason row. The reason text goes into tvDifIntention, the image URL is loaded
 * into ivMatch through bindImageWithCoil, and ivRadio shows a checked or unchecked drawable chosen
 * from the reason's selected flag. A text-changed listener on etSpecifyText passes typed text to
 * the ChatViewModel's onOthersTextChanged whenever a view model is set. Setters mark dirty bits
 * and request a rebind. executeBindings takes and clears the bits under the lock and updates only
 * the views tied to the changed bits.
 */
package com.brivonex.android.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUnmatchOptionBindingImpl extends ItemUnmatchOptionBinding implements com.brivonex.android.app.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 5 to 7. Slots 0 to 4 are the root
        // and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivonex.android.app.R.id.groupRowItem, 5);
        sViewsWithIds.put(com.brivonex.android.app.R.id.tvSpecify, 6);
        sViewsWithIds.put(com.brivonex.android.app.R.id.tvCount, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback142;

    public ItemUnmatchOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUnmatchOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.etSpecifyText.setTag(null);
        this.ivMatch.setTag(null);
        this.ivRadio.setTag(null);
        this.mboundView0 =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDifIntention.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new com.brivonex.android.app.generated.callback.OnTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is flag 2, which no variable owns. It installs the text listener, and
                // because 0x4 & 0x5 is non-zero it also refreshes the reason-driven views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, leaving both fields unchanged.
        if (152 == variableId) {
            setUnMatchReason((com.brivonex.android.io.model.UnMatchReason) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnMatchReason(@Nullable com.brivonex.android.io.model.UnMatchReason unMatchReason) {
        this.mUnMatchReason = unMatchReason;
        synchronized(this) {
            // Bit 0x1 is caught by the 0x5 mask. The view model's bit 0x2 is tested by no mask,
            // since the view model is read only when the text callback fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no change can arrive here, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so bits set while binding runs carry over to
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.io.model.UnMatchReason unMatchReason = mUnMatchReason;
        boolean unMatchReasonSelected = false;
        java.lang.String unMatchReasonReason = null;
        Drawable androidxAppCompatContentResAppCompatResourcesGetDrawableIvRadioContextRDrawableIcRadio = null;
        java.lang.String unMatchReasonImage = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null reason leaves the text and image null and selected false, so the row
                // shows empty text, no image and the unchecked radio.
                if (unMatchReason != null) {
                    // read unMatchReason.reason
                    unMatchReasonReason = unMatchReason.getReason();
                    // read unMatchReason.image
                    unMatchReasonImage = unMatchReason.getImage();
                    // read unMatchReason.selected
                    unMatchReasonSelected = unMatchReason.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(unMatchReasonSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRadio.getContext(), unMatchReason.selected ? com.brivonex.android.app.R.drawable.ic_radio_checked : com.brivonex.android.app.R.drawable.ic_radio)
                androidxAppCompatContentResAppCompatResourcesGetDrawableIvRadioContextRDrawableIcRadio = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivRadio.getContext(), unMatchReasonSelected ? com.brivonex.android.app.R.drawable.ic_radio_checked : com.brivonex.android.app.R.drawable.ic_radio);
        }
        // Bit 0x4 is set only by invalidateAll and by the all-ones start value. The listener is
        // therefore attached on the first bind and after a full invalidation, not on every reason
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the on-text-changed callback is supplied; the before, after and inverse
            // listeners are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSpecifyText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback142, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a reason with selected true resolves to ic_radio_checked above, and that
            // drawable is placed into ivRadio here.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.ivMatch, unMatchReasonImage, null, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRadio, androidxAppCompatContentResAppCompatResourcesGetDrawableIvRadioContextRDrawableIcRadio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifIntention, unMatchReasonReason);
        }
    }
    // callback impls
    // callback impl 1
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;



        // The view model is read when the callback fires. If none is set, the typed text is
        // dropped and nothing else happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            viewModel.onOthersTextChanged(((java.lang.CharSequence) (callbackArg_0)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unMatchReason
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): unMatchReason.selected ? com.brivonex.android.app.R.drawable.ic_radio_checked : com.brivonex.android.app.R.drawable.ic_radio
        flag 4 (0x10L): unMatchReason.selected ? com.brivonex.android.app.R.drawable.ic_radio_checked : com.brivonex.android.app.R.drawable.ic_radio
    flag mapping end*/
}
