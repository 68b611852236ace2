/*
 * Fills a profile card from two independent sources. A MysteryProfile supplies the picture and the
 * name-and-age text. A MysteryCta supplies the description, the match button text, and whether the
 * button gets the VIP or non-VIP background with white or match_now_text_color text. The setters
 * mark bit 0x1 for the profile and 0x2 for the CTA, and invalidateAll sets 0x4. executeBindings
 * snapshots and clears the flags so that each source refreshes only its own views. No click
 * handling is attached.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class ItemModProfileBindingImpl extends ItemModProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // viewTimer and tvExpiryTimer are located by id into slots 5 and 6, but they receive no
        // bound data below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTimer, 5);
        sViewsWithIds.put(R.id.tvExpiryTimer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemModProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the picture, 2 the user name, 3 the description, 4 the
        // match button, 5 the timer view and 6 the expiry text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemModProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescription.setTag(null);
        this.tvMatchNow.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 loses nothing, because 0x4 passes both the 0x5 and
                // 0x6 masks.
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
        // Id 102 routes to setProfile and 22 to setCta; other ids return false.
        if (102 == variableId) {
            setProfile((com.brivonex.android.io.model.MysteryProfile) variable);
        }
        else if (22 == variableId) {
            setCta((com.brivonex.android.io.model.MysteryCta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable com.brivonex.android.io.model.MysteryProfile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setCta(@Nullable com.brivonex.android.io.model.MysteryCta Cta) {
        this.mCta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
            // Taking and clearing the flags under the lock means a setter called while binding
            // runs sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.io.model.MysteryProfile profile = mProfile;
        // Both variables are read once into locals, so every view in this pass uses the same
        // profile and CTA.
        com.brivonex.android.io.model.MysteryCta cta = mCta;
        java.lang.String profileProfilePic = null;
        java.lang.String profileNameAge = null;
        java.lang.String ctaCtaText = null;
        boolean ctaCanMatch = false;
        java.lang.String ctaCtaMessage = null;
        int tvMatchNowAndroidColorRgbIntTvMatchNowAndroidColorWhiteInt = 0;
        android.graphics.drawable.Drawable tvMatchNowCanMatchAndroidDrawableShapeMatchNowVipTvMatchNowAndroidDrawableShapeMatchNowNonVip = null;

        // A profile change (0x1) or a full rebind reads the picture string and the name; a null
        // profile leaves both null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (profile != null) {
                    // read profile.profile_pic
                    profileProfilePic = profile.getProfile_pic();
                    // read profile.name_age
                    profileNameAge = profile.getName_age();
                }
        }
        // With a null CTA, can_match stays false, so the button falls back to the non-VIP
        // background and match_now_text_color text while its strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cta != null) {
                    // read cta.can_match
                    ctaCanMatch = cta.getCan_match();
                    // read cta.cta_text
                    ctaCtaText = cta.getCta_text();
                    // read cta.cta_message
                    ctaCtaMessage = cta.getCta_message();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                // For example, can_match true gives white text on shape_match_now_vip, and false
                // gives match_now_text_color on shape_match_now_non_vip.
                if (ctaCanMatch) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                    // read ViewDataBinding.getColorFromResource(tvMatchNow, cta.can_match ? R.color.white : R.color.match_now_text_color)
                    tvMatchNowAndroidColorRgbIntTvMatchNowAndroidColorWhiteInt = getColorFromResource(tvMatchNow, ctaCanMatch ? R.color.white : R.color.match_now_text_color);

                    // background depends on whether the user can match
                    tvMatchNowCanMatchAndroidDrawableShapeMatchNowVipTvMatchNowAndroidDrawableShapeMatchNowNonVip = ctaCanMatch ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMatchNow.getContext(), R.drawable.shape_match_now_vip) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMatchNow.getContext(), R.drawable.shape_match_now_non_vip);
        }
        // Each group of views is refreshed only by its own bits. For example, flags of 0x2 after
        // setCta update the four CTA-driven settings and leave the picture and name alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // The picture string goes to bindImageWithCoil with both extra arguments null.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.mboundView1, profileProfilePic, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, profileNameAge);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, ctaCtaMessage);
            // The background, text and color all come from the same CTA snapshot, so the button
            // never mixes values from two CTAs within one pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMatchNow, tvMatchNowCanMatchAndroidDrawableShapeMatchNowVipTvMatchNowAndroidDrawableShapeMatchNowNonVip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchNow, ctaCtaText);
            this.tvMatchNow.setTextColor(tvMatchNowAndroidColorRgbIntTvMatchNowAndroidColorWhiteInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
