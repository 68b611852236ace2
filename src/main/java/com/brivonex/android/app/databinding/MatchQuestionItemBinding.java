/*
 * Exposes four views of the match_question_item layout as final fields fixed at construction: a
 * progress bar, the question text, and two image views for send and tick. No bindable variables
 * are declared, so callers change these views directly. inflate returns the binding for a freshly
 * inflated R.layout.match_question_item.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.match_question_item, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class MatchQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatImageView tickMark;

  /**
   * Views are positional. MatchQuestionItemBindingImpl passes slots 1 to 4 in this order, and
   * because sendButton and tickMark share a type, swapping them would still compile.
   */
  protected MatchQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      AppCompatTextView question,
      AppCompatImageView sendButton,
      AppCompatImageView tickMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.question = question;
    this.sendButton = sendButton;
    this.tickMark = tickMark;
  }

  @NonNull
  public static MatchQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchQuestionItemBinding>inflateInternal(inflater, R.layout.match_question_item, root, attachToRoot, component);
  }
}
