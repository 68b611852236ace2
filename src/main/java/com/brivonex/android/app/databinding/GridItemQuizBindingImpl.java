/*
 * Implements GridItemQuizBinding by mapping the layout's views into the inherited fields and
 * recording changed inputs as bits in mDirtyFlags. executeBindings then pushes the quiz name and
 * image into the text and image views and calls bindUserIconOnQuiz with the quiz and view model.
 * On the first pass it also installs a click listener on the outer ConstraintLayout. Setters only
 * mark bits and request a rebind, so views change on the next binding pass rather than at once. A
 * click is routed through _internalCallbackOnClick to the view model's selectQuiz with the current
 * quiz.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class GridItemQuizBindingImpl extends GridItemQuizBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings places these two views at indices 4 and 5 of the bindings array that the
        // private constructor reads. Changing an index here changes which cast picks up which
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_user_icon, 4);
        sViewsWithIds.put(R.id.user_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback75;

    public GridItemQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested, enough for the highest index used below, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GridItemQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag left on the view, so the tag is free once the views have been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.quizIcon.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Sets the first dirty state and schedules the initial binding pass, so the views are
        // filled even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough: with dirtyFlags 0x4, the tests against 0x7, 0x4
                // and 0x5 in executeBindings are all nonzero, so every view is refreshed and the
                // listener is installed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value the field has
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows the value was not applied. A known id
        // with an object of the wrong type fails with ClassCastException at the cast.
        if (105 == variableId) {
            setQuiz((com.brivonex.android.v4.chat.data.db.entity.Quiz) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuiz(@Nullable com.brivonex.android.v4.chat.data.db.entity.Quiz Quiz) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // triggers reads the new quiz.
        this.mQuiz = Quiz;
        synchronized(this) {
            // Bit 0x1 feeds both the 0x5 test (name and image) and the 0x7 test (user icon).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // With only bit 0x2 set, the 0x7 test passes but the 0x5 test fails. Only
            // bindUserIconOnQuiz reruns, and the name and image views are left as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable field whose change could trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A setter called during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.Quiz quiz = mQuiz;
        java.lang.String quizName = null;
        com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel viewmodel = mViewmodel;
        // Both strings stay null unless a quiz is present, so a cleared quiz binds null into the
        // text and image adapters.
        java.lang.String quizQuizImage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Example: after setQuiz(null) the flags are 0x1, so this block is entered, but
                // quiz is null and the views below receive null name and image.
                if ((dirtyFlags & 0x5L) != 0 && quiz != null) {
                    // read quiz.name
                    quizName = quiz.getName();
                    // read quiz.image
                    quizQuizImage = quiz.getImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, that is after invalidateAll. The same listener
            // instance is reused for the binding's whole life.
            this.mboundView0.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.brivonex.android.v4.chat.ui.quizzes.QuizzesBindingKt.bindUserIconOnQuiz(this.mboundView2, quiz, viewmodel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.quizIcon, quizQuizImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, quizName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // quiz
        com.brivonex.android.v4.chat.data.db.entity.Quiz quiz = mQuiz;
        // viewmodel
        com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // A null quiz is still passed to selectQuiz; only a missing view model suppresses the
        // click.
        if (viewmodelJavaLangObjectNull) {
            viewmodel.selectQuiz(quiz);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quiz
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
