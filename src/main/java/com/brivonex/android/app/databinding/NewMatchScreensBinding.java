/*
 * Exposes the views of the match screen layout as public final fields, so callers reach them
 * without lookups, and supplies the inflate entry points for R.layout.new_match_screens. A
 * concrete binding passes the views to the constructor in one fixed order, which must match the
 * parameter list. Each field is set once there and never reassigned. The three-argument inflate
 * uses the default binding component and defers to the deprecated four-argument form.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonex.android.app.R;

/**
 * Binding for R.layout.new_match_screens, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class NewMatchScreensBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView crossButton;

  @NonNull
  public final AppCompatImageView crossButtonTwo;

  @NonNull
  public final ConstraintLayout instantMatchLayout;

  @NonNull
  public final AppCompatTextView keepBrowsing;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout matchImageLayout;

  @NonNull
  public final ConstraintLayout matchLayout;

  /**
   * Typed as the Lottie animation view, so callers can drive the animation directly through this
   * field.
   */
  @NonNull
  public final LottieAnimationView matchLottieAnimation;

  @NonNull
  public final AppCompatImageView myImage;

  @NonNull
  public final AppCompatImageView myProfileImage;

  @NonNull
  public final AppCompatImageView otherImage;

  @NonNull
  public final AppCompatImageView otherProfileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  /**
   * The only list view in the layout; this class declares no variables, so nothing here fills it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rrMyProfile;

  @NonNull
  public final RelativeLayout rrOtherProfile;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatImageView tickMark;

  @NonNull
  public final AppCompatTextView tvmyProfileName;

  @NonNull
  public final AppCompatTextView tvotherProfileName;

  /**
   * The only editable field in the layout; the binding neither reads nor writes its text.
   */
  @NonNull
  public final AppCompatEditText writeMsg;

  @NonNull
  public final ConstraintLayout writeMsgLayout;

  @NonNull
  public final AppCompatTextView writeYourOwnQues;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it. The view arguments are positional, so two of the same type passed in swapped order
   * would compile and land in the wrong fields.
   */
  protected NewMatchScreensBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView crossButton,
      AppCompatImageView crossButtonTwo,
      ConstraintLayout instantMatchLayout,
      AppCompatTextView keepBrowsing,
      ProgressBar loader,
      ConstraintLayout mainLayout,
      ConstraintLayout matchImageLayout,
      ConstraintLayout matchLayout,
      LottieAnimationView matchLottieAnimation,
      AppCompatImageView myImage,
      AppCompatImageView myProfileImage,
      AppCompatImageView otherImage,
      AppCompatImageView otherProfileImage,
      ConstraintLayout profileLayout,
      RecyclerView recyclerView,
      RelativeLayout rrMyProfile,
      RelativeLayout rrOtherProfile,
      AppCompatImageView sendButton,
      AppCompatImageView tickMark,
      AppCompatTextView tvmyProfileName,
      AppCompatTextView tvotherProfileName,
      AppCompatEditText writeMsg,
      ConstraintLayout writeMsgLayout,
      AppCompatTextView writeYourOwnQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossButton = crossButton;
    this.crossButtonTwo = crossButtonTwo;
    this.instantMatchLayout = instantMatchLayout;
    this.keepBrowsing = keepBrowsing;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.matchImageLayout = matchImageLayout;
    this.matchLayout = matchLayout;
    this.matchLottieAnimation = matchLottieAnimation;
    this.myImage = myImage;
    this.myProfileImage = myProfileImage;
    this.otherImage = otherImage;
    this.otherProfileImage = otherProfileImage;
    this.profileLayout = profileLayout;
    this.recyclerView = recyclerView;
    this.rrMyProfile = rrMyProfile;
    this.rrOtherProfile = rrOtherProfile;
    this.sendButton = sendButton;
    this.tickMark = tickMark;
    this.tvmyProfileName = tvmyProfileName;
    this.tvotherProfileName = tvotherProfileName;
    this.writeMsg = writeMsg;
    this.writeMsgLayout = writeMsgLayout;
    this.writeYourOwnQues = writeYourOwnQues;
  }

  @NonNull
  public static NewMatchScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMatchScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding cast to this type, with the view
    // fields above already filled.
    return ViewDataBinding.<NewMatchScreensBinding>inflateInternal(inflater, R.layout.new_match_screens, root, attachToRoot, component);
  }
}
