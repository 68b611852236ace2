/*
 * Wires the trust-score layout's root LinearLayout and fifteen id'd views into the base binding,
 * with one dirty bit for the whole layout. The public constructor has mapBindings walk the
 * inflated tree into a sixteen-slot array. The private constructor casts slots 1 to 15 to the
 * types the base constructor declares and slot 0 to the root, tags the root and calls
 * invalidateAll. That sets bit 0 and schedules executeBindings, which only clears it because
 * nothing is bound.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/layout_trust_score_0. Slot 0 is the root; the named views follow in field order,
 * found by id.
 */
public class LayoutTrustScoreBindingImpl extends LayoutTrustScoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 15 in the same alphabetical order as the base class fields, so
        // fl_trust_score is bindings[1] and tvTrustScore is bindings[15].
        sViewsWithIds.put(R.id.fl_trust_score, 1);
        sViewsWithIds.put(R.id.img_fb, 2);
        sViewsWithIds.put(R.id.img_id_card, 3);
        sViewsWithIds.put(R.id.img_linkedin, 4);
        sViewsWithIds.put(R.id.img_mobile, 5);
        sViewsWithIds.put(R.id.img_selfie, 6);
        sViewsWithIds.put(R.id.img_trust_icon, 7);
        sViewsWithIds.put(R.id.iv_cred_icon, 8);
        sViewsWithIds.put(R.id.ll_fb, 9);
        sViewsWithIds.put(R.id.ll_id_card, 10);
        sViewsWithIds.put(R.id.ll_linkedin, 11);
        sViewsWithIds.put(R.id.ll_mobile, 12);
        sViewsWithIds.put(R.id.ll_selfie, 13);
        sViewsWithIds.put(R.id.trust_score_layout, 14);
        sViewsWithIds.put(R.id.tvTrustScore, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTrustScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 16 is the root at index 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutTrustScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; if the view with id ll_fb were an
        // image view, for example, the LinearLayout cast of slot 9 would throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so hasPendingBindings reports true from here until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with the one in invalidateAll and hasPendingBindings, so reading and
        // zeroing mDirtyFlags happen as one step.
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
