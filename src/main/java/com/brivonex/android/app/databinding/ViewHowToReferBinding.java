/*
 * Holds references to the heading, the steps container and the terms text of a referral
 * explanation layout, plus a bindable HowToRefer model. A subclass fills the three final view
 * fields through the constructor and implements setModel. getModel returns whatever mModel holds,
 * which is null until a model is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.referral.model.HowToRefer;

public abstract class ViewHowToReferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelHowWorks;

  @NonNull
  public final LinearLayoutCompat laySteps;

  @NonNull
  public final AppCompatTextView tvTermsConditions;

  @Bindable
  protected HowToRefer mModel;

  /**
   * _localFieldCount tells the base binding how many observable slots the subclass registers. The
   * three views are stored as given.
   */
  protected ViewHowToReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelHowWorks, LinearLayoutCompat laySteps,
      AppCompatTextView tvTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelHowWorks = labelHowWorks;
    this.laySteps = laySteps;
    this.tvTermsConditions = tvTermsConditions;
  }

  public abstract void setModel(@Nullable HowToRefer model);

  @Nullable
  public HowToRefer getModel() {
    return mModel;
  }
}
