/*
 * Builds the match screen binding from an inflated tree rooted at a frame layout. The constructor
 * maps 25 slots and passes slots 1 to 24 to the parent in the order its constructor expects. No
 * data variables exist, so the only state is one dirty bit, which the constructor sets and the
 * first binding pass clears.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/new_match_screens_0. Slot 0 is the root; the named views follow in field order,
 * found by id.
 */
public class NewMatchScreensBindingImpl extends NewMatchScreensBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here run in the same order as the parent constructor's parameters, and each
        // must match the bindings index its cast reads below; renumbering one without the other
        // would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cross_button, 1);
        sViewsWithIds.put(R.id.cross_button_two, 2);
        sViewsWithIds.put(R.id.instant_match_layout, 3);
        sViewsWithIds.put(R.id.keep_browsing, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.main_layout, 6);
        sViewsWithIds.put(R.id.match_image_layout, 7);
        sViewsWithIds.put(R.id.match_layout, 8);
        sViewsWithIds.put(R.id.match_lottie_animation, 9);
        sViewsWithIds.put(R.id.my_image, 10);
        sViewsWithIds.put(R.id.my_profile_image, 11);
        sViewsWithIds.put(R.id.other_image, 12);
        sViewsWithIds.put(R.id.other_profile_image, 13);
        sViewsWithIds.put(R.id.profile_layout, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.rrMyProfile, 16);
        sViewsWithIds.put(R.id.rrOtherProfile, 17);
        sViewsWithIds.put(R.id.send_button, 18);
        sViewsWithIds.put(R.id.tick_mark, 19);
        sViewsWithIds.put(R.id.tvmy_profile_name, 20);
        sViewsWithIds.put(R.id.tvother_profile_name, 21);
        sViewsWithIds.put(R.id.write_msg, 22);
        sViewsWithIds.put(R.id.write_msg_layout, 23);
        sViewsWithIds.put(R.id.write_your_own_ques, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NewMatchScreensBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one root slot plus the 24 mapped ids; an id added to the map needs this count
        // raised so its index stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * If the layout holds a view of a different type than expected, it shows up here as a
     * ClassCastException at the first failing cast.
     */
    private NewMatchScreensBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, so DataBindingUtil.getBinding(root) can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag, so a full invalidation
                // and any other request look the same.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flag, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no rebind is needed; with a local field count of 0
        // passed to super, no observable is ever registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and zeroed in one locked step, so an invalidateAll racing with this pass is either
        // consumed now or stays set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
