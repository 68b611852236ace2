/*
 * Connects a mystery-match reveal dialog to a profile, a call-to-action and a sub-heading. The
 * profile and call-to-action go into two included profile card bindings, and the sub-heading goes
 * into a text view. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * values whose bits are set. The three included bindings are watched as local fields, and
 * invalidation, pending checks, lifecycle owner and execution are all passed on to them.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class DialogRevealMysteryMatchBindingImpl extends DialogRevealMysteryMatchBinding  {

    /**
     * Tells mapBindings which layouts are included in which bound view slots, so it can create the
     * child bindings while walking the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts the new-match include in slot 5. Slot 2, the flip view, hosts
        // the two profile card includes in slots 3 and 4, all within an eight-entry bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"new_match_screens"},
            new int[] {5},
            new int[] {R.layout.new_match_screens});
        sIncludes.setIncludes(2, 
            new String[] {"item_mod_profile", "item_mod_upcoming_profile"},
            new int[] {3, 4},
            new int[] {R.layout.item_mod_profile,
                R.layout.item_mod_upcoming_profile});
        // These views are found by id rather than by binding tag: the close button lands in slot 6
        // and the title in slot 7, while slot 1, the sub-title, is found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRevealMysteryMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 8 covers slots 0 through 7, which the private constructor casts into
        // typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRevealMysteryMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three included bindings that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.brivonex.android.v4.mysterymatch.EasyFlipView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.brivonex.android.app.databinding.ItemModProfileBinding) bindings[3]
            , (com.brivonex.android.app.databinding.ItemModUpcomingProfileBinding) bindings[4]
            , (com.brivonex.android.app.databinding.NewMatchScreensBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Removes the binding tags that mapBindings used to locate these views.
        this.flipView.setTag(null);
        // Registers the included binding as a child so its change notifications reach
        // onFieldChange here.
        setContainedBinding(this.layMODProfile);
        setContainedBinding(this.layMODUpComingProfile);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.newInstantMatchLayout);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes every value, even ones
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask in executeBindings includes it.
                // Assigning it rather than OR-ing is enough, because it already covers each value
                // block.
                mDirtyFlags = 0x80L;
        }
        layMODProfile.invalidateAll();
        layMODUpComingProfile.invalidateAll();
        newInstantMatchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child in turn, and returns at the first
        // one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layMODProfile.hasPendingBindings()) {
            return true;
        }
        if (layMODUpComingProfile.hasPendingBindings()) {
            return true;
        }
        if (newInstantMatchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (102 == variableId) {
            setProfile((com.brivonex.android.io.model.MysteryProfile) variable);
        }
        else if (22 == variableId) {
            setCta((com.brivonex.android.io.model.MysteryCta) variable);
        }
        else if (59 == variableId) {
            setIsVip((java.lang.Boolean) variable);
        }
        else if (138 == variableId) {
            setSubHeading((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(com.brivonex.android.io.model.MysteryProfile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setCta(com.brivonex.android.io.model.MysteryCta Cta) {
        this.mCta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Stores the value only, with no dirty bit, notification or rebind request.
     */
    public void setIsVip(java.lang.Boolean IsVip) {
        this.mIsVip = IsVip;
    }
    @Override
    public void setSubHeading(java.lang.String SubHeading) {
        this.mSubHeading = SubHeading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layMODProfile.setLifecycleOwner(lifecycleOwner);
        layMODUpComingProfile.setLifecycleOwner(lifecycleOwner);
        newInstantMatchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the upcoming-profile card, 1 is the new-match include and 2 is the
        // profile card. Any other id returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeLayMODUpComingProfile((com.brivonex.android.app.databinding.ItemModUpcomingProfileBinding) object, fieldId);
            case 1 :
                return onChangeNewInstantMatchLayout((com.brivonex.android.app.databinding.NewMatchScreensBinding) object, fieldId);
            case 2 :
                return onChangeLayMODProfile((com.brivonex.android.app.databinding.ItemModProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayMODUpComingProfile(com.brivonex.android.app.databinding.ItemModUpcomingProfileBinding LayMODUpComingProfile, int fieldId) {
        // A child change with field id 0 sets bit 0x1 and returns true to request a rebind. Other
        // field ids are ignored. The two handlers below do the same with bits 0x2 and 0x4.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNewInstantMatchLayout(com.brivonex.android.app.databinding.NewMatchScreensBinding NewInstantMatchLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayMODProfile(com.brivonex.android.app.databinding.ItemModProfileBinding LayMODProfile, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.io.model.MysteryProfile profile = mProfile;
        com.brivonex.android.io.model.MysteryCta cta = mCta;
        java.lang.String subHeading = mSubHeading;
        // 0x90 is the call-to-action bit 0x10 plus 0x80. For example, after only setCta the flags
        // are 0x10, so this block runs and the 0x88 and 0xc0 blocks are skipped.
        if ((dirtyFlags & 0x90L) != 0) {

            this.layMODProfile.setCta(cta);
            this.layMODUpComingProfile.setCta(cta);
        }
        // 0x88 is the profile bit 0x8 plus the full-refresh bit 0x80.
        if ((dirtyFlags & 0x88L) != 0) {

            this.layMODProfile.setProfile(profile);
            this.layMODUpComingProfile.setProfile(profile);
        }
        // 0xc0 is the sub-heading bit 0x40 plus 0x80. A null subHeading is passed on to setText as
        // is.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subHeading);
        }
        // The children run after they have received the new profile and call-to-action, so their
        // views reflect those values in this same pass.
        executeBindingsOn(layMODProfile);
        executeBindingsOn(layMODUpComingProfile);
        executeBindingsOn(newInstantMatchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
