/*
 * Declares the typed views and the view-model variable of the instant match dialog layout: a
 * button, description text, brand image, close icon, parent view and two text views. A subclass
 * maps the views and passes them to the constructor, and it also implements setViewModel, which
 * fills mViewModel. The static inflate methods build the binding from
 * R.layout.fragment_instant_match_dialog, and the three-argument form delegates to the
 * four-argument one with the default binding component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.instantmatch.main.viewmodel.InstantMatchViewModel;

@SuppressWarnings("WeakerAccess")
public abstract class FragmentInstantMatchDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatImageView ivBrandImage;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final View parentView;

  @NonNull
  public final AppCompatTextView tvKeepBrowsing;

  @NonNull
  public final AppCompatTextView tvYouGotAMatch;

  @Bindable
  protected InstantMatchViewModel mViewModel;

  protected FragmentInstantMatchDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, AppCompatTextView descText,
      AppCompatImageView ivBrandImage, AppCompatImageView ivCross, View parentView,
      AppCompatTextView tvKeepBrowsing, AppCompatTextView tvYouGotAMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.descText = descText;
    this.ivBrandImage = ivBrandImage;
    this.ivCross = ivCross;
    this.parentView = parentView;
    this.tvKeepBrowsing = tvKeepBrowsing;
    this.tvYouGotAMatch = tvYouGotAMatch;
  }

  /**
   * Implementations store the model and request a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable InstantMatchViewModel viewModel);

  @Nullable
  public InstantMatchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInstantMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentInstantMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root as attachToRoot directs and returns the binding typed to this
    // class.
    return ViewDataBinding.<FragmentInstantMatchDialogBinding>inflateInternal(inflater, R.layout.fragment_instant_match_dialog, root, attachToRoot, component);
  }
}
