/*
 * Holds typed references to the four views of the quiz grid item and the two bindable values that
 * fill them: a Quiz and a QuizzesViewModel. Callers get an instance from inflate, which inflates
 * R.layout.grid_item_quiz through ViewDataBinding.inflateInternal and returns a concrete subclass.
 * That subclass implements the abstract setters. The getters here just return the protected fields
 * those setters write.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Quiz;
import com.brivonex.android.v4.chat.ui.quizzes.QuizzesViewModel;

public abstract class GridItemQuizBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView matchUserIcon;

  @NonNull
  public final AppCompatImageView quizIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView userIcon;

  /**
   * Written by the subclass's setQuiz; it stays null until then, so getQuiz returns null for an
   * item that was never given a quiz.
   */
  @Bindable
  protected Quiz mQuiz;

  /**
   * Filled by setViewmodel in the subclass; getViewmodel returns null until a view model is
   * supplied.
   */
  @Bindable
  protected QuizzesViewModel mViewmodel;

  protected GridItemQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView matchUserIcon, AppCompatImageView quizIcon,
      AppCompatTextView tvName, AppCompatImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchUserIcon = matchUserIcon;
    this.quizIcon = quizIcon;
    this.tvName = tvName;
    this.userIcon = userIcon;
  }

  public abstract void setQuiz(@Nullable Quiz quiz);

  @Nullable
  public Quiz getQuiz() {
    return mQuiz;
  }

  public abstract void setViewmodel(@Nullable QuizzesViewModel viewmodel);

  @Nullable
  public QuizzesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static GridItemQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, so both overloads
    // end in the same inflateInternal call and produce the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemQuizBinding>inflateInternal(inflater, R.layout.grid_item_quiz, root, attachToRoot, component);
  }
}
