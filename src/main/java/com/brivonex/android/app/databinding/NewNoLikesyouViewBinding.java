/*
 * Exposes the nine named views of the no-likes layout as public final fields and gives the inflate
 * entry points for R.layout.new_no_likesyou_view. The views reach the fields only through the
 * constructor, whose positional parameters a concrete binding fills in a fixed order. The short
 * inflate form supplies the default binding component to the long one.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.new_no_likesyou_view, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class NewNoLikesyouViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clockIcon;

  @NonNull
  public final AppCompatTextView expiresAtTtNoLikes;

  @NonNull
  public final LinearLayout expiryLayoutNoLikes;

  @NonNull
  public final LinearLayout layLifePlan;

  @NonNull
  public final AppCompatTextView noLikesButton;

  @NonNull
  public final AppCompatTextView noLikesHeading;

  @NonNull
  public final AppCompatImageView noLikesImage;

  @NonNull
  public final LinearLayout noLikesLayout;

  @NonNull
  public final AppCompatTextView noLikesText;

  /**
   * Three parameters share LinearLayout and four share AppCompatTextView, so passing them out of
   * order still compiles but puts views in the wrong fields.
   */
  protected NewNoLikesyouViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clockIcon,
      AppCompatTextView expiresAtTtNoLikes,
      LinearLayout expiryLayoutNoLikes,
      LinearLayout layLifePlan,
      AppCompatTextView noLikesButton,
      AppCompatTextView noLikesHeading,
      AppCompatImageView noLikesImage,
      LinearLayout noLikesLayout,
      AppCompatTextView noLikesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockIcon = clockIcon;
    this.expiresAtTtNoLikes = expiresAtTtNoLikes;
    this.expiryLayoutNoLikes = expiryLayoutNoLikes;
    this.layLifePlan = layLifePlan;
    this.noLikesButton = noLikesButton;
    this.noLikesHeading = noLikesHeading;
    this.noLikesImage = noLikesImage;
    this.noLikesLayout = noLikesLayout;
    this.noLikesText = noLikesText;
  }

  @NonNull
  public static NewNoLikesyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewNoLikesyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated binding cast to this class; attachToRoot decides whether the new view
    // is added to root or root only supplies layout parameters.
    return ViewDataBinding.<NewNoLikesyouViewBinding>inflateInternal(inflater, R.layout.new_no_likesyou_view, root, attachToRoot, component);
  }
}
