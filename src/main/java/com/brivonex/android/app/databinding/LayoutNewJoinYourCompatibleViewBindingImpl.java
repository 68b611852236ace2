/*
 * Binds a title string and an image URL into the row's text view and icon. A bit mask of dirty
 * flags limits each pass to what changed. Each setter stores its value, sets its flag and requests
 * a rebind. executeBindings later takes and clears the flags under the object lock and writes each
 * changed value into its view. invalidateAll sets the flag that makes both views refresh.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import com.brivonex.android.app.R;

public class LayoutNewJoinYourCompatibleViewBindingImpl extends LayoutNewJoinYourCompatibleViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 are found by view id. Slots 0 to 2 hold the root, the icon and the title,
        // the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIconBg, 3);
        sViewsWithIds.put(R.id.ivArrow, 4);
    }

    public LayoutNewJoinYourCompatibleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNewJoinYourCompatibleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags of the three bound views once mapBindings has placed them in the slot
        // array.
        this.ivCatIcon.setTag(null);
        this.rlCompatibleView.setTag(null);
        this.tvCompatibleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 falls inside both masks in executeBindings, so the next pass redraws
                // the icon and the title.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each of the three ids maps to one setter. Any other id changes nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (127 == variableId) {
            setShowNewLayout((java.lang.Boolean) variable);
        }
        else if (145 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setImgUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty flag, requests no rebind, and executeBindings never
     * reads it.
     */
    public void setShowNewLayout(java.lang.Boolean showNewLayout) {
        this.mShowNewLayout = showNewLayout;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setImgUrl(java.lang.String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass therefore sets a fresh flag for the next pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String imgUrl = mImgUrl;
        // Mask 0xa covers title and full invalidation, and 0xc covers imgUrl and full
        // invalidation. After only setTitle the flags are 0x2. Then 0x2 & 0xc is 0, so the icon is
        // skipped, while 0x2 & 0xa is 2, so the text updates.
        long dirtyFlagsFinal = dirtyFlags & 0xaL;

        if ((dirtyFlags & 0xcL) != 0) {
            // The same placeholder drawable is loaded and passed twice, once for each of the last
            // two arguments.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.ivCatIcon, imgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCatIcon.getContext(), R.drawable.ic_compatibility_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCatIcon.getContext(), R.drawable.ic_compatibility_placeholder));
        }
        if (dirtyFlagsFinal != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompatibleTitle, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showNewLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): imgUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
