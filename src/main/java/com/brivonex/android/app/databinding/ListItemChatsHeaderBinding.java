/*
 * Declares the typed binding for the chats list header: a header container, a title text view and
 * five nested bindings for included sections (dating coach, match queue, an
 * ItemMysteryMatchNoneBinding section, search and spark items). It also holds five bindable
 * variables, a dating coach banner, a show-match-queue flag and three view models, with getters
 * and abstract setters that a subclass implements. inflate loads R.layout.list_item_chats_header
 * through ViewDataBinding.inflateInternal, using the default component when none is given.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.chat.data.model.DatingCoachBanner;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel;

public abstract class ListItemChatsHeaderBinding extends ViewDataBinding {
  /**
   * Each nested binding field belongs to an included layout, so that section's own views and
   * variables are reached through it rather than through this class.
   */
  @NonNull
  public final ChatHeaderDatingCoachBinding datingCoachHeader;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ItemChatItemMatchQueueBinding matchQueueHeader;

  @NonNull
  public final AppCompatTextView messageTitle;

  @NonNull
  public final ItemMysteryMatchNoneBinding modHeader;

  @NonNull
  public final ItemChatSearchBinding searchHeader;

  @NonNull
  public final ItemChatSparkItemsBinding sparkItemHeader;

  @Bindable
  protected DatingCoachBanner mBannerItem;

  /**
   * A boxed Boolean, so it can be null until a value is set.
   */
  @Bindable
  protected Boolean mShowMatchQueue;

  @Bindable
  protected ChatsViewModel mViewmodel;

  @Bindable
  protected ChatSharedViewModel mSharedViewModel;

  @Bindable
  protected TmMainViewModel mTmViewModel;

  /**
   * Only stores the container, the title and the nested bindings passed in by the subclass; the
   * field count goes to the base unchanged.
   */
  protected ListItemChatsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatHeaderDatingCoachBinding datingCoachHeader, ConstraintLayout headerContainer,
      ItemChatItemMatchQueueBinding matchQueueHeader, AppCompatTextView messageTitle,
      ItemMysteryMatchNoneBinding modHeader, ItemChatSearchBinding searchHeader,
      ItemChatSparkItemsBinding sparkItemHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datingCoachHeader = datingCoachHeader;
    this.headerContainer = headerContainer;
    this.matchQueueHeader = matchQueueHeader;
    this.messageTitle = messageTitle;
    this.modHeader = modHeader;
    this.searchHeader = searchHeader;
    this.sparkItemHeader = sparkItemHeader;
  }

  /**
   * Each abstract setter is implemented by the subclass; the getters return the protected fields,
   * which stay null until set.
   */
  public abstract void setBannerItem(@Nullable DatingCoachBanner bannerItem);

  @Nullable
  public DatingCoachBanner getBannerItem() {
    return mBannerItem;
  }

  public abstract void setShowMatchQueue(@Nullable Boolean showMatchQueue);

  @Nullable
  public Boolean getShowMatchQueue() {
    return mShowMatchQueue;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setSharedViewModel(@Nullable ChatSharedViewModel sharedViewModel);

  @Nullable
  public ChatSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setTmViewModel(@Nullable TmMainViewModel tmViewModel);

  @Nullable
  public TmMainViewModel getTmViewModel() {
    return mTmViewModel;
  }

  @NonNull
  public static ListItemChatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated header is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<ListItemChatsHeaderBinding>inflateInternal(inflater, R.layout.list_item_chats_header, root, attachToRoot, component);
  }
}
