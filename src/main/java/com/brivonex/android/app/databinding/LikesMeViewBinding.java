/*
 * Holds typed references to the views of the likes_me_view layout and creates the binding by
 * inflating that layout. The protected constructor receives each view already found and stores it
 * in a final field, so the references stay fixed for the binding's lifetime. Two fields,
 * noLikesView and progressBar, hold bindings of included layouts rather than plain views, and
 * their own views are reached through them. No variables or setters are declared, so the layout is
 * driven only through these view references.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v3.home.views.MissTmLoaderView;

/**
 * Abstract base whose constructor only stores references; finding the views and running bindings
 * is left to the subclass.
 */
public abstract class LikesMeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyLikesYouButton;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView emptyScreenQuote;

  @NonNull
  public final AppCompatTextView expiresAtTt;

  @NonNull
  public final LinearLayout expiryLayout;

  @NonNull
  public final LinearLayout gradientView;

  @NonNull
  public final TextView headingLikesYouView;

  @NonNull
  public final LinearLayoutCompat layLifePlan;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final MissTmLoaderView missTmLoaderView;

  /**
   * Binding of the included empty-state layout, kept so its views and pending bindings can be
   * reached from here.
   */
  @NonNull
  public final NewNoLikesyouViewBinding noLikesView;

  /**
   * Binding of the included large progress bar layout.
   */
  @NonNull
  public final ProgressBarLargeBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subHeadingLikesYouView;

  @NonNull
  public final AppCompatTextView tvLifePlan;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 2, one per included binding.
   */
  protected LikesMeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyLikesYouButton, ImageView clockIcon, FrameLayout content, TextView emptyScreenQuote,
      AppCompatTextView expiresAtTt, LinearLayout expiryLayout, LinearLayout gradientView,
      TextView headingLikesYouView, LinearLayoutCompat layLifePlan, TextView likesCount,
      MissTmLoaderView missTmLoaderView, NewNoLikesyouViewBinding noLikesView,
      ProgressBarLargeBinding progressBar, RecyclerView recyclerView,
      TextView subHeadingLikesYouView, AppCompatTextView tvLifePlan, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLikesYouButton = buyLikesYouButton;
    this.clockIcon = clockIcon;
    this.content = content;
    this.emptyScreenQuote = emptyScreenQuote;
    this.expiresAtTt = expiresAtTt;
    this.expiryLayout = expiryLayout;
    this.gradientView = gradientView;
    this.headingLikesYouView = headingLikesYouView;
    this.layLifePlan = layLifePlan;
    this.likesCount = likesCount;
    this.missTmLoaderView = missTmLoaderView;
    this.noLikesView = noLikesView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subHeadingLikesYouView = subHeadingLikesYouView;
    this.tvLifePlan = tvLifePlan;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static LikesMeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikesMeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself, and no parent layout params are applied.
    return (LikesMeViewBinding)ViewDataBinding.<LikesMeViewBinding>inflateInternal(inflater, R.layout.likes_me_view, null, false, component);
  }
}
