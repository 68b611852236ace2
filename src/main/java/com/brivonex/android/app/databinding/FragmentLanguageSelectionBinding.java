/*
 * Holds the views of the language selection layout for a subclass to supply: a grapple image, a
 * language icon, the language list, a text container and two text views. No view-model variable is
 * declared, so this binding only gives typed access to those views. Both inflate methods inflate
 * R.layout.fragment_language_selection with no parent and attachToRoot false, so the caller must
 * add the returned root view itself. The one-argument form uses the default binding component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

public abstract class FragmentLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomSheetGrapple;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final ConstraintLayout textContentLayout;

  @NonNull
  public final AppCompatTextView tvChooseYour;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * Only stores the views it is given; the subclass is responsible for finding them in the
   * inflated layout.
   */
  protected FragmentLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bottomSheetGrapple, AppCompatImageView ivLanguage,
      RecyclerView rvLanguage, ConstraintLayout textContentLayout, AppCompatTextView tvChooseYour,
      AppCompatTextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.ivLanguage = ivLanguage;
    this.rvLanguage = rvLanguage;
    this.textContentLayout = textContentLayout;
    this.tvChooseYour = tvChooseYour;
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root is not attached anywhere, and whoever adds it to a
    // container supplies its layout parameters.
    return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.fragment_language_selection, null, false, component);
  }
}
