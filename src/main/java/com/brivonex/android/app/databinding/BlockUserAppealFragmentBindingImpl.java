/*
 * Binds the block-user appeal screen: three strings become the texts of tvBlockTitle,
 * tvBlockSubTitle and tvAppeal; a Boolean goes to setIsVisible for tvAppeal; and tvAppeal clicks
 * are forwarded to the view model. Each setter sets its own bit, and executeBindings updates only
 * the views whose mask shares that bit, so one changed value touches one view. Nothing is
 * observed, so changes reach the screen only through the setters or invalidateAll.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;

public class BlockUserAppealFragmentBindingImpl extends BlockUserAppealFragmentBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only blockedUserImage is found by ID, at slot 4. Slots 0 to 3 are the root and the three
        // text views that carry expressions.
        sViewsWithIds.put(R.id.blockedUserImage, 4);
    }

    /**
     * The only click callback, with source id 1, attached to tvAppeal.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BlockUserAppealFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlockUserAppealFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.blockedUserLayout.setTag(null);
        this.tvAppeal.setTag(null);
        this.tvBlockSubTitle.setTag(null);
        this.tvBlockTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets 0x20, which is part of every mask in executeBindings, so the first pass binds all
        // views and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // The ids match those passed to notifyPropertyChanged in each setter. An unknown id
        // returns false and changes nothing.
        if (37 == variableId) {
            setHideAppealButton((java.lang.Boolean) variable);
        }
        else if (145 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setCtaTitle((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.blockuser.viewmodel.BlockUserViewModel) variable);
        }
        else if (142 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideAppealButton(@Nullable Boolean HideAppealButton) {
        // Bit 0x1 matches only the 0x21 mask, so only tvAppeal's visibility is recomputed.
        this.mHideAppealButton = HideAppealButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Bit 0x2 matches only 0x22. For example, setTitle leaves the flags at 0x2, and 0x2 & 0x21
        // is 0, so visibility is left untouched.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setCtaTitle(@Nullable String CtaTitle) {
        this.mCtaTitle = CtaTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.blockuser.viewmodel.BlockUserViewModel ViewModel) {
        // Bit 0x8 appears in none of the masks in executeBindings, so this setter redraws nothing.
        // The new view model matters only when a click reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Bit 0x10 matches only the 0x30 mask, updating tvBlockSubTitle.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter called during the pass schedules
        // a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideAppealButton = mHideAppealButton;
        java.lang.String title = mTitle;
        java.lang.String ctaTitle = mCtaTitle;
        java.lang.String subtitle = mSubtitle;
        boolean hideAppealButtonBoolean = false;

        // safeUnbox maps a null hideAppealButton to false.
        if ((dirtyFlags & 0x21L) != 0) {



                    // read safeUnbox(hideAppealButton)
                    hideAppealButtonBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hideAppealButton);
        }
        // Only a full invalidation reattaches the click listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvAppeal.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The value is passed exactly as the hideAppealButton variable holds it, after
            // unboxing.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvAppeal, hideAppealButtonBoolean);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppeal, ctaTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlockSubTitle, subtitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlockTitle, title);
        }
    }
    // callback impls
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one callback, id 1, is created. With a null view
        // model, the click does nothing.
        com.brivonex.android.v4.blockuser.viewmodel.BlockUserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Reads mViewModel at click time, so the latest setViewModel value receives the call.
            viewModel.onAppealClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideAppealButton
        flag 1 (0x2L): title
        flag 2 (0x4L): ctaTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
    flag mapping end*/
}
