/*
 * Binds the quiz-answer layout to two view models. A QuizAnswerViewModel drives the progress bar
 * and the action name, and a QuizSharedViewModel receives the two click actions. Setters and
 * LiveData changes record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x1 is dataLoading, 0x2 the shared model, 0x4 the answer model and 0x8
 * the one-time setup. Clicks on the two inner linear layouts reach _internalCallbackOnClick
 * through listeners tagged 1 and 2.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentQuizAnswerBindingImpl extends FragmentQuizAnswerBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because the layout includes no other binding layouts, and sViewsWithIds
     * maps the id of action_container to slot 6 of the bindings array so mapBindings can place
     * that view by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public FragmentQuizAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 7 slots, indices 0 to
        // 6, which the private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentQuizAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observed LiveData, dataLoading, registered
        // as field 0. The casts take slot 6 as the card, 5 as the progress bar, 4 as the action
        // text, 1 as the answer list and 0 as the root.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Clearing the tags removes the markers mapBindings used to find each view, so they do not
        // linger on the views.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.quizActionName.setTag(null);
        this.quizAnswers.setTag(null);
        this.textContentLayout.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback65 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        // The first pass runs with only the setup bit 0x8 set, which attaches the listeners and
        // still computes every other block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x8 alone. 0x8
                // lies inside the masks 0xd and 0xc, so every block in executeBindings still runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged, so setVariable
        // and the typed setters agree.
        if (106 == variableId) {
            setQuizSharedViewModel((com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2. No block in executeBindings reads this model; it is only read inside
     * _internalCallbackOnClick, at click time.
     */
    public void setQuizSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel QuizSharedViewModel) {
        this.mQuizSharedViewModel = QuizSharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which falls inside both 0xd and 0xc. The next pass therefore re-registers
     * dataLoading from the new model, recomputes the progress visibility and rebinds the action
     * name.
     */
    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings passes to updateLiveDataRegistration for
        // dataLoading; other slots are not in use, so they return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataLoading((androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.Event<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.Event<java.lang.Boolean>> ViewModelDataLoading, int fieldId) {
        // Returning true marks bit 0x1 so the base class schedules a rebind of the views that
        // depend on dataLoading.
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
        // Copying and clearing inside the lock means a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel viewModel = mViewModel;
        int viewModelDataLoadingEventContentIfNotHandledViewVISIBLEViewGONE = 0;
        boolean viewModelDataLoadingEventContentIfNotHandled = false;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.Event<java.lang.Boolean>> viewModelDataLoading = null;
        com.brivonex.android.v4.chat.data.Event<java.lang.Boolean> viewModelDataLoadingEvent = null;

        // The mask 0xd is 0x1 | 0x4 | 0x8. For example, after setViewModel, dirtyFlags is 0x4 and
        // 0x4 & 0xd is 0x4, so visibility is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.dataLoading
                    viewModelDataLoading = viewModel.getDataLoading();
                }
                // The registration is called even with null, so a LiveData observed for an earlier
                // view model is replaced or dropped.
                updateLiveDataRegistration(0, viewModelDataLoading);


                if (viewModelDataLoading != null) {
                    // read ViewModel.dataLoading.getValue()
                    viewModelDataLoadingEvent = viewModelDataLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false. With no view model, no LiveData
                // value, no event or null content, the flag stays false and the bar is hidden.
                if (viewModelDataLoadingEvent != null) {
                    // read ViewModel.dataLoading.getValue().getContentIfNotHandled()
                    viewModelDataLoadingEventContentIfNotHandled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingEvent.getContentIfNotHandled());
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelDataLoadingEventContentIfNotHandled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ViewModel.dataLoading.getValue().getContentIfNotHandled() ? View.VISIBLE : View.GONE
                viewModelDataLoadingEventContentIfNotHandledViewVISIBLEViewGONE = ((viewModelDataLoadingEventContentIfNotHandled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This runs only when bit 0x8 is present, that is after invalidateAll, so the listeners
        // and the animator setting are applied once per invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback65);
            this.mboundView3.setOnClickListener(mCallback66);
            // Applies the bindDisableRecyclerViewItemAnimator adapter to quizAnswers with the
            // value true.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindDisableRecyclerViewItemAnimator(this.quizAnswers, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This is guarded by the same mask as the computation above, so the visibility written
            // here was always computed in this pass.
            this.progressBar.setVisibility(viewModelDataLoadingEventContentIfNotHandledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The mask 0xc is 0x4 | 0x8, so a dataLoading change alone (0x1) skips this call. The
            // adapter may receive a null viewModel.
            com.brivonex.android.v4.chat.ui.quizzes.QuizzesBindingKt.bindQuizActionName(this.quizActionName, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // QuizSharedViewModel
        com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel QuizSharedViewModel = mQuizSharedViewModel;
        // ViewModel
        com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel viewModel = mViewModel;

        boolean viewModelNotNull = false;
        // viewModel != null

        boolean quizSharedViewModelNotNull = false;
        // QuizSharedViewModel != null


        switch(sourceId) {
            // The click on mboundView2 needs only the shared model; with it null, the tap does
            // nothing.
            case 1: {
                // QuizSharedViewModel != null
                quizSharedViewModelNotNull = QuizSharedViewModel != null;
                // QuizSharedViewModel != null
                if (quizSharedViewModelNotNull) {
                    QuizSharedViewModel.chatPressed();
                }
                break;
            }
            // The click on mboundView3 needs both models, because it passes the current quiz from
            // viewModel to nudgeQuizPressed.
            case 2: {
                // QuizSharedViewModel != null
                quizSharedViewModelNotNull = QuizSharedViewModel != null;
                // viewModel != null
                viewModelNotNull = viewModel != null;
                // QuizSharedViewModel != null && viewModel != null
                if (quizSharedViewModelNotNull && viewModelNotNull) {
                    QuizSharedViewModel.nudgeQuizPressed(viewModel.getQuiz());
                }
                break;
            }
        }
    }
    // flags bitset
    private long mDirtyFlags = 0xffffffffffffffffL;

}
