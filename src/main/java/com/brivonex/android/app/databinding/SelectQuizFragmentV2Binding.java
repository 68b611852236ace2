/*
 * Declares the binding type for R.layout.select_quiz_fragment_v2. It exposes fourteen views, among
 * them three RecyclerViews, as final fields, and it holds the nested CompatibilityLoaderBinding as
 * compatibleLoader. It has no variables. The Impl hands the views to the constructor in a fixed
 * order, and callers work with the views directly. Two pairs of inflate methods exist: one pair
 * takes a parent and an attach flag, and the other pair inflates with no parent and never
 * attaches.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.select_quiz_fragment_v2, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class SelectQuizFragmentV2Binding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once, from the matching constructor argument.
   */
  @NonNull
  public final RecyclerView ansRecyclerView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Binding of the included compatibility_loader layout, not a plain view; its root sits inside
   * this layout's tree.
   */
  @NonNull
  public final CompatibilityLoaderBinding compatibleLoader;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final AppCompatTextView joinSelectButton;

  @NonNull
  public final LinearLayout joinSelectButtonContainer;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView matchImageIv;

  @NonNull
  public final RecyclerView quesRecyclerView;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatImageView userImageIv;

  @NonNull
  public final AppCompatTextView yourCompatibilityText;

  /**
   * Fourteen view arguments follow the local field count, in the same order the Impl casts them
   * from bindings slots 1 to 14.
   */
  protected SelectQuizFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ansRecyclerView,
      RecyclerView categoryRecyclerView,
      CompatibilityLoaderBinding compatibleLoader,
      AppCompatTextView content,
      ConstraintLayout imagesContainer,
      AppCompatTextView joinSelectButton,
      LinearLayout joinSelectButtonContainer,
      AppCompatImageView lock,
      ConstraintLayout mainLayout,
      AppCompatImageView matchImageIv,
      RecyclerView quesRecyclerView,
      AppCompatTextView score,
      AppCompatImageView userImageIv,
      AppCompatTextView yourCompatibilityText) {
    // The Impl passes a local field count of 1 here, which reserves one tracked slot for
    // compatibleLoader.
    super(_bindingComponent, _root, _localFieldCount);
    this.ansRecyclerView = ansRecyclerView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.compatibleLoader = compatibleLoader;
    this.content = content;
    this.imagesContainer = imagesContainer;
    this.joinSelectButton = joinSelectButton;
    this.joinSelectButtonContainer = joinSelectButtonContainer;
    this.lock = lock;
    this.mainLayout = mainLayout;
    this.matchImageIv = matchImageIv;
    this.quesRecyclerView = quesRecyclerView;
    this.score = score;
    this.userImageIv = userImageIv;
    this.yourCompatibilityText = yourCompatibilityText;
  }

  /**
   * Uses the default component; the inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static SelectQuizFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectQuizFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectQuizFragmentV2Binding>inflateInternal(inflater, R.layout.select_quiz_fragment_v2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent through the default component; the view is never attached, so the
   * caller places the root itself.
   */
  @NonNull
  public static SelectQuizFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectQuizFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false means the layout's root params are not resolved
    // against any parent.
    return ViewDataBinding.<SelectQuizFragmentV2Binding>inflateInternal(inflater, R.layout.select_quiz_fragment_v2, null, false, component);
  }
}
