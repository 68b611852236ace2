/*
 * Declares the binding type for a quiz question row. It exposes the option RecyclerView as a
 * public field that callers reach directly, and holds a QuizQuestion and a QuizQuestionViewModel
 * as bindable fields. The constructor takes the RecyclerView after the base arguments. Static
 * inflate methods return the concrete binding, and a subclass supplies the setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion;
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionViewModel;

/**
 * Binding for R.layout.list_item_quiz_question, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class ListItemQuizQuestionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced, so callers can set its adapter or layout
   * manager through this field at any time.
   */
  @NonNull
  public final RecyclerView optionList;

  /**
   * Returned by getQuestion; the subclass's setQuestion writes it.
   */
  @Bindable
  protected QuizQuestion mQuestion;

  @Bindable
  protected QuizQuestionViewModel mViewmodel;

  protected ListItemQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored after the base setup, straight from the constructor argument.
    this.optionList = optionList;
  }

  public abstract void setQuestion(@Nullable QuizQuestion question);

  @Nullable
  public QuizQuestion getQuestion() {
    return mQuestion;
  }

  public abstract void setViewmodel(@Nullable QuizQuestionViewModel viewmodel);

  @Nullable
  public QuizQuestionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListItemQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the question layout, attaching to root only when attachToRoot is true, and returns
    // the binding made for it.
    return ViewDataBinding.<ListItemQuizQuestionBinding>inflateInternal(inflater, R.layout.list_item_quiz_question, root, attachToRoot, component);
  }
}
