/*
 * Binds the quiz-list layout to a QuizzesViewModel. It observes the model's quizzes LiveData and
 * feeds the list inside its CacheResource to bindQuizzes for the grid. mDirtyFlags uses bit 0x1
 * for a quizzes change, 0x2 for a new view model and 0x4 for the one-time setup from
 * invalidateAll. Any of the three bits makes executeBindings re-register the LiveData and rebind
 * the grid. A tap on ivClose goes through one listener into _internalCallbackOnClick, which calls
 * closeClicked on the current model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentQuizzesBindingImpl extends FragmentQuizzesBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id and placed in slots 3 to 6; the root, close icon and
        // grid in slots 0 to 2 are found by tag.
        sViewsWithIds.put(R.id.textContentLayout, 3);
        sViewsWithIds.put(R.id.bottomSheetGrapple, 4);
        sViewsWithIds.put(R.id.tvQuizTitle, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public FragmentQuizzesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indices 0 to 6, matching the highest slot, 6, used for the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentQuizzesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the grapple is at 4, the close icon at 1, the
        // progress bar at 6, the grid at 2, the content layout at 3 and the title at 5.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Only the tag-located views are cleared; the id-mapped views carry no binding tag.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quizGrid.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits, and because 0x4 is inside the mask 0x7
                // the grid is still bound in that pass.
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
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside 0x7, so a new model re-registers quizzes and rebinds the grid.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the slot passed to updateLiveDataRegistration for quizzes; any other slot
            // returns false.
            case 0 :
                return onChangeViewModelQuizzes((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.util.CacheResource<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Quiz>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuizzes(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.util.CacheResource<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Quiz>>> ViewModelQuizzes, int fieldId) {
        // Returning true sets bit 0x1 so that the base class schedules a pass that rereads the
        // list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock lets changes made during the pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel viewModel = mViewModel;
        com.brivonex.android.v4.chat.util.CacheResource<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Quiz>> viewModelQuizzesGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.util.CacheResource<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Quiz>>> viewModelQuizzes = null;
        java.util.List<com.brivonex.android.v4.chat.data.db.entity.Quiz> viewModelQuizzesGetValueData = null;

        // The mask 0x7 covers all three bits, so every pass that has any bit set reloads the list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.quizzes
                    viewModelQuizzes = viewModel.getQuizzes();
                }
                // The registration is called even with null, so the LiveData of an earlier model
                // is replaced or dropped.
                updateLiveDataRegistration(0, viewModelQuizzes);


                if (viewModelQuizzes != null) {
                    // read ViewModel.quizzes.getValue()
                    viewModelQuizzesGetValue = viewModelQuizzes.getValue();
                }


                // A missing model, LiveData, value or data all leave the list null. For example,
                // after setViewModel(null) the flags are 0x2 and bindQuizzes receives null.
                if (viewModelQuizzesGetValue != null) {
                    // read ViewModel.quizzes.getValue().data
                    viewModelQuizzesGetValueData = viewModelQuizzesGetValue.getData();
                }
        }
        // This runs only after invalidateAll, so the close listener and the animator setting are
        // applied once per invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClose.setOnClickListener(mCallback68);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindDisableRecyclerViewItemAnimator(this.quizGrid, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This is guarded by the same mask as the reads above, so the list passed here was
            // read in this pass.
            com.brivonex.android.v4.chat.ui.quizzes.QuizzesBindingKt.bindQuizzes(this.quizGrid, viewModelQuizzesGetValueData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel viewModel = mViewModel;

        boolean viewModelNotNull = false;


        // viewModel != null
        viewModelNotNull = viewModel != null;
        // viewModel != null
        if (viewModelNotNull) {
            // With no model set, a tap on the close icon does nothing.
            viewModel.closeClicked();
        }
    }
    // flags bitset
    private long mDirtyFlags = 0xffffffffffffffffL;

}
