/*
 * Abstract binding for a quiz question option row that exposes no view fields, only two bindable
 * variables: the QuestionOption and the QuizQuestionViewModel. The subclass implements both
 * setters, and the getters here return the last stored values, or null until they are set. Both
 * inflate overloads reach inflateInternal with this layout's id.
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
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption;
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel;

/**
 * Binding for R.layout.list_item_question_option, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class ListItemQuestionOptionBinding extends ViewDataBinding {
  @Bindable
  protected QuestionOption mQuestionOption;

  @Bindable
  protected QuizQuestionViewModel mViewmodel;

  /**
   * Takes no views, only the count of observable fields the base class tracks.
   */
  protected ListItemQuestionOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuestionOption(@Nullable QuestionOption questionOption);

  @Nullable
  public QuestionOption getQuestionOption() {
    return mQuestionOption;
  }

  public abstract void setViewmodel(@Nullable QuizQuestionViewModel viewmodel);

  @Nullable
  public QuizQuestionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding rooted at the inflated view; attachToRoot decides whether that view is
    // added to root.
    return ViewDataBinding.<ListItemQuestionOptionBinding>inflateInternal(inflater, R.layout.list_item_question_option, root, attachToRoot, component);
  }
}
