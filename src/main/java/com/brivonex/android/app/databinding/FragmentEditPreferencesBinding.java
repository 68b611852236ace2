/*
 * Declares the binding type for the edit-preferences screen. It holds final references to the
 * layout's buttons, switches, texts and plain views, and a bindable slot for an
 * EditPreferencesViewModel. A subclass must implement setViewModel, and getViewModel only returns
 * whatever has been stored in mViewModel.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.preferences.EditPreferencesViewModel;

public abstract class FragmentEditPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNearMe;

  @NonNull
  public final AppCompatButton btnSmartLocation;

  @NonNull
  public final AppCompatImageView infoIconIv;

  @NonNull
  public final SwitchCompat profileEditPrefSwitch;

  @NonNull
  public final AppCompatTextView profileVisibilityText;

  @NonNull
  public final SwitchCompat stealthModeEditPrefSwitch;

  @NonNull
  public final AppCompatTextView tvAdvPref;

  @NonNull
  public final AppCompatTextView tvAgePrefNarrow;

  @NonNull
  public final AppCompatTextView tvAgeRange;

  @NonNull
  public final AppCompatTextView tvAgeRangeData;

  @NonNull
  public final AppCompatTextView tvLocationPref;

  @NonNull
  public final SwitchCompat usProfileEditPrefSwitch;

  @NonNull
  public final View viewAgeRange;

  @NonNull
  public final RelativeLayout viewAgeSeekBar;

  @NonNull
  public final View viewLocation;

  @NonNull
  public final View viewNri;

  @NonNull
  public final View viewSave;

  @NonNull
  public final View viewSimilar;

  @NonNull
  public final View viewStealth;

  @NonNull
  public final View viewToolbar;

  @Bindable
  protected EditPreferencesViewModel mViewModel;

  /**
   * Passes the binding component, root and observable-field count up to ViewDataBinding, then
   * assigns each view as given. A caller must pass the views in exactly this parameter order,
   * because several share a type and a swap would still compile.
   */
  protected FragmentEditPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNearMe, AppCompatButton btnSmartLocation, AppCompatImageView infoIconIv,
      SwitchCompat profileEditPrefSwitch, AppCompatTextView profileVisibilityText,
      SwitchCompat stealthModeEditPrefSwitch, AppCompatTextView tvAdvPref,
      AppCompatTextView tvAgePrefNarrow, AppCompatTextView tvAgeRange,
      AppCompatTextView tvAgeRangeData, AppCompatTextView tvLocationPref,
      SwitchCompat usProfileEditPrefSwitch, View viewAgeRange, RelativeLayout viewAgeSeekBar,
      View viewLocation, View viewNri, View viewSave, View viewSimilar, View viewStealth,
      View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNearMe = btnNearMe;
    this.btnSmartLocation = btnSmartLocation;
    this.infoIconIv = infoIconIv;
    this.profileEditPrefSwitch = profileEditPrefSwitch;
    this.profileVisibilityText = profileVisibilityText;
    this.stealthModeEditPrefSwitch = stealthModeEditPrefSwitch;
    this.tvAdvPref = tvAdvPref;
    this.tvAgePrefNarrow = tvAgePrefNarrow;
    this.tvAgeRange = tvAgeRange;
    this.tvAgeRangeData = tvAgeRangeData;
    this.tvLocationPref = tvLocationPref;
    this.usProfileEditPrefSwitch = usProfileEditPrefSwitch;
    this.viewAgeRange = viewAgeRange;
    this.viewAgeSeekBar = viewAgeSeekBar;
    this.viewLocation = viewLocation;
    this.viewNri = viewNri;
    this.viewSave = viewSave;
    this.viewSimilar = viewSimilar;
    this.viewStealth = viewStealth;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Left to the subclass, which decides how the new view model is stored and bound.
   */
  public abstract void setViewModel(@Nullable EditPreferencesViewModel viewModel);

  /**
   * Returns the stored reference unchanged, which is null until setViewModel has stored one.
   */
  @Nullable
  public EditPreferencesViewModel getViewModel() {
    return mViewModel;
  }
}
