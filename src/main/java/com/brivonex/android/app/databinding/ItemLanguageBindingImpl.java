/*
 * Shows one selectable language: its name in a text view, an image and a frame background chosen
 * from the locale string, and a blue or white rectangle behind the row depending on whether it is
 * selected. setLanguageModel stores the model, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags. When either bit is set,
 * it reads the model once and updates all four views together.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: the root layout, frame, icon and text, with no views located by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.constraintLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.langIcon.setTag(null);
        this.tvLanguage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. That causes no harm, because 0x2 already
                // satisfies the only mask checked later.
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
        // Only id 65 is accepted; any other id returns false and changes nothing.
        if (65 == variableId) {
            setLanguageModel((com.brivonex.android.v4.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguageModel(@Nullable com.brivonex.android.v4.LanguageModel LanguageModel) {
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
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
            // Snapshot and clear under the lock, so a setter called during the rebind marks a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, selected stays false and both strings stay null. The row then gets
        // the white unselected background and empty text, and null is passed as the locale to both
        // locale bindings.
        com.brivonex.android.v4.LanguageModel languageModel = mLanguageModel;
        boolean languageModelIsSelected = false;
        java.lang.String languageModelGetLanguageName = null;
        java.lang.String languageModelGetLocale = null;
        android.graphics.drawable.Drawable constraintLayoutAndroidDrawableBlueSelectedRectConstraintLayoutAndroidDrawableWhiteUnselectedRect = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (languageModel != null) {
                    // read languageModel.isSelected
                    languageModelIsSelected = languageModel.isSelected();
                    // read languageModel.languageName
                    languageModelGetLanguageName = languageModel.getLanguageName();
                    // read languageModel.locale
                    languageModelGetLocale = languageModel.getLocale();
                }
            // The drawable is loaded through AppCompatResources with the root layout's context
            // whenever the model changes; for example, isSelected true picks blue_selected_rect
            // and false picks white_unselected_rect.
            if ((dirtyFlags & 0x3L) != 0) {
                if (languageModelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // background depends on whether the language is selected
                    constraintLayoutAndroidDrawableBlueSelectedRectConstraintLayoutAndroidDrawableWhiteUnselectedRect = languageModelIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(constraintLayout.getContext(), R.drawable.blue_selected_rect) : androidx.appcompat.content.res.AppCompatResources.getDrawable(constraintLayout.getContext(), R.drawable.white_unselected_rect);
        }
        // Mask 0x3 covers both a new model (0x1) and a full rebind (0x2), so after invalidateAll
        // all four views are refreshed even if the model is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, constraintLayoutAndroidDrawableBlueSelectedRectConstraintLayoutAndroidDrawableWhiteUnselectedRect);
            // The locale string alone drives the frame background and the icon; the language name
            // is used only for the text.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindLanguageBackground(this.frameLayout, languageModelGetLocale);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindLanguageImage(this.langIcon, languageModelGetLocale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, languageModelGetLanguageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
