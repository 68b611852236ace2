/*
 * Keeps one quiz option row in step with two variables. Setters record what changed as bits in
 * mDirtyFlags and ask for a rebind; executeBindings later snapshots and clears those bits under
 * the object lock, then rewrites only the views tied to them. The option's text goes into the
 * TextView, and the row's click listener is attached on the pass after invalidateAll. A tap runs
 * _internalCallbackOnClick, which reads the viewmodel and option current at that moment, so
 * swapping the viewmodel needs no view work.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/list_item_question_option_0: the option's text on slot 1, and a tap on the row (slot 0) reports the
 * option to viewmodel.questionOptionSelected, its only caller.
 */
public class ListItemQuestionOptionBindingImpl extends ListItemQuestionOptionBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemQuestionOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: slot 0 is the LinearLayout root and slot 1 the TextView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemQuestionOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable object is watched and onFieldChange just returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 alone. Since 0x4 & 0x5 is
        // nonzero, the first pass attaches the listener and fills the text even if no variable is
        // set yet, in which case the text stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (104 == variableId) {
            setQuestionOption((com.brivonex.android.v4.chat.data.db.entity.QuestionOption) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionOption(@Nullable com.brivonex.android.v4.chat.data.db.entity.QuestionOption QuestionOption) {
        this.mQuestionOption = QuestionOption;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask but not the 0x4 mask. Example: flags 0x0 become 0x1;
            // 0x1 & 0x5 = 0x1 rereads option_text, and 0x1 & 0x4 = 0 leaves the click listener
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so the rebind updates no view; the
            // new viewmodel is first used on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so a bit a setter adds during this pass
        // survives for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.QuestionOption questionOption = mQuestionOption;
        java.lang.String questionOptionOptionText = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (questionOption != null) {
                    // read questionOption.option_text
                    questionOptionOptionText = questionOption.getOption_text();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs for 0x1 (option changed) or 0x4 (full refresh). A viewmodel-only change (0x2) skips
        // it.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionOptionOptionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel viewmodel = mViewmodel;
        // questionOption
        com.brivonex.android.v4.chat.data.db.entity.QuestionOption questionOption = mQuestionOption;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // The locals were read once above, so a setter on another thread cannot swap them between
        // this check and the call. A null viewmodel makes the tap do nothing, while a null option
        // is still passed on as null.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.questionOptionSelected(questionOption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionOption
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
