/*
 * Binds the appeal-submit bottom sheet layout. The constructor maps the layout's six views into
 * the base fields. After requestRebind, executeBindings wires the appeal button's click listener
 * and sets the title text once per full invalidation. A TMHypeViewModel can be attached through
 * setViewModel, or through setVariable with id 162. Appeal button clicks come back through
 * _internalCallbackOnClick, which calls the view model's onSubmitApppealClicked when one is
 * attached. mDirtyFlags, guarded by synchronized(this), records what still needs rebinding between
 * those calls.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class AppealSubmitFragmentBindingImpl extends AppealSubmitFragmentBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each keyed to its slot in the bindings
        // array: ivCross goes to slot 3, tvHeader to 4 and etReasonToAppeal to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCross, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.etReasonToAppeal, 5);
    }
    // views
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public AppealSubmitFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slots 0 to 5, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppealSubmitFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slots 0 to 2 were located through their binding tags, so those tags are cleared once the
        // views are stored.
        this.btnAppeal.setTag(null);
        this.designBottomSheet.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings sets the
        // listener and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for bindings with no variable; the view model bit 0x1 is not set
                // here.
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
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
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
        // Only a full invalidation touches the views. A view model change sets just 0x1, which is
        // cleared above with no view update, because the click handler reads mViewModel at the
        // moment of the click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAppeal.setOnClickListener(mCallback2);
            com.brivonex.android.v4.other.BindingAdapterKt.updateTextIfTrue(this.tvTitle, this.tvTitle.getResources().getString(R.string.string_section_user_appeal_submit_title));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel viewModel = mViewModel;



        // sourceId is not checked, since mCallback2 is the only callback and was created with id
        // 1. A click before any view model is set, or after null was set, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSubmitApppealClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
