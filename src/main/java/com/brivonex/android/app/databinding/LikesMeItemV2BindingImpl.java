/*
 * Binds one card in a list of users: the two setters store a LikesMeUser and a Boolean flag, set a
 * dirty bit and ask for a rebind, and executeBindings later takes and clears those bits to push
 * only the affected values into the image, lock icon and text views. Bit 0x1 tracks the flag, 0x2
 * the profile, and 0x4, set by invalidateAll, marks everything stale. Views are pulled from the
 * root by mapBindings into an array whose indexes the constructor casts to typed fields. Every
 * read and write of mDirtyFlags happens under the instance lock.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class LikesMeItemV2BindingImpl extends LikesMeItemV2Binding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 6 and 7 are for views reached by id only; the constructor reads the other typed
        // views from slots 1 to 5 and the root from slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_name_age, 6);
        sViewsWithIds.put(R.id.textView, 7);
    }

    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public LikesMeItemV2BindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is the bindings array size: the highest slot used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private LikesMeItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ivProfileImage.setTag(null);
        this.likemeLockImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCity.setTag(null);
        this.tvLabel.setTag(null);
        this.tvNameAndAge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside both variable bits, and every mask tested in executeBindings (0x7,
            // 0x5, 0x6) contains it, so a full invalidation runs every block.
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
        // These ids must match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (58 == variableId) {
            setIsValidForLikesYou((java.lang.Boolean) variable);
        } else if (157 == variableId) {
            setUserProfile((com.brivonex.android.v4.likesyou.api.LikesMeUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsValidForLikesYou(@Nullable java.lang.Boolean IsValidForLikesYou) {
        this.mIsValidForLikesYou = IsValidForLikesYou;
        synchronized (this) {
            // Bit 0x1 is covered by masks 0x5 and 0x7, so it refreshes the lock icon, the label
            // visibility and the profile picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(@Nullable com.brivonex.android.v4.likesyou.api.LikesMeUser UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized (this) {
            // Bit 0x2 is covered by masks 0x6 and 0x7, so it refreshes city, name, status and the
            // profile picture.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that fires during the
        // rebind sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isValidForLikesYou = mIsValidForLikesYou;
        com.brivonex.android.v4.likesyou.api.LikesMeUser userProfile = mUserProfile;
        boolean isValidForLikesYouUnboxed = false;
        boolean lockImageVisible = false;
        java.lang.String userProfileGetCity = null;
        java.lang.String nameAndAge = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows the lock and hides
            // the label.
            isValidForLikesYouUnboxed = safeUnbox(isValidForLikesYou);
            if ((dirtyFlags & 0x5L) != 0) {
                // read !isValidForLikesYou
                lockImageVisible = !isValidForLikesYouUnboxed;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String userProfileGetAge = null;
                java.lang.String userProfileGetFname = null;
                if (userProfile != null) {
                    userProfileGetCity = userProfile.getCity();
                    userProfileGetAge = userProfile.getAge();
                    userProfileGetFname = userProfile.getFname();
                }
                // With fname "A" and age "27" this gives "A, 27"; with a null profile both parts
                // stay null and string concatenation yields "null, null".
                nameAndAge = userProfileGetFname + ", " + userProfileGetAge;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The picture depends on both the user and the flag, so it reruns when either bit is
            // dirty.
            com.brivonex.android.v4.likesyou.home.LikesYouBindingKt.setProfilePic(this.ivProfileImage, userProfile, isValidForLikesYouUnboxed);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The lock icon and the label get opposite visibility: a true flag hides the lock and
            // shows the label.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.likemeLockImage, lockImageVisible);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvLabel, isValidForLikesYouUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, userProfileGetCity);
            // tvLabel also has its visibility set in the block above; when both bits are dirty the
            // visibility is applied first, then the status.
            com.brivonex.android.v4.likesyou.home.LikesYouBindingKt.setUserStatus(this.tvLabel, userProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameAndAge, nameAndAge);
        }
    }
}
