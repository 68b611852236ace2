/*
 * Holds typed references to the views of the suggestions screen and two bindable variables, a
 * TmMainViewModel and a NewSuggestionsViewModel. Four fields (llMatchMakerView,
 * llSmartLocationView, newInstantMatchLayout and viewToolbar) are bindings of included layouts
 * rather than views, so their inner views are reached through those bindings. A subclass passes
 * every reference through the constructor and implements both setters, and the getters only return
 * what those setters stored in the protected fields.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel;
import com.brivonex.android.v3.home.views.MissTmLoaderView;
import com.brivonex.android.v4.TmMainViewModel;

public abstract class NewSuggestionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout centerSparkTooltipLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flNoRecommendationsView;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView imgSpark;

  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final FrameLayout llMain;

  /**
   * Is a binding object, not a view, so its root view is reached through the binding itself.
   */
  @NonNull
  public final LayoutMatchMakerPromptDialogBinding llMatchMakerView;

  @NonNull
  public final LayoutSmartLocationViewBinding llSmartLocationView;

  @NonNull
  public final MissTmLoaderView missTmLoaderView;

  @NonNull
  public final NewMatchScreensBinding newInstantMatchLayout;

  @NonNull
  public final FrameLayout notificationEnableBannerBackground;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View subscriptionEnableBannerLayout;

  @NonNull
  public final View viewNotificationsStrip;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewToolbarSuggestedBinding viewToolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected TmMainViewModel mTmMainViewModel;

  /**
   * Same rules as mTmMainViewModel, but filled by setViewModel.
   */
  @Bindable
  protected NewSuggestionsViewModel mViewModel;

  /**
   * The parameters follow the field order, and each field is final and assigned exactly once here.
   */
  protected NewSuggestionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout centerSparkTooltipLayout, FrameLayout container,
      FrameLayout flNoRecommendationsView, AppCompatImageView imgCross, AppCompatImageView imgSpark,
      AppCompatImageView imgTick, LinearLayout llButtons, FrameLayout llMain,
      LayoutMatchMakerPromptDialogBinding llMatchMakerView,
      LayoutSmartLocationViewBinding llSmartLocationView, MissTmLoaderView missTmLoaderView,
      NewMatchScreensBinding newInstantMatchLayout,
      FrameLayout notificationEnableBannerBackground, View subscriptionEnableBannerLayout,
      View viewNotificationsStrip, ViewPager2 viewPager, ViewToolbarSuggestedBinding viewToolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerSparkTooltipLayout = centerSparkTooltipLayout;
    this.container = container;
    this.flNoRecommendationsView = flNoRecommendationsView;
    this.imgCross = imgCross;
    this.imgSpark = imgSpark;
    this.imgTick = imgTick;
    this.llButtons = llButtons;
    this.llMain = llMain;
    this.llMatchMakerView = llMatchMakerView;
    this.llSmartLocationView = llSmartLocationView;
    this.missTmLoaderView = missTmLoaderView;
    this.newInstantMatchLayout = newInstantMatchLayout;
    this.notificationEnableBannerBackground = notificationEnableBannerBackground;
    this.subscriptionEnableBannerLayout = subscriptionEnableBannerLayout;
    this.viewNotificationsStrip = viewNotificationsStrip;
    this.viewPager = viewPager;
    this.viewToolbar = viewToolbar;
    this.webView = webView;
  }

  /**
   * The subclass decides how a new value is stored and bound, and getTmMainViewModel only reads
   * mTmMainViewModel back.
   */
  public abstract void setTmMainViewModel(@Nullable TmMainViewModel tmMainViewModel);

  @Nullable
  public TmMainViewModel getTmMainViewModel() {
    return mTmMainViewModel;
  }

  /**
   * The getter below returns mViewModel, so it reflects only what this setter has stored.
   */
  public abstract void setViewModel(@Nullable NewSuggestionsViewModel viewModel);

  @Nullable
  public NewSuggestionsViewModel getViewModel() {
    return mViewModel;
  }
}
