/*
 * Applies the five strings of the dating-coach popup to its views: a url to the header image,
 * three texts to the title, subtitle and primary button, and the secondary title to the skip
 * button, whose text also decides whether it is shown. Each setter stores a value, sets one dirty
 * bit, notifies its property id and requests a rebind. executeBindings snapshots and clears the
 * bits under the lock and updates only the matching views. Calling invalidateAll from the
 * constructor makes the first pass bind everything.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.other.BindingAdapterKt;

public class DatingCoachPopupBindingImpl extends DatingCoachPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.layoutItemsContainer, 7);
        sViewsWithIds.put(R.id.circularImageContainer, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DatingCoachPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 9 covers indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DatingCoachPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.ivHeader.setTag(null);
        // The root ConstraintLayout is kept in a private field so that its mapping tag can be
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryBtn.setTag(null);
        this.skipBtn.setTag(null);
        this.tvSubTitleFirst.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 sits above the five setter bits 0x1 to 0x10, and every mask in
            // executeBindings includes it, so a full invalidation refreshes every view.
            mDirtyFlags = 0x20L;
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
        // Each id routes to a single setter; an unknown id returns false and leaves the state as
        // it was.
        if (153 == variableId) {
            setUrl((java.lang.String) variable);
        } else if (95 == variableId) {
            setPrimaryBtnTitle((java.lang.String) variable);
        } else if (139 == variableId) {
            setSubTitle((java.lang.String) variable);
        } else if (111 == variableId) {
            setSecondaryTitle((java.lang.String) variable);
        } else if (145 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String url) {
        this.mUrl = url;
        synchronized (this) {
            // The setter bits are: url 0x1, primary button 0x2, subtitle 0x4, secondary title 0x8
            // and title 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setPrimaryBtnTitle(@Nullable java.lang.String primaryBtnTitle) {
        this.mPrimaryBtnTitle = primaryBtnTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setSubTitle(@Nullable java.lang.String subTitle) {
        this.mSubTitle = subTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setSecondaryTitle(@Nullable java.lang.String secondaryTitle) {
        this.mSecondaryTitle = secondaryTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        java.lang.String primaryBtnTitle = mPrimaryBtnTitle;
        java.lang.String subTitle = mSubTitle;
        java.lang.String secondaryTitle = mSecondaryTitle;
        java.lang.String title = mTitle;
        boolean secondaryTitleNullSecondaryTitleLength0 = false;

        // 0x28 is the secondary-title bit 0x8 combined with the invalidation bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {


            // read !TextUtils.isEmpty(secondaryTitle)
            secondaryTitleNullSecondaryTitleLength0 = !android.text.TextUtils.isEmpty(secondaryTitle);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // 0x21 combines url and invalidation; the header image adapter receives null as its
            // third argument.
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.ivHeader, url, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.primaryBtn, primaryBtnTitle);
        }
        // The skip button's text and visibility share the same mask, so they always change
        // together.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.skipBtn, secondaryTitle);
            BindingAdapterKt.setIsVisible(this.skipBtn, secondaryTitleNullSecondaryTitleLength0);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubTitleFirst, subTitle);
        }
        // 0x30 combines the title bit 0x10 with invalidation; each other text uses its own bit in
        // the same way.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
