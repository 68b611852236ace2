/*
 * Declares the binding type for the quiz answer text row. It exposes seven views as public final
 * fields that callers reach directly, plus a QuizQuestion and a QuizAnswerViewModel as bindable
 * fields. After the three base arguments, the constructor takes the views in a fixed order and
 * stores each in its same-named field, so a subclass must pass them in that order. Static inflate
 * methods return the concrete binding for the layout, and a subclass supplies the setters.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion;
import com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel;

/**
 * Binding for R.layout.list_item_quiz_answer_text: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class ListItemQuizAnswerTextBinding extends ViewDataBinding {
  /**
   * Like the other six view fields, assigned once in the constructor and never replaced, so a
   * caller may keep the reference for the life of the binding.
   */
  @NonNull
  public final TextView matchAnswer;

  @NonNull
  public final RelativeLayout matchAnswerContainer;

  @NonNull
  public final ImageView matchProfile;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final RelativeLayout myAnswerContainer;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView userProfile;

  /**
   * Returned as is by getQuestion; written by the subclass's setQuestion.
   */
  @Bindable
  protected QuizQuestion mQuestion;

  @Bindable
  protected QuizAnswerViewModel mViewmodel;

  protected ListItemQuizAnswerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView matchAnswer,
      RelativeLayout matchAnswerContainer,
      ImageView matchProfile,
      TextView myAnswer,
      RelativeLayout myAnswerContainer,
      TextView questionText,
      ImageView userProfile) {
    // Sets up the base binding first, then stores each view from its parameter in the same order
    // as the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.matchAnswer = matchAnswer;
    this.matchAnswerContainer = matchAnswerContainer;
    this.matchProfile = matchProfile;
    this.myAnswer = myAnswer;
    this.myAnswerContainer = myAnswerContainer;
    this.questionText = questionText;
    this.userProfile = userProfile;
  }

  public abstract void setQuestion(@Nullable QuizQuestion question);

  @Nullable
  public QuizQuestion getQuestion() {
    return mQuestion;
  }

  public abstract void setViewmodel(@Nullable QuizAnswerViewModel viewmodel);

  @Nullable
  public QuizAnswerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListItemQuizAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuizAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the answer text layout and returns its binding; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemQuizAnswerTextBinding>inflateInternal(inflater, R.layout.list_item_quiz_answer_text, root, attachToRoot, component);
  }
}
