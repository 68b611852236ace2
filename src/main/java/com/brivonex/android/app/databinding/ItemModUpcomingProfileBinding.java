/*
 * Exposes the five views of the upcoming-profile item layout as public final fields and holds two
 * bindable values, a MysteryProfile and a MysteryCta. The concrete subclass supplies the setters
 * and builds the view references, while callers read the values back through the getters, which
 * return whatever was last stored, or null until something is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.io.model.MysteryCta;
import com.brivonex.android.io.model.MysteryProfile;

public abstract class ItemModUpcomingProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAnimaationView;

  @NonNull
  public final AppCompatImageView ivNoProfile;

  @NonNull
  public final ConstraintLayout layNextMatch;

  @NonNull
  public final AppCompatTextView tvNextMatch;

  @NonNull
  public final AppCompatTextView tvNextMatchTimer;

  @Bindable
  protected MysteryProfile mProfile;

  @Bindable
  protected MysteryCta mCta;

  /**
   * Takes views already found and cast by the subclass from the inflated layout; the base
   * constructor receives the root and the count of observed fields before the view fields are
   * assigned.
   */
  protected ItemModUpcomingProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAnimaationView, AppCompatImageView ivNoProfile,
      ConstraintLayout layNextMatch, AppCompatTextView tvNextMatch,
      AppCompatTextView tvNextMatchTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnimaationView = ivAnimaationView;
    this.ivNoProfile = ivNoProfile;
    this.layNextMatch = layNextMatch;
    this.tvNextMatch = tvNextMatch;
    this.tvNextMatchTimer = tvNextMatchTimer;
  }

  public abstract void setProfile(@Nullable MysteryProfile profile);

  @Nullable
  public MysteryProfile getProfile() {
    return mProfile;
  }

  public abstract void setCta(@Nullable MysteryCta cta);

  @Nullable
  public MysteryCta getCta() {
    return mCta;
  }
}
