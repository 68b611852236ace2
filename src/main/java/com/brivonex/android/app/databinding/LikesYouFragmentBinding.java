/*
 * Declares the typed view references and bindable variables for the likes-you screen layout, so
 * callers reach each view as a final field instead of looking it up. The constructor receives
 * every view already resolved and only stores it; the subclass LikesYouFragmentBindingImpl
 * supplies the views from its mapped view array and adds the setters that mark state dirty. The
 * four protected variables are read by that subclass when it applies bindings. The getters here
 * return whatever was last stored, which may be null.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.v3.home.views.MissTmLoaderView;
import com.brivonex.android.v4.likesyou.home.LikesYouViewModel;

public abstract class LikesYouFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allListFilterFragment;

  @NonNull
  public final TextView buyLikesYouButton;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView expiresAtTt;

  @NonNull
  public final LinearLayout expiryLayout;

  @NonNull
  public final LinearLayout gradientView;

  @NonNull
  public final MissTmLoaderView missTmLoaderView;

  /**
   * This field and progressBar hold bindings of included layouts rather than plain views, and the
   * subclass invalidates and runs their bindings together with its own.
   */
  @NonNull
  public final NewNoLikesyouViewv2Binding noLikesView;

  @NonNull
  public final ProgressBarLargeBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvFilter;

  /**
   * Boxed so the variable can stay unset; the subclass turns null into false through safeUnbox
   * before using it for visibility.
   */
  @Bindable
  protected Boolean mShowLikeRecyclerView;

  @Bindable
  protected LikesYouViewModel mLikesYouViewModel;

  @Bindable
  protected Boolean mShowBuyButton;

  @Bindable
  protected Boolean mShowMissTMLoading;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it;
   * onFieldChange in the subclass indexes that table.
   */
  protected LikesYouFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allListFilterFragment, TextView buyLikesYouButton, ImageView clockIcon,
      FrameLayout content, TextView expiresAtTt, LinearLayout expiryLayout,
      LinearLayout gradientView, MissTmLoaderView missTmLoaderView,
      NewNoLikesyouViewv2Binding noLikesView, ProgressBarLargeBinding progressBar,
      RecyclerView recyclerView, AppCompatTextView title, AppCompatTextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allListFilterFragment = allListFilterFragment;
    this.buyLikesYouButton = buyLikesYouButton;
    this.clockIcon = clockIcon;
    this.content = content;
    this.expiresAtTt = expiresAtTt;
    this.expiryLayout = expiryLayout;
    this.gradientView = gradientView;
    this.missTmLoaderView = missTmLoaderView;
    this.noLikesView = noLikesView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvFilter = tvFilter;
  }

  public Boolean getShowMissTMLoading() {
    return mShowMissTMLoading;
  }

  public Boolean getShowBuyButton() {
    return mShowBuyButton;
  }

  public LikesYouViewModel getLikesYouViewModel() {
    return mLikesYouViewModel;
  }

  public Boolean getShowLikeRecyclerView() {
    return mShowLikeRecyclerView;
  }
}
