/*
 * Declares the binding contract for a popup bottom sheet: final fields for each view, and nine
 * @Bindable model slots read through plain getters. Title, subtitles, icon, images, buttons and
 * the view model are pushed in through abstract setters that a subclass fills in. Each setter
 * stores its value and decides when the views refresh, while the getters only return what was last
 * stored. A subclass supplies every view through the one constructor, in its parameter order.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.v4.genericpopup.model.Icon;
import com.brivonex.android.v4.genericpopup.model.Image;
import com.brivonex.android.v4.genericpopup.model.PrimaryButton;
import com.brivonex.android.v4.genericpopup.model.SecondaryButton;
import com.brivonex.android.v4.genericpopup.model.SkipButton;
import com.brivonex.android.v4.genericpopup.model.Subtitle;
import com.brivonex.android.v4.genericpopup.model.Title;
import com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel;

/**
 * A concrete subclass must implement all nine setters and pass the views to the constructor; this
 * class holds no binding logic of its own.
 */
public abstract class BottomSheetGenericPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @Bindable
  protected Image mPagerImages;

  @Bindable
  protected Subtitle mSubTitleFirst;

  @Bindable
  protected Subtitle mSubTitleSecond;

  @Bindable
  protected Icon mIcon;

  @Bindable
  protected PrimaryButton mPrimaryButton;

  @Bindable
  protected Title mTitle;

  @Bindable
  protected SecondaryButton mSecondaryButton;

  @Bindable
  protected SkipButton mSkipButton;

  /**
   * Besides the content models, the view model is the target of both button clicks and the source
   * of the LiveData that switches the primary button into a waiting state.
   */
  @Bindable
  protected GenericPopupViewModel mViewModel;

  /**
   * View references are final and fixed at construction; binding only changes what they show,
   * never which view a field points to.
   */
  @NonNull
  public final View bottomSheetTopHandler;

  @NonNull
  public final View circularView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView ivPrimaryBtn;

  @NonNull
  public final AppCompatTextView pleaseWait;

  @NonNull
  public final View primaryBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView skipBtn;

  @NonNull
  public final AppCompatTextView tvPrimaryBtn;

  @NonNull
  public final AppCompatTextView tvSubTitleFirst;

  @NonNull
  public final AppCompatTextView tvSubTitleSecond;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass must pass the views in exactly this parameter order; the first three arguments go
   * unchanged to ViewDataBinding, and _localFieldCount sizes its table of observed fields.
   */
  protected BottomSheetGenericPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView2, View bottomSheetTopHandler, View circularView,
      ConstraintLayout constraintLayout, TabLayout indicator, AppCompatImageView ivPrimaryBtn,
      AppCompatTextView pleaseWait, View primaryBtn, ProgressBar progressBar,
      AppCompatTextView skipBtn, AppCompatTextView tvPrimaryBtn, AppCompatTextView tvSubTitleFirst,
      AppCompatTextView tvSubTitleSecond, AppCompatTextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.bottomSheetTopHandler = bottomSheetTopHandler;
    this.circularView = circularView;
    this.constraintLayout = constraintLayout;
    this.indicator = indicator;
    this.ivPrimaryBtn = ivPrimaryBtn;
    this.pleaseWait = pleaseWait;
    this.primaryBtn = primaryBtn;
    this.progressBar = progressBar;
    this.skipBtn = skipBtn;
    this.tvPrimaryBtn = tvPrimaryBtn;
    this.tvSubTitleFirst = tvSubTitleFirst;
    this.tvSubTitleSecond = tvSubTitleSecond;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The shown implementation stores the value, sets its dirty bit and schedules a rebind, so the
   * views change on the next binding pass rather than inside this call.
   */
  public abstract void setPagerImages(@Nullable Image PagerImages);

  @Nullable
  public Image getPagerImages() {
    return mPagerImages;
  }

  public abstract void setSubTitleFirst(@Nullable Subtitle SubTitleFirst);

  @Nullable
  public Subtitle getSubTitleFirst() {
    return mSubTitleFirst;
  }

  public abstract void setSubTitleSecond(@Nullable Subtitle SubTitleSecond);

  @Nullable
  public Subtitle getSubTitleSecond() {
    return mSubTitleSecond;
  }

  public abstract void setIcon(@Nullable Icon Icon);

  @Nullable
  public Icon getIcon() {
    return mIcon;
  }

  public abstract void setPrimaryButton(@Nullable PrimaryButton PrimaryButton);

  @Nullable
  public PrimaryButton getPrimaryButton() {
    return mPrimaryButton;
  }

  public abstract void setTitle(@Nullable Title Title);

  @Nullable
  public Title getTitle() {
    return mTitle;
  }

  /**
   * Unlike the other setters in the shown implementation, this one only stores the value and
   * schedules nothing.
   */
  public abstract void setSecondaryButton(@Nullable SecondaryButton SecondaryButton);

  @Nullable
  public SecondaryButton getSecondaryButton() {
    return mSecondaryButton;
  }

  public abstract void setSkipButton(@Nullable SkipButton SkipButton);

  @Nullable
  public SkipButton getSkipButton() {
    return mSkipButton;
  }

  /**
   * A null view model is allowed; bindings then treat the waiting state as false and button clicks
   * do nothing.
   */
  public abstract void setViewModel(@Nullable GenericPopupViewModel ViewModel);

  @Nullable
  public GenericPopupViewModel getViewModel() {
    return mViewModel;
  }
}
