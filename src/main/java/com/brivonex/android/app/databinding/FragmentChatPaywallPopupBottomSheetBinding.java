/*
 * Declares the typed view holder for the paywall pop-up bottom sheet layout. Thirteen views are
 * handed in once through the constructor and exposed as final fields. The single bindable
 * variable, a ChatPaywallPopupViewModel, sits in a protected field that only a subclass can
 * assign, through the abstract setViewModel. Callers get an instance from one of the static
 * inflate methods, which inflate this layout resource and return the binding built for it, and
 * then hand it a view model.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.viewmodel.ChatPaywallPopupViewModel;

public abstract class FragmentChatPaywallPopupBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final View circularView;

  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final AppCompatImageView iconDisc;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvDash;

  @NonNull
  public final AppCompatTextView tvDontWant;

  @NonNull
  public final AppCompatTextView tvEndsIn;

  @NonNull
  public final AppCompatTextView tvEndsInTimer;

  @NonNull
  public final AppCompatTextView tvSubTitleFirst;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHintBottom;

  @NonNull
  public final LinearLayout viewHintTop;

  /**
   * Holds the last model given to the subclass setter; getViewModel returns it as stored, and it
   * stays null until a setter call.
   */
  @Bindable
  protected ChatPaywallPopupViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch. The
   * view arguments are stored exactly as given, so a subclass must pass them in this parameter
   * order or fields end up pointing at the wrong views.
   */
  protected FragmentChatPaywallPopupBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2, View circularView,
      FrameLayout constraintLayout, AppCompatImageView iconDisc, AppCompatTextView tvBuyNow,
      AppCompatTextView tvDash, AppCompatTextView tvDontWant, AppCompatTextView tvEndsIn,
      AppCompatTextView tvEndsInTimer, AppCompatTextView tvSubTitleFirst,
      AppCompatTextView tvTitle, View viewHintBottom, LinearLayout viewHintTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.circularView = circularView;
    this.constraintLayout = constraintLayout;
    this.iconDisc = iconDisc;
    this.tvBuyNow = tvBuyNow;
    this.tvDash = tvDash;
    this.tvDontWant = tvDontWant;
    this.tvEndsIn = tvEndsIn;
    this.tvEndsInTimer = tvEndsInTimer;
    this.tvSubTitleFirst = tvSubTitleFirst;
    this.tvTitle = tvTitle;
    this.viewHintBottom = viewHintBottom;
    this.viewHintTop = viewHintTop;
  }

  /**
   * Abstract so the concrete binding can both store the model and mark its views for rebinding;
   * null is accepted and clears the model.
   */
  public abstract void setViewModel(@Nullable ChatPaywallPopupViewModel viewModel);

  @Nullable
  public ChatPaywallPopupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses whatever binding component is registered as the library default, so most callers never
   * pass one.
   */
  @NonNull
  public static FragmentChatPaywallPopupBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; root supplies the parent whose layout
   * parameters apply, and with attachToRoot true the inflated view is added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentChatPaywallPopupBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation is tied to this one layout resource, so the returned binding always matches the
    // fields declared above.
    return ViewDataBinding.<FragmentChatPaywallPopupBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_chat_paywall_popup_bottom_sheet, root, attachToRoot, component);
  }
}
