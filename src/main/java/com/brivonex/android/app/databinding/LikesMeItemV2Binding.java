/*
 * Abstract binding for the likes-me list item, exposing seven views and two bindable variables: a
 * boxed Boolean flag and a LikesMeUser profile. The subclass supplies the views to the protected
 * constructor and implements both setters, and the getters here return whatever those setters last
 * stored. Both inflate overloads reach inflateInternal with this layout's id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.likesyou.api.LikesMeUser;

/**
 * Binding for R.layout.likes_me_item_v2: the named views of its Impl, in the order its constructor
 * passes them, and the variables its setters take.
 */
public abstract class LikesMeItemV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemNameAge;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView likemeLockImage;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvNameAndAge;

  /**
   * A boxed Boolean, so null stays distinct from false; it is null until a setter stores a value.
   */
  @Bindable
  protected Boolean mIsValidForLikesYou;

  @Bindable
  protected LikesMeUser mUserProfile;

  /**
   * Views arrive in alphabetical field order, itemNameAge first and tvNameAndAge last.
   */
  protected LikesMeItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemNameAge,
      AppCompatImageView ivProfileImage,
      AppCompatImageView likemeLockImage,
      AppCompatTextView textView,
      AppCompatTextView tvCity,
      AppCompatTextView tvLabel,
      AppCompatTextView tvNameAndAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNameAge = itemNameAge;
    this.ivProfileImage = ivProfileImage;
    this.likemeLockImage = likemeLockImage;
    this.textView = textView;
    this.tvCity = tvCity;
    this.tvLabel = tvLabel;
    this.tvNameAndAge = tvNameAndAge;
  }

  public abstract void setIsValidForLikesYou(@Nullable Boolean isValidForLikesYou);

  /**
   * Returns the stored field as is, or null before any value has been set.
   */
  @Nullable
  public Boolean getIsValidForLikesYou() {
    return mIsValidForLikesYou;
  }

  public abstract void setUserProfile(@Nullable LikesMeUser userProfile);

  /**
   * Same as the flag getter: the last stored profile, or null.
   */
  @Nullable
  public LikesMeUser getUserProfile() {
    return mUserProfile;
  }

  @NonNull
  public static LikesMeItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikesMeItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.likes_me_item_v2, using root for layout parameters and
    // attaching only when attachToRoot is true.
    return ViewDataBinding.<LikesMeItemV2Binding>inflateInternal(inflater, R.layout.likes_me_item_v2, root, attachToRoot, component);
  }
}
