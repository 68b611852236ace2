/*
 * Binds one FeatureDetails row of a three-column comparison (vip, selectPlus, select) onto a
 * ConstraintLayout. setFeatureDetails stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Either one requests a rebind. executeBindings later takes and clears those bits,
 * reads the model's string getters once, and pushes texts, drawables and visibilities into the
 * views. In each column the string "true" shows ic_check and "false" shows ic_cross in an image
 * view; any other string, including null, hides the image and shows the raw string in a text view.
 * mDirtyFlags is shared between the setters and the binding pass, and it is only read or written
 * under the instance lock.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.me.model.FeatureDetails;
import com.brivonex.android.v4.other.BindingAdapterKt;

public class MeVerticalProductComparisonBindingImpl extends MeVerticalProductComparisonBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These four views have ids but no bound expressions. They take binding slots 11 to 14, after
     * the bound views in slots 0 to 10, so mapBindings fills a 15-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vipView, 11);
        sViewsWithIds.put(R.id.selectPlusView, 12);
        sViewsWithIds.put(R.id.selectView, 13);
        sViewsWithIds.put(R.id.vFeaturesHeading, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Check/cross image of the vip column; tvVip is its text twin.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Check/cross image of the selectPlus column; tvSelectPlus is its text twin.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * Check/cross image of the select column; tvSelect is its text twin.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;

    /**
     * Walks the inflated root once through mapBindings into a 15-slot array. The count must be one
     * more than the highest slot used, which is 14.
     */
    public MeVerticalProductComparisonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MeVerticalProductComparisonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, with each cast matching the
        // view type in that slot. Moving a slot number here or in sViewsWithIds hands the wrong
        // view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tag that mapBindings used to find each bound view.
        this.infoIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvFeatureDescription.setTag(null);
        this.tvFeaturesHeading.setTag(null);
        this.tvSelect.setTag(null);
        this.tvSelectPlus.setTag(null);
        this.tvVip.setTag(null);
        this.vFeatureDescription.setTag(null);
        // Stores this binding on the root so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2. The first pass therefore
        // takes the 0x3 branch before any FeatureDetails is set, and every view receives the
        // null-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 drops other pending bits. This loses nothing, because every step of
        // executeBindings is gated by the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the variable id this layout uses for featureDetails. Any other id returns false so
        // the caller knows the variable does not belong here. A value of the wrong type throws
        // ClassCastException at the cast.
        if (34 == variableId) {
            setFeatureDetails((FeatureDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureDetails(@Nullable FeatureDetails FeatureDetails) {
        // Only the dirty bit is written under the lock; the model field is assigned outside it.
        this.mFeatureDetails = FeatureDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 34 before the rebind is requested. The views themselves
        // change in executeBindings, not in this call.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and a field change never
        // causes a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and gets its own pass, rather than being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false. With a null FeatureDetails every text is null, every
        // combined flag is false, and each column shows its empty text view.
        java.lang.String featureDetailsSelect = null;
        java.lang.String featureDetailsSelectPlus = null;
        java.lang.String featureDetailsTitle = null;
        java.lang.String featureDetailsImageUrl = null;
        java.lang.String featureDetailsInfoTitle = null;
        java.lang.String featureDetailsVip = null;
        boolean featureDetailsInfoTitleNotNull = false;
        boolean featureDetailsSelectEqualsTrue = false;
        boolean featureDetailsSelectEqualsFalse = false;
        boolean featureDetailsSelectPlusEqualsTrue = false;
        boolean featureDetailsSelectPlusEqualsFalse = false;
        boolean featureDetailsVipEqualsTrue = false;
        boolean featureDetailsVipEqualsFalse = false;
        boolean featureDetailsVipEqualsTrue_featureDetailsVipEqualsFalse = false;
        boolean featureDetailsSelectEqualsTrue_featureDetailsSelectEqualsFalse = false;
        boolean featureDetailsSelectPlusEqualsTrue_featureDetailsSelectPlusEqualsFalse = false;
        android.graphics.drawable.Drawable mboundView2DrawableCheckMboundView2DrawableCross = null;
        android.graphics.drawable.Drawable mboundView4DrawableCheckMboundView4DrawableCross = null;
        android.graphics.drawable.Drawable mboundView6DrawableCheckMboundView6DrawableCross = null;
        int mboundView2VISIBLEFELSEGONE = 0;
        int tvVipVISIBLEFELSEGONE = 0;
        int mboundView4VISIBLEFELSEGONE = 0;
        int tvSelectPlusVISIBLEFELSEGONE = 0;
        int mboundView6VISIBLEFELSEGONE = 0;
        int tvSelectVISIBLEFELSEGONE = 0;
        com.brivonex.android.v4.me.model.FeatureDetails featureDetails = mFeatureDetails;

        // Bit 0x1 (model set) or bit 0x2 (full refresh) is enough. Everything below depends only
        // on featureDetails, so both cases recompute all of it.
        if ((dirtyFlags & 0x3L) != 0) {



                if (featureDetails != null) {
                    // read featureDetails.select
                    featureDetailsSelect = featureDetails.getSelect();
                    // read featureDetails.imageUrl
                    featureDetailsImageUrl = featureDetails.getImageUrl();
                    // read featureDetails.selectPlus
                    featureDetailsSelectPlus = featureDetails.getSelectPlus();
                    // read featureDetails.title
                    featureDetailsTitle = featureDetails.getTitle();
                    // read featureDetails.infoTitle
                    featureDetailsInfoTitle = featureDetails.getInfoTitle();
                    // read featureDetails.vip
                    featureDetailsVip = featureDetails.getVip();
                }


                // read featureDetails.select.equals("true")
                if (featureDetailsSelect != null) {
                    // Only the exact lower-case string matches, so "True" or " true" counts as
                    // other text.
                    featureDetailsSelectEqualsTrue = featureDetailsSelect.equals("true");
                }
            // Records the branch taken, in the local copy only: 0x200 and 0x80000 for true, 0x100
            // and 0x40000 for not-true. Of these bits, only 0x100 is tested below, to decide
            // whether select.equals("false") runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(featureDetailsSelectEqualsTrue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read featureDetails.infoTitle != null
                featureDetailsInfoTitleNotNull = featureDetailsInfoTitle != null;


                // read featureDetails.selectPlus.equals("true")
                if (featureDetailsSelectPlus != null) {
                    featureDetailsSelectPlusEqualsTrue = featureDetailsSelectPlus.equals("true");
                }
            // Same pattern for selectPlus: bit 0x10000 marks not-true and gates the "false" check
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(featureDetailsSelectPlusEqualsTrue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read featureDetails.vip.equals("true")
                if (featureDetailsVip != null) {
                    featureDetailsVipEqualsTrue = featureDetailsVip.equals("true");
                }
            // Same pattern for vip, with 0x4 marking not-true. The three drawables that follow are
            // picked from the true test alone, so ic_cross is loaded for every value other than
            // "true", even when that image ends up GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(featureDetailsVipEqualsTrue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read featureDetails.select.equals("true") ? @drawable/ic_check : @drawable/ic_cross
                mboundView6DrawableCheckMboundView6DrawableCross = featureDetailsSelectEqualsTrue ?
                 AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_check)
                 : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_cross);
                // read featureDetails.selectPlus.equals("true") ? @drawable/ic_check : @drawable/ic_cross
                mboundView4DrawableCheckMboundView4DrawableCross = featureDetailsSelectPlusEqualsTrue ?
                 AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_check)
                 : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_cross);
                // read featureDetails.vip.equals("true") ? @drawable/ic_check : @drawable/ic_cross
                mboundView2DrawableCheckMboundView2DrawableCross = featureDetailsVipEqualsTrue ?
                 AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_check)
                 : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_cross);
        }
        // Runs only when vip was not "true". For vip "false" this sets
        // featureDetailsVipEqualsFalse, so the vip column still shows an image, the ic_cross
        // picked above.
        if((dirtyFlags & 0x4L) != 0) {
            if (featureDetailsVip != null) {
                // read featureDetails.vip.equals("false")
                featureDetailsVipEqualsFalse = featureDetailsVip.equals("false");
            }
        }
        // Runs only when select was not "true" (bit 0x100).
        if((dirtyFlags & 0x100L) != 0) {
            if (featureDetailsSelect != null) {
                // read featureDetails.select.equals("false")
                featureDetailsSelectEqualsFalse = featureDetailsSelect.equals("false");
            }
        }
        // Runs only when selectPlus was not "true" (bit 0x10000).
        if((dirtyFlags & 0x10000L) != 0) {
            if (featureDetailsSelectPlus != null) {
                // read featureDetails.selectPlus.equals("false")
                featureDetailsSelectPlusEqualsFalse = featureDetailsSelectPlus.equals("false");
            }
        }
        // The combined flag is true when the value is "true" or "false". Example: vip "false"
        // fails the true test and passes the false test, so the flag is true and mboundView2 is
        // VISIBLE with ic_cross while tvVip is GONE. Vip "Unlimited" fails both tests, so
        // mboundView2 is GONE and tvVip is VISIBLE showing "Unlimited".
        if((dirtyFlags & 0x3L) != 0) {
                if(featureDetailsVipEqualsTrue) {
                    featureDetailsVipEqualsTrue_featureDetailsVipEqualsFalse = true;
                }
                else {
                    featureDetailsVipEqualsTrue_featureDetailsVipEqualsFalse = featureDetailsVipEqualsFalse;
                }
                if(featureDetailsSelectEqualsTrue) {
                    featureDetailsSelectEqualsTrue_featureDetailsSelectEqualsFalse = true;
                }
                else {
                    featureDetailsSelectEqualsTrue_featureDetailsSelectEqualsFalse = featureDetailsSelectEqualsFalse;
                }
                if(featureDetailsSelectPlusEqualsTrue) {
                    featureDetailsSelectPlusEqualsTrue_featureDetailsSelectPlusEqualsFalse = true;
                }
                else {
                    featureDetailsSelectPlusEqualsTrue_featureDetailsSelectPlusEqualsFalse = featureDetailsSelectPlusEqualsFalse;
                }
            // Marks which visibility branch each column took, again in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(featureDetailsVipEqualsTrue_featureDetailsVipEqualsFalse) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(featureDetailsSelectEqualsTrue_featureDetailsSelectEqualsFalse) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(featureDetailsSelectPlusEqualsTrue_featureDetailsSelectPlusEqualsFalse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // a "true"/"false" value shows the icon, any other value shows the text
                mboundView2VISIBLEFELSEGONE = featureDetailsVipEqualsTrue_featureDetailsVipEqualsFalse ? View.VISIBLE : View.GONE;
                // In each column the image and the text always take opposite visibilities, so
                // exactly one of the pair is shown.
                tvVipVISIBLEFELSEGONE = featureDetailsVipEqualsTrue_featureDetailsVipEqualsFalse ? View.GONE : View.VISIBLE;
                mboundView6VISIBLEFELSEGONE = featureDetailsSelectEqualsTrue_featureDetailsSelectEqualsFalse ? View.VISIBLE : View.GONE;
                tvSelectVISIBLEFELSEGONE = featureDetailsSelectEqualsTrue_featureDetailsSelectEqualsFalse ? View.GONE : View.VISIBLE;
                mboundView4VISIBLEFELSEGONE = featureDetailsSelectPlusEqualsTrue_featureDetailsSelectPlusEqualsFalse ? View.VISIBLE : View.GONE;
                tvSelectPlusVISIBLEFELSEGONE = featureDetailsSelectPlusEqualsTrue_featureDetailsSelectPlusEqualsFalse ? View.GONE : View.VISIBLE;
        }
        // Every view is written on each pass that reaches here, whether or not its value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The info icon's visibility follows infoTitle, while its image comes from imageUrl. A
            // null imageUrl is still passed to setImageFromURL.
            BindingAdapterKt.setIsVisible(this.infoIcon, featureDetailsInfoTitleNotNull);
            BindingAdapterKt.setImageFromURL(this.infoIcon, featureDetailsImageUrl, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2DrawableCheckMboundView2DrawableCross);
            this.mboundView2.setVisibility(mboundView2VISIBLEFELSEGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4DrawableCheckMboundView4DrawableCross);
            this.mboundView4.setVisibility(mboundView4VISIBLEFELSEGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6DrawableCheckMboundView6DrawableCross);
            this.mboundView6.setVisibility(mboundView6VISIBLEFELSEGONE);
            BindingAdapterKt.setIsVisible(this.tvFeatureDescription, featureDetailsInfoTitleNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeatureDescription, featureDetailsInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeaturesHeading, featureDetailsTitle);
            // The raw string is set even while the text view is GONE, so tvSelect still holds
            // "true" or "false" behind the icon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelect, featureDetailsSelect);
            this.tvSelect.setVisibility(tvSelectVISIBLEFELSEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPlus, featureDetailsSelectPlus);
            this.tvSelectPlus.setVisibility(tvSelectPlusVISIBLEFELSEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVip, featureDetailsVip);
            this.tvVip.setVisibility(tvVipVISIBLEFELSEGONE);
            // vFeatureDescription gets the same infoTitle non-null test as the info icon and the
            // description text.
            BindingAdapterKt.setIsVisible(this.vFeatureDescription, featureDetailsInfoTitleNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
