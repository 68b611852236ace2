/*
 * Fills four of the dialog's views from one ConfigPromptSeeRecommendations model. The title,
 * description and button text views get getTitle, getDesc and getCta_text, and ivImage gets
 * getImage_url through bindCircularImageWithGlide. The constructor maps ten slots, passes slots 1
 * to 9 to the base class, then invalidates everything. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings clears the bits and, if any relevant bit was
 * set, rewrites all four views together. The other five named views are held but not written here.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/layout_match_maker_prompt_dialog_0. Slot 0 is the root; the named views follow in
 * field order, found by id.
 */
public class LayoutMatchMakerPromptDialogBindingImpl extends LayoutMatchMakerPromptDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.nega_action, 3);
        sViewsWithIds.put(R.id.posi_action, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_btn_show_profiles, 7);
        sViewsWithIds.put(R.id.tv_desc_text, 8);
        // Slot 9 is the highest, which is why 10 is passed to mapBindings.
        sViewsWithIds.put(R.id.tvTitleText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMatchMakerPromptDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutMatchMakerPromptDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the four views that executeBindings writes have their tags cleared; the other named
        // views keep theirs.
        this.ivImage.setTag(null);
        this.tvBtnShowProfiles.setTag(null);
        this.tvDescText.setTag(null);
        this.tvTitleText.setTag(null);
        setRootTag(root);
        // Without this the views would stay untouched until setModel. With it, the first pass runs
        // even with a null model and sets null texts and a null image URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It falls inside the 0x3 mask, so one pass redraws
                // all four views.
                mDirtyFlags = 0x2L;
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
        // 76 is the id setModel passes to notifyPropertyChanged. A value that is not a
        // ConfigPromptSeeRecommendations or null fails the cast.
        if (76 == variableId) {
            setModel((com.brivonex.android.io.model.ConfigPromptSeeRecommendations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivonex.android.io.model.ConfigPromptSeeRecommendations Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is set even when the same model is passed again, so that call still causes a
            // redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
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
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four views in this pass take their values from the same
        // model.
        com.brivonex.android.io.model.ConfigPromptSeeRecommendations model = mModel;
        // 0x3 covers both bits, so either a new model (0x1) or invalidateAll (0x2) rewrites every
        // view. Example: flags 0x1 & 0x3 is 1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model passes null to setText rather than skipping the view, which replaces
            // any text from an earlier model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleText, model != null ? model.getTitle() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescText, model != null ? model.getDesc() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnShowProfiles, model != null ? model.getCta_text() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is false at this call; a null model gives a null URL.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivImage, model != null ? model.getImage_url() : null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
