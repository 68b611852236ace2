/*
 * Declares the binding for the speed-date popup layout, holding public references to its close and
 * profile images, its description list, its action texts and a SpeedDateViewModel variable. A
 * subclass supplies setViewModel and whatever rebinding it triggers. getViewModel only returns the
 * value last stored in mViewModel.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.other.recyclerviewbase.NonScrollableRecyclerView;
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.SpeedDateViewModel;

public abstract class FragmentSpeedDatePopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final NonScrollableRecyclerView rvSpeedDateDescription;

  @NonNull
  public final AppCompatTextView tvExitToLobby;

  @NonNull
  public final AppCompatTextView tvPrimaryBtn;

  @NonNull
  public final AppCompatTextView tvSpeedDateTitle;

  protected SpeedDateViewModel mViewModel;

  protected FragmentSpeedDatePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivProfilePic,
      NonScrollableRecyclerView rvSpeedDateDescription, AppCompatTextView tvExitToLobby,
      AppCompatTextView tvPrimaryBtn, AppCompatTextView tvSpeedDateTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks. Each view reference
    // is final and assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivProfilePic = ivProfilePic;
    this.rvSpeedDateDescription = rvSpeedDateDescription;
    this.tvExitToLobby = tvExitToLobby;
    this.tvPrimaryBtn = tvPrimaryBtn;
    this.tvSpeedDateTitle = tvSpeedDateTitle;
  }

  /**
   * A subclass must store the value in mViewModel, since getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable SpeedDateViewModel viewModel);

  @Nullable
  public SpeedDateViewModel getViewModel() {
    return mViewModel;
  }
}
