/*
 * Declares the astro compatibility screen's view references and its bindable AstroViewModel,
 * leaving setViewModel to a subclass. The static inflate methods build the binding from
 * R.layout.astro_compatibility_fragment through the data binding library. That library picks the
 * concrete class, which fills these public fields through the protected constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel;

public abstract class AstroCompatibilityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final AppCompatImageView astroBlurBgIv;

  @NonNull
  public final AppCompatImageView astroTalkIv;

  /**
   * astroTalkLayout and the other fields typed as plain View expose only View methods; this class
   * does not fix their concrete layout types.
   */
  @NonNull
  public final View astroTalkLayout;

  @NonNull
  public final AppCompatTextView astroTalkTv;

  @NonNull
  public final AppCompatTextView birthTitleTv;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final AppCompatTextView conclusionTv;

  @NonNull
  public final View imageContainerLayout;

  @NonNull
  public final AppCompatImageView ivAstroCompat;

  @NonNull
  public final AppCompatImageView matchImageIv;

  @NonNull
  public final AppCompatTextView outOfTotal;

  @NonNull
  public final AppCompatImageView pobEditIcon;

  @NonNull
  public final AppCompatImageView pobIv;

  @NonNull
  public final View pobLayout;

  @NonNull
  public final AppCompatTextView pobTimerTv;

  @NonNull
  public final AppCompatTextView pobTv;

  @NonNull
  public final AppCompatTextView poweredBy;

  @NonNull
  public final View poweredByLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * No adapter or layout manager is attached here; the code using this binding supplies them
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View scoreLayout;

  @NonNull
  public final AppCompatImageView scoreLockIv;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final AppCompatTextView subScore;

  @NonNull
  public final AppCompatTextView talkToAstroContentTv;

  @NonNull
  public final AppCompatTextView talkToAstroTv;

  @NonNull
  public final AppCompatTextView textTv;

  @NonNull
  public final View tobBottomDivider;

  @NonNull
  public final AppCompatImageView tobIv;

  @NonNull
  public final View tobLayout;

  @NonNull
  public final AppCompatTextView tobTimerTv;

  @NonNull
  public final View tobTopDivider;

  @NonNull
  public final AppCompatTextView tobTv;

  @NonNull
  public final AppCompatImageView userImageIv;

  @NonNull
  public final AppCompatTextView yourCompatibilityTv;

  /**
   * Protected and marked Bindable so a subclass can store it and notify observers. Nothing in this
   * class assigns it, so it holds null until a subclass does.
   */
  @Bindable
  protected AstroViewModel mViewModel;

  protected AstroCompatibilityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView action, AppCompatImageView astroBlurBgIv,
      AppCompatImageView astroTalkIv, View astroTalkLayout, AppCompatTextView astroTalkTv,
      AppCompatTextView birthTitleTv, View bottomLayout, AppCompatTextView conclusionTv,
      View imageContainerLayout, AppCompatImageView ivAstroCompat, AppCompatImageView matchImageIv,
      AppCompatTextView outOfTotal, AppCompatImageView pobEditIcon, AppCompatImageView pobIv,
      View pobLayout, AppCompatTextView pobTimerTv, AppCompatTextView pobTv,
      AppCompatTextView poweredBy, View poweredByLayout, ProgressBar progress,
      RecyclerView recyclerView, View scoreLayout, AppCompatImageView scoreLockIv,
      AppCompatTextView scoreTv, NestedScrollView scrollview, AppCompatTextView subScore,
      AppCompatTextView talkToAstroContentTv, AppCompatTextView talkToAstroTv,
      AppCompatTextView textTv, View tobBottomDivider, AppCompatImageView tobIv, View tobLayout,
      AppCompatTextView tobTimerTv, View tobTopDivider, AppCompatTextView tobTv,
      AppCompatImageView userImageIv, AppCompatTextView yourCompatibilityTv) {
    // _localFieldCount is passed straight to ViewDataBinding; each view is then assigned to its
    // field as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.astroBlurBgIv = astroBlurBgIv;
    this.astroTalkIv = astroTalkIv;
    this.astroTalkLayout = astroTalkLayout;
    this.astroTalkTv = astroTalkTv;
    this.birthTitleTv = birthTitleTv;
    this.bottomLayout = bottomLayout;
    this.conclusionTv = conclusionTv;
    this.imageContainerLayout = imageContainerLayout;
    this.ivAstroCompat = ivAstroCompat;
    this.matchImageIv = matchImageIv;
    this.outOfTotal = outOfTotal;
    this.pobEditIcon = pobEditIcon;
    this.pobIv = pobIv;
    this.pobLayout = pobLayout;
    this.pobTimerTv = pobTimerTv;
    this.pobTv = pobTv;
    this.poweredBy = poweredBy;
    this.poweredByLayout = poweredByLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.scoreLockIv = scoreLockIv;
    this.scoreTv = scoreTv;
    this.scrollview = scrollview;
    this.subScore = subScore;
    this.talkToAstroContentTv = talkToAstroContentTv;
    this.talkToAstroTv = talkToAstroTv;
    this.textTv = textTv;
    this.tobBottomDivider = tobBottomDivider;
    this.tobIv = tobIv;
    this.tobLayout = tobLayout;
    this.tobTimerTv = tobTimerTv;
    this.tobTopDivider = tobTopDivider;
    this.tobTv = tobTv;
    this.userImageIv = userImageIv;
    this.yourCompatibilityTv = yourCompatibilityTv;
  }

  /**
   * A subclass stores the view model; this class only declares the method.
   */
  public abstract void setViewModel(@Nullable AstroViewModel viewModel);

  @Nullable
  public AstroViewModel getViewModel() {
    // Returns mViewModel as stored, or null when nothing has set it.
    return mViewModel;
  }

  @NonNull
  public static AstroCompatibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(), so any
    // default component set on DataBindingUtil applies. attachToRoot follows LayoutInflater: when
    // it is true and root is non-null, the inflated view is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AstroCompatibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument acts as a cast, so the binding created for this layout must be an
    // AstroCompatibilityFragmentBinding.
    return ViewDataBinding.<AstroCompatibilityFragmentBinding>inflateInternal(inflater, R.layout.astro_compatibility_fragment, root, attachToRoot, component);
  }
}
