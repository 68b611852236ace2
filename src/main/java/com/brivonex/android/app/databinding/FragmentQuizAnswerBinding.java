/*
 * Holds five views of the quiz answer layout and the two view models it binds to, and provides the
 * static inflate entry points. inflate inflates R.layout.fragment_quiz_answer through
 * ViewDataBinding.inflateInternal, which returns the concrete subclass. The abstract setters leave
 * storing the view models and rebinding to that subclass, while the getters simply return the
 * protected fields.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel;
import com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel;

public abstract class FragmentQuizAnswerBinding extends ViewDataBinding {
  @NonNull
  public final CardView actionContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quizActionName;

  @NonNull
  public final RecyclerView quizAnswers;

  @NonNull
  public final ConstraintLayout textContentLayout;

  @Bindable
  protected QuizSharedViewModel mQuizSharedViewModel;

  @Bindable
  protected QuizAnswerViewModel mViewModel;

  /**
   * The views arrive already located and are stored unchanged; _localFieldCount is passed straight
   * to the base class.
   */
  protected FragmentQuizAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView actionContainer, ProgressBar progressBar, TextView quizActionName,
      RecyclerView quizAnswers, ConstraintLayout textContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.progressBar = progressBar;
    this.quizActionName = quizActionName;
    this.quizAnswers = quizAnswers;
    this.textContentLayout = textContentLayout;
  }

  /**
   * The concrete binding implements this and must assign mQuizSharedViewModel for
   * getQuizSharedViewModel to return it.
   */
  public abstract void setQuizSharedViewModel(@Nullable QuizSharedViewModel quizSharedViewModel);

  @Nullable
  public QuizSharedViewModel getQuizSharedViewModel() {
    return mQuizSharedViewModel;
  }

  public abstract void setViewModel(@Nullable QuizAnswerViewModel viewModel);

  @Nullable
  public QuizAnswerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The layout id is fixed here,
    // so this binding always maps fragment_quiz_answer.
    return ViewDataBinding.<FragmentQuizAnswerBinding>inflateInternal(inflater, R.layout.fragment_quiz_answer, root, attachToRoot, component);
  }
}
