/*
 * Fills the base binding's view fields from mapped slots and tracks which inputs changed in a bit
 * mask. Setters store the value, set a dirty bit, notify listeners and request a rebind.
 * executeBindings then takes and clears the mask under a lock and only rewrites views whose inputs
 * are dirty. TrialBannerDetails strings go into the text views and the icon URL into the image
 * view. A click on cancelTrialPackage goes through mCallback77 back into _internalCallbackOnClick,
 * which forwards it to the current view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class TrailFragmentBindingImpl extends TrailFragmentBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions go to fixed slots 7–12; slots 0–6 hold the views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingProgressBar, 7);
        sViewsWithIds.put(R.id.parentLayout, 8);
        sViewsWithIds.put(R.id.headerBg, 9);
        sViewsWithIds.put(R.id.trialItems, 10);
        sViewsWithIds.put(R.id.viewPrimaryBtn, 11);
        sViewsWithIds.put(R.id.dotted_bottom_line, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    /**
     * Starting at -1 makes every bit set, so the binding reports pending work until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public TrailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, covering indices 0 to 12 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TrailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.view.View) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[11]
        );
        this.cancelTrialPackage.setTag(null);
        this.headerTitle.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept separately since parentLayout is the inner
        // layout at slot 8.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneyAmount.setTag(null);
        this.tvBottomBoldTagline.setTag(null);
        this.tvBottomTag.setTag(null);
        this.tvPrimaryBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Runs last so that all fields, including mCallback77, exist before the first binding pass
        // can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, yet 0x4 & 0x5 = 0x4 is nonzero, so a full invalidation rewrites
            // all texts and also attaches the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled; a value of the wrong
        // type fails on the cast.
        if (151 == variableId) {
            setTrialBannerDetails((com.brivonex.android.v4.packages.data.model.TrialBannerDetails) variable);
        } else if (71 == variableId) {
            setMainViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrialBannerDetails(@Nullable com.brivonex.android.v4.packages.data.model.TrialBannerDetails TrialBannerDetails) {
        this.mTrialBannerDetails = TrialBannerDetails;
        synchronized (this) {
            // Example: 0x1 & 0x5 is nonzero, so the texts are rebound, while 0x1 & 0x4 = 0 leaves
            // the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setMainViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            // 0x2 matches neither 0x5 nor 0x4, so the pass touches no views; the click handler
            // reads the view model only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs during binding
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvBottomTagFinal = null;
        java.lang.String moneyAmountFinal = null;
        java.lang.String headerTitleFinal = null;
        // Read once into a local so every read in this pass sees the same object.
        com.brivonex.android.v4.packages.data.model.TrialBannerDetails trialBannerDetails = mTrialBannerDetails;
        java.lang.String trialBannerDetailsButtonGetText = null;
        java.lang.String trialBannerDetailsNo_need_text = null;
        com.brivonex.android.v4.packages.data.model.Button trialBannerDetailsButton = null;
        java.lang.String tvBottomBoldTaglineFinal = null;

        if ((dirtyFlags & 0x5L) != 0) {
            com.brivonex.android.v4.packages.data.model.PackageInfo trialBannerDetailsPackage_info = null;

            // With null details every value stays null and is still written, so the views lose
            // their previous content.
            if (trialBannerDetails != null) {
                // read trialBannerDetails.header
                headerTitleFinal = trialBannerDetails.getHeader();
                // read trialBannerDetails.button
                trialBannerDetailsButton = trialBannerDetails.getButton();
                // read trialBannerDetails.package_info
                trialBannerDetailsPackage_info = trialBannerDetails.getPackage_info();
                // read trialBannerDetails.icon_url
                moneyAmountFinal = trialBannerDetails.getIcon_url();
                // read trialBannerDetails.no_need_text
                trialBannerDetailsNo_need_text = trialBannerDetails.getNo_need_text();
            }

            // A missing button or package_info nulls only its own texts; the other values are
            // still filled from the details.
            if (trialBannerDetailsButton != null) {
                // read trialBannerDetails.button.getText()
                trialBannerDetailsButtonGetText = trialBannerDetailsButton.getText();
            }
            if (trialBannerDetailsPackage_info != null) {
                // read trialBannerDetails.package_info.sub_title
                tvBottomBoldTaglineFinal = trialBannerDetailsPackage_info.getSub_title();
                // read trialBannerDetails.package_info.title
                tvBottomTagFinal = trialBannerDetailsPackage_info.getTitle();
            }
        }
        // Values are written whenever the bits are dirty, even when a string is unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelTrialPackage, trialBannerDetailsNo_need_text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, headerTitleFinal);
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.moneyAmount, moneyAmountFinal, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomBoldTagline, tvBottomBoldTaglineFinal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomTag, tvBottomTagFinal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryBtn, trialBannerDetailsButtonGetText);
        }
        // The listener is attached only on a full invalidation, not on each details change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelTrialPackage.setOnClickListener(mCallback77);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMainViewModel
        com.brivonex.android.v4.TmMainViewModel mainViewModel = mMainViewModel;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;

        // The view model is copied before the check, so a click that arrives before
        // setMainViewModel is called does nothing.
        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {
            mainViewModel.dontWantTrailPackageClickedStatus();
        }
    }
    /* flag mapping
        flag 0 (0x1L): trialBannerDetails
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
