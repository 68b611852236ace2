/*
 * Declares the typed binding for the quiz-question layout. It holds final references to its close
 * icon, question list and root layout, plus the bindable QuizQuestionViewModel. Callers obtain an
 * instance through the static inflate methods, which resolve the binding for
 * R.layout.fragment_quiz_question via inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel;

public abstract class FragmentQuizQuestionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView quizQuestions;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textContentLayout;
    /**
     * This holds the view model stored by the concrete setViewModel and returned by getViewModel.
     * It is null until a model is set.
     */
    @Bindable
    protected QuizQuestionViewModel mViewModel;
    protected FragmentQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.recyclerview.widget.RecyclerView quizQuestions
        , androidx.constraintlayout.widget.ConstraintLayout textContentLayout
    ) {
        // _localFieldCount sizes the base class's table of observed fields. The quiz-question
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.quizQuestions = quizQuestions;
        this.textContentLayout = textContentLayout;
    }
    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel ViewModel);
    @Nullable
    public QuizQuestionViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload supplies the default binding component and otherwise behaves like the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through unchanged, and attachToRoot decides whether the inflated
        // tree is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentQuizQuestionBinding>inflateInternal(inflater, R.layout.fragment_quiz_question, root, attachToRoot, component);
    }
}
