/*
 * Declares the binding type for R.layout.row_redeem_validation. It exposes five named views as
 * final fields and four variables: model, position, callback and isProcessing. Its Impl passes the
 * views to the constructor, which stores each one once. Each variable has an abstract setter
 * paired with a getter that returns the last stored value. Instances come from the static inflate
 * methods, which use the default DataBindingComponent unless one is given.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;
import com.brivonex.android.v4.referral.model.ReferralEligibility;

/**
 * Binding for R.layout.row_redeem_validation: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class RowRedeemValidationBinding extends ViewDataBinding {
  /**
   * Views are final and set once in the constructor, in the same order as its parameters; swapping
   * two arguments of the same type would silently exchange icEndIcon and icStartIcon.
   */
  @NonNull
  public final AppCompatImageView icEndIcon;

  @NonNull
  public final AppCompatImageView icStartIcon;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvValidationLabel;

  @Bindable
  protected ReferralEligibility mModel;

  /**
   * Boxed Integer, so it can be null before setPosition runs.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stored reference to a RecyclerCallback; this class only holds it and returns it from
   * getCallback.
   */
  @Bindable
  protected RecyclerCallback mCallback;

  /**
   * Boxed Boolean; null is possible until setIsProcessing is called.
   */
  @Bindable
  protected Boolean mIsProcessing;

  /**
   * The view arguments must arrive in this order because each one is assigned to the field of the
   * same name below.
   */
  protected RowRedeemValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icEndIcon,
      AppCompatImageView icStartIcon,
      ConstraintLayout parent,
      ProgressBar progressBar,
      AppCompatTextView tvValidationLabel) {
    // The superclass receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icEndIcon = icEndIcon;
    this.icStartIcon = icStartIcon;
    this.parent = parent;
    this.progressBar = progressBar;
    this.tvValidationLabel = tvValidationLabel;
  }

  /**
   * Abstract; the subclass decides how a new model marks bindings dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable ReferralEligibility model);

  @Nullable
  public ReferralEligibility getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCallback(@Nullable RecyclerCallback callback);

  @Nullable
  public RecyclerCallback getCallback() {
    return mCallback;
  }

  public abstract void setIsProcessing(@Nullable Boolean isProcessing);

  @Nullable
  public Boolean getIsProcessing() {
    return mIsProcessing;
  }

  /**
   * The row is added to root only when attachToRoot is true; root otherwise only supplies layout
   * params.
   */
  @NonNull
  public static RowRedeemValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRedeemValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_redeem_validation through inflateInternal and returns the typed
    // binding.
    return ViewDataBinding.<RowRedeemValidationBinding>inflateInternal(inflater, R.layout.row_redeem_validation, root, attachToRoot, component);
  }
}
