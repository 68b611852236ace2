/*
 * Declares the views and the bindable MysteryProfile and MysteryCta variables for a profile card.
 * Its abstract setters are implemented by ItemModProfileBindingImpl, and its plain getters return
 * the stored values.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.io.model.MysteryCta;
import com.brivonex.android.io.model.MysteryProfile;

public abstract class ItemModProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvExpiryTimer;

  @NonNull
  public final AppCompatTextView tvMatchNow;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * A plain View rather than a text view; the subclass locates it by id but never binds data to
   * it.
   */
  @NonNull
  public final View viewTimer;

  @Bindable
  protected MysteryCta mCta;

  @Bindable
  protected MysteryProfile mProfile;

  /**
   * The subclass supplies the views in this parameter order, which differs from their slot numbers
   * there.
   */
  protected ItemModProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDescription, AppCompatTextView tvExpiryTimer,
      AppCompatTextView tvMatchNow, AppCompatTextView tvUserName, View viewTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvExpiryTimer = tvExpiryTimer;
    this.tvMatchNow = tvMatchNow;
    this.tvUserName = tvUserName;
    this.viewTimer = viewTimer;
  }

  public abstract void setCta(@Nullable MysteryCta cta);

  @Nullable
  public MysteryCta getCta() {
    return mCta;
  }

  public abstract void setProfile(@Nullable MysteryProfile profile);

  @Nullable
  public MysteryProfile getProfile() {
    return mProfile;
  }
}
