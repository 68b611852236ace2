/*
 * Binds the "join astro compatible" view: an icon loaded from imgUrl and a title text, plus an
 * arrow, a ConstraintLayout and a FrameLayout found by id. setImgUrl and setTitle each store their
 * value, set their own dirty bit, notify listeners and request a rebind. executeBindings then
 * reads both fields and updates only the view whose bit, or the invalidate-all bit, is set. The
 * constructor calls invalidateAll, so the first pass writes both views.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/layout_join_astro_compatible_view_0. Slot 0 is the root; the named views follow in
 * field order, found by id.
 */
public class LayoutJoinAstroCompatibleViewBindingImpl extends LayoutJoinAstroCompatibleViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids take slots 1 to 5. This order must match the casts passed to super, where slot
        // 3 is a ConstraintLayout and slot 5 a FrameLayout.
        sViewsWithIds.put(R.id.img_compatible_icon, 1);
        sViewsWithIds.put(R.id.img_compatible_right_arrow, 2);
        sViewsWithIds.put(R.id.rl_compatible_view, 3);
        sViewsWithIds.put(R.id.tv_compatible_title, 4);
        sViewsWithIds.put(R.id.view_compatible_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutJoinAstroCompatibleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutJoinAstroCompatibleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views are the only children that the bindings below write.
        this.imgCompatibleIcon.setTag(null);
        this.tvCompatibleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and sits above imgUrl (0x1) and title (0x2).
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
        if (44 == variableId) {
            setImgUrl((java.lang.String) variable);
        }
        else if (145 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgUrl(@Nullable java.lang.String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            // Bit 0x1 makes the 0x5 test in executeBindings pass, so the icon is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 test, so the title is rewritten and the icon is left
            // untouched.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Both fields are read every pass, but each is used only when its own test passes.
        java.lang.String imgUrl = mImgUrl;
        java.lang.String title = mTitle;
        // 0x6 is the title bit 0x2 OR the invalidate-all bit 0x4. After setImgUrl alone the flags
        // are 0x1, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompatibleTitle, title);
        }
        // 0x5 is the imgUrl bit 0x1 OR 0x4. The URL, which may be null, goes to
        // bindImageUrlWithGlide together with the icon view.
        if ((dirtyFlags & 0x5L) != 0) {
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageUrlWithGlide(this.imgCompatibleIcon, imgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imgUrl
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
