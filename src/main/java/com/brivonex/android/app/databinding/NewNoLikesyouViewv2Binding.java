/*
 * Holds typed references to the five views of an empty "likes you" state, which are a heading,
 * body text, an image, a button and their LinearLayout container, plus one LikesYouViewModel
 * variable. A subclass passes the views in through the constructor and implements setViewModel,
 * and getViewModel returns whatever that setter stored in mViewModel.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.likesyou.home.LikesYouViewModel;

public abstract class NewNoLikesyouViewv2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView noLikesButton;

  @NonNull
  public final AppCompatTextView noLikesHeading;

  @NonNull
  public final AppCompatImageView noLikesImage;

  @NonNull
  public final LinearLayout noLikesLayout;

  @NonNull
  public final AppCompatTextView noLikesText;

  @Bindable
  protected LikesYouViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and it is handed
   * unchanged to ViewDataBinding.
   */
  protected NewNoLikesyouViewv2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView noLikesButton, AppCompatTextView noLikesHeading,
      AppCompatImageView noLikesImage, LinearLayout noLikesLayout, AppCompatTextView noLikesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noLikesButton = noLikesButton;
    this.noLikesHeading = noLikesHeading;
    this.noLikesImage = noLikesImage;
    this.noLikesLayout = noLikesLayout;
    this.noLikesText = noLikesText;
  }

  public abstract void setViewModel(@Nullable LikesYouViewModel viewModel);

  @Nullable
  public LikesYouViewModel getViewModel() {
    return mViewModel;
  }
}
