/*
 * Holds the views of the subscription-cancel feedback screen and a bindable
 * CancelSubscriptionFeedbackViewModel. The views form a scrollable form with a RadioGroup, a
 * feedback text field, a ProgressBar, a title, a back icon and two buttons. The constructor sets
 * the view fields once from a subclass. The inflate methods build a binding from
 * R.layout.fragment_cancel_subscription_feedback, using the default component unless a component
 * is given.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionFeedbackViewModel;

public abstract class FragmentCancelSubscriptionFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancelPleaseWait;

  @NonNull
  public final AppCompatButton btnCancelSubscription;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getViewModel, which returns null until a subclass stores a view model here.
   */
  @Bindable
  protected CancelSubscriptionFeedbackViewModel mViewModel;

  /**
   * The view arguments follow the alphabetical order of the field names, so a subclass must pass
   * them in that order.
   */
  protected FragmentCancelSubscriptionFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancelPleaseWait,
      AppCompatButton btnCancelSubscription, AppCompatEditText etFeedback,
      AppCompatImageView ivBack, ProgressBar progress, RadioGroup radioGroup, ScrollView scrollView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPleaseWait = btnCancelPleaseWait;
    this.btnCancelSubscription = btnCancelSubscription;
    this.etFeedback = etFeedback;
    this.ivBack = ivBack;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public CancelSubscriptionFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCancelSubscriptionFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelSubscriptionFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the feedback layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCancelSubscriptionFeedbackBinding>inflateInternal(inflater, R.layout.fragment_cancel_subscription_feedback, root, attachToRoot, component);
  }
}
