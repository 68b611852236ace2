/*
 * Declares the view handles and the LanguageModel variable for the language list item, and leaves
 * the setter to ItemLanguageBindingImpl. The constructor stores the four views that the subclass
 * locates, and the static inflate methods build a binding from R.layout.item_language.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.LanguageModel;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView langIcon;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * Holds the last value given to setLanguageModel. getLanguageModel returns it as is, and it may
   * be null.
   */
  @Bindable
  protected LanguageModel mLanguageModel;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView langIcon,
      AppCompatTextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.langIcon = langIcon;
    this.tvLanguage = tvLanguage;
  }

  public abstract void setLanguageModel(@Nullable LanguageModel languageModel);

  @Nullable
  public LanguageModel getLanguageModel() {
    return mLanguageModel;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when it is true and root is non-null, the new
    // view is added to root.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }
}
