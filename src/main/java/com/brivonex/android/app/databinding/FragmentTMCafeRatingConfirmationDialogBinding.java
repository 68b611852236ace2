/*
 * Abstract binding for the rating-confirmation dialog that gives callers three text views (no,
 * report, yes) and three String variables for two profile pictures and a subtitle. Subclass
 * constructors hand the mapped views up here, and each getter returns the last value its setter
 * stored, or null if none was set.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.fragment_t_m_cafe_rating_confirmation_dialog, rebuilt from the callers of
 * this class: the views they reach by field and the variables they set.
 */
public abstract class FragmentTMCafeRatingConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Set by the subclass setter and read back through getMyProfilePic.
   */
  @Bindable
  protected String mMyProfilePic;

  @Bindable
  protected String mOtherUserPic;

  @Bindable
  protected String mSubtitle;

  protected FragmentTMCafeRatingConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvNo,
      AppCompatTextView tvReport,
      AppCompatTextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvReport = tvReport;
    this.tvYes = tvYes;
  }

  /**
   * The concrete binding implements this, and that implementation decides whether a new value also
   * schedules a rebind.
   */
  public abstract void setMyProfilePic(@Nullable String myProfilePic);

  @Nullable
  public String getMyProfilePic() {
    return mMyProfilePic;
  }

  public abstract void setOtherUserPic(@Nullable String otherUserPic);

  @Nullable
  public String getOtherUserPic() {
    return mOtherUserPic;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static FragmentTMCafeRatingConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers supply only the inflater, the parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTMCafeRatingConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout with the given parent and attach flag and returns its binding
    // typed to this class.
    return ViewDataBinding.<FragmentTMCafeRatingConfirmationDialogBinding>inflateInternal(inflater, R.layout.fragment_t_m_cafe_rating_confirmation_dialog, root, attachToRoot, component);
  }

  public static FragmentTMCafeRatingConfirmationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTMCafeRatingConfirmationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentTMCafeRatingConfirmationDialogBinding)bind(component, view, R.layout.fragment_t_m_cafe_rating_confirmation_dialog);
  }
}
