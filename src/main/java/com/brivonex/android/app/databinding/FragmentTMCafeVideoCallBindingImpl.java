/*
 * Binds the video call screen's views to seven variables held in fields. Five setters each set one
 * bit in mDirtyFlags, notify the property and request a rebind. executeBindings snapshots and
 * clears the bits under the lock, then refreshes only the views tied to set bits: the mic and
 * video toggle icons, the circular profile photo, and the title and action texts. No observable
 * fields are registered, so changes arrive only through the setters or setVariable.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentTMCafeVideoCallBindingImpl extends FragmentTMCafeVideoCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views looked up by id and mapped to slots 6 to 8. Slots 0 to 5 are the tagged root and
        // the views bound to variables.
        sViewsWithIds.put(R.id.lottie_animation, 6);
        sViewsWithIds.put(R.id.icCallingCross, 7);
        sViewsWithIds.put(R.id.ivCallCut, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTMCafeVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTMCafeVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing tags removes the markers mapBindings used to find the bound views. The three
        // views found by id are not touched.
        this.ivMicToggle.setTag(null);
        this.ivProfilePic.setTag(null);
        this.ivVideoToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings.
                mDirtyFlags = 0x80L;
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
        // The ids match those the setters pass to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (155 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (115 == variableId) {
            setSetMicEnabled((java.lang.Boolean) variable);
        }
        else if (139 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (156 == variableId) {
            setUserPhoto((java.lang.String) variable);
        }
        else if (145 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setIsAvChatCall((java.lang.Boolean) variable);
        }
        else if (116 == variableId) {
            setSetVideoEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserName(@Nullable String UserName) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mUserName. setIsAvChatCall behaves the same way.
        this.mUserName = UserName;
    }
    @Override
    public void setSetMicEnabled(@Nullable Boolean SetMicEnabled) {
        this.mSetMicEnabled = SetMicEnabled;
        synchronized(this) {
            // Bit map: 0x2 mic, 0x4 subtitle, 0x8 photo, 0x10 title, 0x40 video, 0x80 full
            // invalidation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setUserPhoto(@Nullable String UserPhoto) {
        this.mUserPhoto = UserPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setIsAvChatCall(@Nullable Boolean IsAvChatCall) {
        this.mIsAvChatCall = IsAvChatCall;
    }
    @Override
    public void setSetVideoEnabled(@Nullable Boolean SetVideoEnabled) {
        this.mSetVideoEnabled = SetVideoEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing inside the lock lets a setter running mid-pass schedule a new pass rather than
        // be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value.
        java.lang.Boolean setMicEnabled = mSetMicEnabled;
        java.lang.String subTitle = mSubTitle;
        java.lang.String userPhoto = mUserPhoto;
        java.lang.String title = mTitle;
        java.lang.Boolean setVideoEnabled = mSetVideoEnabled;
        boolean androidDatabindingSafeUnboxSetMicEnabled = false;
        boolean androidDatabindingSafeUnboxSetVideoEnabled = false;

        // safeUnbox maps a null Boolean to false, so an unset mic state reaches setMicIcon as
        // false; video is handled the same way below.
        if ((dirtyFlags & 0x82L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(setMicEnabled)
            androidDatabindingSafeUnboxSetMicEnabled = androidx.databinding.ViewDataBinding.safeUnbox(setMicEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(setVideoEnabled)
                androidDatabindingSafeUnboxSetVideoEnabled = androidx.databinding.ViewDataBinding.safeUnbox(setVideoEnabled);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setMicIcon(this.ivMicToggle, androidDatabindingSafeUnboxSetMicEnabled);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // userPhoto is passed as is, null included, with a fixed false third argument.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivProfilePic, userPhoto, false);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setVideoIcon(this.ivVideoToggle, androidDatabindingSafeUnboxSetVideoEnabled);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, subTitle);
        }
        // Example: setTitle alone sets 0x10, so only this 0x90 test passes and only tvTitle
        // changes. invalidateAll's 0x80 passes all five tests.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
