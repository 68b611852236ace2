/*
 * Declares the public face of the block-user appeal screen: five views and five bindable variables
 * (whether to hide the appeal control, title, call-to-action title, subtitle and a
 * BlockUserViewModel). Each variable has an abstract setter that the subclass implements to store
 * the value and schedule a rebind, and a getter that returns the stored field. Two inflate entry
 * points both reach inflateInternal with the block_user_appeal_fragment layout; the short form
 * supplies the default binding component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.blockuser.viewmodel.BlockUserViewModel;

public abstract class BlockUserAppealFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView blockedUserImage;

  @NonNull
  public final ConstraintLayout blockedUserLayout;

  @NonNull
  public final AppCompatTextView tvAppeal;

  @NonNull
  public final AppCompatTextView tvBlockSubTitle;

  @NonNull
  public final AppCompatTextView tvBlockTitle;

  /**
   * Boxed Boolean, so it can be null. The subclass turns null into false before use.
   */
  @Bindable
  protected Boolean mHideAppealButton;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mCtaTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * The subclass reads this at click time to forward appeal clicks, so it may change between
   * clicks.
   */
  @Bindable
  protected BlockUserViewModel mViewModel;

  /**
   * The subclass passes the views found in the inflated layout, in this parameter order.
   * _localFieldCount is handed to the base class unchanged.
   */
  protected BlockUserAppealFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView blockedUserImage,
      ConstraintLayout blockedUserLayout, AppCompatTextView tvAppeal,
      AppCompatTextView tvBlockSubTitle, AppCompatTextView tvBlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedUserImage = blockedUserImage;
    this.blockedUserLayout = blockedUserLayout;
    this.tvAppeal = tvAppeal;
    this.tvBlockSubTitle = tvBlockSubTitle;
    this.tvBlockTitle = tvBlockTitle;
  }

  /**
   * Implementations store the value and mark it dirty. The view only changes on the next binding
   * pass.
   */
  public abstract void setHideAppealButton(@Nullable Boolean hideAppealButton);

  @Nullable
  public Boolean getHideAppealButton() {
    return mHideAppealButton;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCtaTitle(@Nullable String ctaTitle);

  @Nullable
  public String getCtaTitle() {
    return mCtaTitle;
  }

  public abstract void setViewModel(@Nullable BlockUserViewModel viewModel);

  @Nullable
  public BlockUserViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static BlockUserAppealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockUserAppealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding and returns the typed binding. attachToRoot has
    // the same meaning as in LayoutInflater.
    return ViewDataBinding.<BlockUserAppealFragmentBinding>inflateInternal(inflater, R.layout.block_user_appeal_fragment, root, attachToRoot, component);
  }
}
