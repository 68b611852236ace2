/*
 * Gives the list_item_quiz_start layout a typed handle: the quizName text view plus two bindable
 * variables, a Quiz and a QuizQuestionViewModel. A subclass must implement both abstract setters
 * and write mQuiz and mViewmodel, which the getters here return unchanged. Callers get an instance
 * through either inflate overload, and the shorter one supplies DataBindingUtil's default
 * component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Quiz;
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel;

/**
 * Binding for R.layout.list_item_quiz_start: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class ListItemQuizStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView quizName;

  /**
   * Stays null until the subclass's setQuiz stores a value, so getQuiz can return null.
   */
  @Bindable
  protected Quiz mQuiz;

  @Bindable
  protected QuizQuestionViewModel mViewmodel;

  /**
   * quizName arrives already resolved from the inflated layout; this constructor only stores it in
   * the final field.
   */
  protected ListItemQuizStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView quizName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizName = quizName;
  }

  public abstract void setQuiz(@Nullable Quiz quiz);

  @Nullable
  public Quiz getQuiz() {
    return mQuiz;
  }

  public abstract void setViewmodel(@Nullable QuizQuestionViewModel viewmodel);

  @Nullable
  public QuizQuestionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListItemQuizStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuizStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_quiz_start and returns its binding. The view is added to root
    // only when attachToRoot is true; otherwise root serves just for layout parameters.
    return ViewDataBinding.<ListItemQuizStartBinding>inflateInternal(inflater, R.layout.list_item_quiz_start, root, attachToRoot, component);
  }
}
