/*
 * Declares the binding type for the quiz answer header row. It holds a Quiz and a
 * QuizAnswerViewModel as bindable fields and offers static inflate methods that return a concrete
 * binding for the layout. Subclasses supply the setters, and so decide whether a change reaches
 * any view.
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
import com.brivonex.android.v4.chat.data.db.entity.Quiz;
import com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel;

/**
 * Binding for R.layout.list_item_quiz_answer_header, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class ListItemQuizAnswerHeaderBinding extends ViewDataBinding {
  /**
   * Returned as is by getQuiz; the subclass's setQuiz writes it.
   */
  @Bindable
  protected Quiz mQuiz;

  @Bindable
  protected QuizAnswerViewModel mViewmodel;

  protected ListItemQuizAnswerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuiz(@Nullable Quiz quiz);

  @Nullable
  public Quiz getQuiz() {
    return mQuiz;
  }

  public abstract void setViewmodel(@Nullable QuizAnswerViewModel viewmodel);

  @Nullable
  public QuizAnswerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListItemQuizAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuizAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout, attaches it to root only when attachToRoot is true, and returns
    // the binding made for it.
    return ViewDataBinding.<ListItemQuizAnswerHeaderBinding>inflateInternal(inflater, R.layout.list_item_quiz_answer_header, root, attachToRoot, component);
  }
}
