/*
 * Keeps a quiz question row's text in step with its question. setQuestion sets bit 0x1 and
 * requests a rebind; executeBindings then snapshots and clears mDirtyFlags under the lock and
 * writes question.text into the TextView in slot 2. The RecyclerView in slot 1 is found by its id
 * and handed to the base class as optionList, and nothing here fills it. setViewmodel only stores
 * its value, so it never starts a pass on its own.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/list_item_quiz_question_0. Slot 0 is the root; the named views follow in field
 * order, found by id. Slot 2 shows question.text.
 */
public class ListItemQuizQuestionBindingImpl extends ListItemQuizQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only option_list is looked up by id, and it goes into slot 1. The root and the TextView
        // fill slots 0 and 2 without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.option_list, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemQuizQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, optionList, and the question TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemQuizQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched, so onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes the text even before a question is set; until then the
        // text is null.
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
        if (103 == variableId) {
            setQuestion((com.brivonex.android.v4.chat.data.db.entity.QuizQuestion) variable);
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
    public void setQuestion(@Nullable com.brivonex.android.v4.chat.data.db.entity.QuizQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // 0x1 is inside the 0x5 mask. Example: flags 0x0 become 0x1, and 0x1 & 0x5 = 0x1, so
            // the next pass rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel Viewmodel) {
        // No bit and no rebind are set. No binding here reads the viewmodel, so replacing it has
        // no effect on screen.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setQuestion that runs during the
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.QuizQuestion question = mQuestion;
        java.lang.String questionText = null;

        // True after a question change (0x1) or a full refresh (0x4). setViewmodel sets no bit, so
        // it never enters here.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null question leaves questionText null, which clears the TextView.
                if (question != null) {
                    // read question.text
                    questionText = question.getText();
                }
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
