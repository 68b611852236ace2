/*
 * Connects the quiz-question layout to a QuizQuestionViewModel without observing any LiveData, so
 * its only work is a one-time setup pass and a click route. executeBindings acts only on the setup
 * bit 0x2 that invalidateAll sets: it attaches the close listener and applies the item-animator
 * adapter to the list. Setting the view model sets bit 0x1, which schedules a pass that changes no
 * view. A tap on ivClose reaches _internalCallbackOnClick, which calls closeClicked on whichever
 * model is set at that moment.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentQuizQuestionBindingImpl extends FragmentQuizQuestionBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings relies on
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentQuizQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root, 1 the close icon and 2 the question list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQuizQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivClose.setTag(null);
        this.quizQuestions.setTag(null);
        this.textContentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 is the only bit executeBindings tests, so the first pass performs
                // the setup.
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
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the model only matters when ivClose is
            // tapped.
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
        // This is reached only after invalidateAll, so the listener and the animator setting are
        // applied once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClose.setOnClickListener(mCallback15);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindDisableRecyclerViewItemAnimator(this.quizQuestions, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel viewModel = mViewModel;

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
