/*
 * Fills the offer-reward screen from a PopupData: title, description, call-to-action and cancel
 * texts, plus a circular icon loaded from a URL. Only setData marks state dirty and requests a
 * rebind; setViewModelData just stores the reference. No LiveData is observed here, so the local
 * field count is 0 and onFieldChange is always false. executeBindings takes and clears the dirty
 * bits, reads the five PopupData values once, and pushes them to the views, passing nulls when no
 * data is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentCancelSubscriptionOfferRewardBindingImpl extends FragmentCancelSubscriptionOfferRewardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are listed. Root slot 0 and bound slots 1 to 5 are
     * found by mapBindings through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewBg, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.btnPleaseWait, 8);
        sViewsWithIds.put(R.id.tvLine, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCancelSubscriptionOfferRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 5 are the bound views, and 6 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCancelSubscriptionOfferRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, matching onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.btnKeepPremium.setTag(null);
        this.ivIcon.setTag(null);
        // The root layout is kept in a private field here because the base class has none for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoIdontWant.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit. It passes the 0x6 mask, so construction binds once even
                // with no data.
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
        // 163 routes to the view model and 24 to the popup data. Any other id returns false.
        if (163 == variableId) {
            setViewModelData((com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionOfferRewardViewModel) variable);
        }
        else if (24 == variableId) {
            setData((com.brivonex.android.v4.settings.subscription.data.model.PopupData) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModelData(@Nullable com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionOfferRewardViewModel ViewModelData) {
        // Sets no dirty bit and requests no rebind, so replacing the view model leaves the views
        // as they are.
        this.mViewModelData = ViewModelData;
    }

    public void setData(@Nullable com.brivonex.android.v4.settings.subscription.data.model.PopupData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data changed. notifyPropertyChanged(24) then reports it under the
            // same id setVariable uses.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataCtaText = null;
        java.lang.String dataIconUrl = null;
        java.lang.String dataDesc = null;
        com.brivonex.android.v4.settings.subscription.data.model.PopupData data = mData;
        java.lang.String dataCancelText = null;

        // The 0x6 mask covers data (0x2) and initial (0x4) but not viewModelData (0x1). For
        // example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so nothing is read or written.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data all five locals stay null, and those nulls are what reach the
                // views below.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.iconUrl
                    dataIconUrl = data.getIconUrl();
                    // read data.cancelText
                    dataCancelText = data.getCancelText();
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.ctaText
                    dataCtaText = data.getCtaText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnKeepPremium, dataCtaText);
            // The icon goes through the app's bindCircularImageWithGlide adapter, which takes the
            // URL and the literal false, rather than through a text setter.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivIcon, dataIconUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoIdontWant, dataCancelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, dataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelData
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
