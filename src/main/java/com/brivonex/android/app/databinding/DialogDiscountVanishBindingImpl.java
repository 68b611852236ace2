/*
 * Binds a PressBack model onto the discount dialog: its title, subtitle, skip and cta strings go
 * into four text views, and its url goes into a circular image. Setters record a dirty bit and
 * request a rebind. executeBindings later takes a snapshot of the bits and clears them under the
 * object lock, reads the model once and pushes every value to the views. Bit 0x1 marks a new
 * PressBack and bit 0x4 a full invalidation, so either one refreshes all five bound views.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.PressBack;

public class DialogDiscountVanishBindingImpl extends DialogDiscountVanishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by id; each value is that view's slot in the
        // bindings array, 6 to 8 here, after the root at 0 and the bound views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.whiteCircle, 7);
        sViewsWithIds.put(R.id.blueCircle, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDiscountVanishBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots cover the root and eight child views; mapBindings walks the hierarchy once
        // and fills them.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogDiscountVanishBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange never has work to do. The slot
        // order passed here must match the indices used by the mapping step.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
        );
        // The bound views carried tags only so mapBindings could find them; clearing the tags
        // hands them back to the views' own use.
        this.cardCircle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoDiscount.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWantDiscount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the views even if no setter ever
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x4 alone already makes executeBindings refresh
            // every view.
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
        // Routes by variable id: 92 goes to setPopStyle and 114 to setSelection. Any other id
        // returns false, telling the caller this layout has no such variable. A null value for id
        // 114 throws when it is unboxed to int.
        if (92 == variableId) {
            setPopStyle((com.brivonex.android.io.model.PressBack) variable);
        } else if (114 == variableId) {
            setSelection((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPopStyle(@Nullable PressBack PopStyle) {
        this.mPopStyle = PopStyle;
        synchronized (this) {
            // The bit is set under the lock so a binding pass on another thread cannot lose it
            // between reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own property before scheduling the rebind.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setSelection(int Selection) {
        this.mSelection = Selection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean callbackRegistered = false;
        return callbackRegistered;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock; a setter that runs afterwards
        // sets its bit again and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvWantDiscountCommsEmpty5 = null;
        java.lang.String tvSubTitleCommsEmpty2 = null;
        java.lang.String commsEmpty3 = null;
        java.lang.String tvNoDiscountCommsEmpty4 = null;
        java.lang.String tvTitleCommsEmpty1 = null;
        // Read once into a local so a concurrent setPopStyle cannot swap the model halfway through
        // the pass.
        com.brivonex.android.io.model.PressBack popStyle = mPopStyle;
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model every string stays null, so the text views are cleared and the
            // image binder receives a null url.
            if (popStyle != null) {
                // read popStyle.title
                tvTitleCommsEmpty1 = popStyle.getTitle();
                // read popStyle.subtitle
                tvSubTitleCommsEmpty2 = popStyle.getSubtitle();
                // read popStyle.url
                commsEmpty3 = popStyle.getUrl();
                // read popStyle.skip
                tvNoDiscountCommsEmpty4 = popStyle.getSkip();
                // read popStyle.cta
                tvWantDiscountCommsEmpty5 = popStyle.getCta();
            }
        }
        // Example: after setPopStyle alone, dirtyFlags is 0x1 and 0x1 & 0x5 is nonzero, so all
        // five views are written. After invalidateAll it is 0x4, which also passes the mask.
        if ((dirtyFlags & 0x5L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt
                    .bindCircularImageWithGlide(this.cardCircle, commsEmpty3, false);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvNoDiscount, tvNoDiscountCommsEmpty4);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvSubTitle, tvSubTitleCommsEmpty2);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvTitle, tvTitleCommsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.tvWantDiscount, tvWantDiscountCommsEmpty5);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
