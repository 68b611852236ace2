/*
 * Declares the typed view holder for the chats screen layout. Eighteen views are supplied once
 * through the constructor and exposed as final fields. Three bindable variables, a ChatsViewModel,
 * a string for the floating button and a TmMainViewModel, sit in protected fields that only a
 * subclass can assign through the abstract setters. The static inflate methods always inflate the
 * chats layout with no parent and without attaching it, so the caller must place the returned root
 * view itself.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class FragmentChatsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout callView;

  @NonNull
  public final RecyclerView chatsRecyclerView;

  @NonNull
  public final AppCompatImageView gifPaywallTimer;

  @NonNull
  public final AppCompatImageView ivCallIcon;

  @NonNull
  public final AppCompatImageView ivDatingCoatchImage;

  @NonNull
  public final ContentLoadingProgressBar loadingMore;

  @NonNull
  public final FrameLayout notificationEnableBannerBackground;

  @NonNull
  public final ShimmerFrameLayout sLAnimation;

  @NonNull
  public final View subscriptionEnableBannerLayout;

  @NonNull
  public final View subscriptionEnableStripLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCallCount;

  @NonNull
  public final AppCompatTextView tvExpiresIn;

  @NonNull
  public final AppCompatTextView tvExpiresInDays;

  @NonNull
  public final AppCompatTextView tvLabelCall;

  @NonNull
  public final View viewChatPaywall;

  /**
   * Screen view model; each getter returns its field as last stored, and each field is null until
   * its setter runs.
   */
  @Bindable
  protected ChatsViewModel mViewmodel;

  /**
   * A plain String, not an observable, so a new value only reaches the views through
   * setDcFloatingButton.
   */
  @Bindable
  protected String mDcFloatingButton;

  /**
   * Second model bound alongside the screen model; it is stored and read independently of
   * mViewmodel.
   */
  @Bindable
  protected TmMainViewModel mMainVM;

  /**
   * _localFieldCount is how many observable fields the subclass watches. Views are stored in
   * parameter order, so a subclass must pass them in exactly that order.
   */
  protected FragmentChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout callView, RecyclerView chatsRecyclerView, AppCompatImageView gifPaywallTimer,
      AppCompatImageView ivCallIcon, AppCompatImageView ivDatingCoatchImage,
      ContentLoadingProgressBar loadingMore, FrameLayout notificationEnableBannerBackground,
      ShimmerFrameLayout sLAnimation, View subscriptionEnableBannerLayout,
      View subscriptionEnableStripLayout, SwipeRefreshLayout swipeRefresh, AppCompatTextView title,
      ConstraintLayout toolbar, AppCompatTextView tvCallCount, AppCompatTextView tvExpiresIn,
      AppCompatTextView tvExpiresInDays, AppCompatTextView tvLabelCall, View viewChatPaywall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callView = callView;
    this.chatsRecyclerView = chatsRecyclerView;
    this.gifPaywallTimer = gifPaywallTimer;
    this.ivCallIcon = ivCallIcon;
    this.ivDatingCoatchImage = ivDatingCoatchImage;
    this.loadingMore = loadingMore;
    this.notificationEnableBannerBackground = notificationEnableBannerBackground;
    this.sLAnimation = sLAnimation;
    this.subscriptionEnableBannerLayout = subscriptionEnableBannerLayout;
    this.subscriptionEnableStripLayout = subscriptionEnableStripLayout;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCallCount = tvCallCount;
    this.tvExpiresIn = tvExpiresIn;
    this.tvExpiresInDays = tvExpiresInDays;
    this.tvLabelCall = tvLabelCall;
    this.viewChatPaywall = viewChatPaywall;
  }

  /**
   * Setters are abstract so the concrete binding can record the value and schedule a rebind; each
   * of the three accepts null.
   */
  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setDcFloatingButton(@Nullable String dcFloatingButton);

  @Nullable
  public String getDcFloatingButton() {
    return mDcFloatingButton;
  }

  public abstract void setMainVM(@Nullable TmMainViewModel mainVM);

  @Nullable
  public TmMainViewModel getMainVM() {
    return mMainVM;
  }

  /**
   * Uses the library's default binding component; this form takes no parent view.
   */
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout attributes on the layout's root element are not applied, so the
    // container the caller adds the view to decides its size.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, null, false, component);
  }
}
