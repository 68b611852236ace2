/*
 * Binds one quiz-start list item: it shows a quiz's banner, name and description, and turns a tap
 * on the click container into a play request on the quiz-question view model. Each setter records
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose masks they hit. Only the quiz bit and
 * the full-rebind bit drive views. The view model is read only when a click arrives, so the
 * handler works with the latest values set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.generated.callback.OnClickListener;
import com.brivonex.android.v4.chat.ui.DefaultBindingsKt;

/**
 * Acts as its own click listener: the one callback built in the constructor reports id 1 back to
 * _internalCallbackOnClick, and that callback object is kept for the binding's life.
 */
public class ListItemQuizStartBindingImpl extends ListItemQuizStartBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView bannerView;
    @NonNull
    private final LinearLayout clickContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ListItemQuizStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: 0 is the root, 1 the quiz name, 2 the description, 3 the banner and
        // 4 the click container. With no includes and no id-only views, mapBindings fills every
        // slot from the layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemQuizStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this layout observes no LiveData or observable fields, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view has its binding tag cleared, because mapBindings has already resolved
        // it.
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.bannerView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.bannerView.setTag(null);
        this.clickContainer = (LinearLayout) bindings[4];
        this.clickContainer.setTag(null);
        this.quizName.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so the click listener is attached
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but the 0x5 mask includes it, so every view
                // rebinds.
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
        if (105 == variableId) {
            setQuiz((com.brivonex.android.v4.chat.data.db.entity.Quiz) variable);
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
    public void setQuiz(@Nullable com.brivonex.android.v4.chat.data.db.entity.Quiz Quiz) {
        this.mQuiz = Quiz;
        synchronized(this) {
            // Bit 0x1 hits the 0x5 masks in executeBindings, so the banner, name and description
            // refresh on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so a new view model changes no view; it
            // only changes who receives the next click.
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
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the following pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.Quiz quiz = mQuiz;
        java.lang.String quizBanner = null;
        java.lang.String quizDescription = null;
        java.lang.String quizName = null;
        com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null quiz leaves the banner, description and name null, and the views are then
                // bound with those nulls.
                if (quiz != null) {
                    // read quiz.banner
                    quizBanner = quiz.getBanner();
                }
        }
        // Name and description come from the quiz variable. They rebind on a quiz change (0x1)
        // or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // read quiz
                com.brivonex.android.v4.chat.data.db.entity.Quiz viewmodelQuiz = quiz;


                if (viewmodelQuiz != null) {
                    // read quiz.description
                    quizDescription = viewmodelQuiz.getDescription();
                    // read quiz.name
                    quizName = viewmodelQuiz.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the banner string to the image adapter, with both trailing arguments null.
            DefaultBindingsKt.bindImageWithCoil(this.bannerView, quizBanner, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, quizDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizName, quizName);
        }
        // The listener is attached only on a full rebind, because the callback object never
        // changes and later quiz updates have no reason to touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickContainer.setOnClickListener(this.clickCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivonex.android.v4.chat.data.db.entity.Quiz quiz = mQuiz;
        // viewmodel
        com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // A click with no view model does nothing; the quiz is passed even when it is null.
        if (viewmodelJavaLangObjectNull) {




            viewmodel.playQuizPressed(quiz);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quiz
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
