/*
 * Abstract binding for the trust-score layout, holding fifteen views: a FrameLayout, seven image
 * views, six LinearLayouts and a text view. The subclass finds them by id and passes them into the
 * protected constructor in alphabetical field order, and the constructor assigns each one to a
 * public final field. Callers obtain an instance through either inflate overload, both ending in
 * inflateInternal with this layout's id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.layout_trust_score, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class LayoutTrustScoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTrustScore;

  @NonNull
  public final AppCompatImageView imgFb;

  @NonNull
  public final AppCompatImageView imgIdCard;

  @NonNull
  public final AppCompatImageView imgLinkedin;

  @NonNull
  public final AppCompatImageView imgMobile;

  @NonNull
  public final AppCompatImageView imgSelfie;

  @NonNull
  public final AppCompatImageView imgTrustIcon;

  @NonNull
  public final AppCompatImageView ivCredIcon;

  @NonNull
  public final LinearLayout llFb;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llLinkedin;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llSelfie;

  @NonNull
  public final LinearLayout trustScoreLayout;

  @NonNull
  public final AppCompatTextView tvTrustScore;

  /**
   * Parameter order must match the Impl's casts of bindings[1] to bindings[15]; adjacent
   * parameters of the same type, such as imgFb and imgIdCard, would be swapped silently if
   * reordered.
   */
  protected LayoutTrustScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTrustScore,
      AppCompatImageView imgFb,
      AppCompatImageView imgIdCard,
      AppCompatImageView imgLinkedin,
      AppCompatImageView imgMobile,
      AppCompatImageView imgSelfie,
      AppCompatImageView imgTrustIcon,
      AppCompatImageView ivCredIcon,
      LinearLayout llFb,
      LinearLayout llIdCard,
      LinearLayout llLinkedin,
      LinearLayout llMobile,
      LinearLayout llSelfie,
      LinearLayout trustScoreLayout,
      AppCompatTextView tvTrustScore) {
    // The base constructor runs first, and the view fields are only assigned after it returns, so
    // they are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTrustScore = flTrustScore;
    this.imgFb = imgFb;
    this.imgIdCard = imgIdCard;
    this.imgLinkedin = imgLinkedin;
    this.imgMobile = imgMobile;
    this.imgSelfie = imgSelfie;
    this.imgTrustIcon = imgTrustIcon;
    this.ivCredIcon = ivCredIcon;
    this.llFb = llFb;
    this.llIdCard = llIdCard;
    this.llLinkedin = llLinkedin;
    this.llMobile = llMobile;
    this.llSelfie = llSelfie;
    this.trustScoreLayout = trustScoreLayout;
    this.tvTrustScore = tvTrustScore;
  }

  @NonNull
  public static LayoutTrustScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrustScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutTrustScoreBinding>inflateInternal(inflater, R.layout.layout_trust_score, root, attachToRoot, component);
  }
}
