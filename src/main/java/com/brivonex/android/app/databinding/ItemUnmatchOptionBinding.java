/*
 * Declares the view handles and two bindable variables, an UnMatchReason and a ChatViewModel, for
 * the item_unmatch_option row. The setters are left abstract, and the getters return the stored
 * fields. The static inflate methods inflate that layout through ViewDataBinding and return it as
 * this type. The three-argument form passes the default DataBindingComponent to the four-argument
 * one.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.UnMatchReason;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ItemUnmatchOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSpecifyText;

  @NonNull
  public final Group groupRowItem;

  @NonNull
  public final AppCompatImageView ivMatch;

  @NonNull
  public final AppCompatImageView ivRadio;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDifIntention;

  @NonNull
  public final AppCompatTextView tvSpecify;

  /**
   * Holds the value last given to setUnMatchReason and may be null. The row's text, image and
   * radio state are all read from it.
   */
  @Bindable
  protected UnMatchReason mUnMatchReason;

  /**
   * The view model that receives text typed into etSpecifyText. It may be null.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Stores views that the subclass has already found. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ItemUnmatchOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSpecifyText, Group groupRowItem, AppCompatImageView ivMatch,
      AppCompatImageView ivRadio, AppCompatTextView tvCount, AppCompatTextView tvDifIntention,
      AppCompatTextView tvSpecify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSpecifyText = etSpecifyText;
    this.groupRowItem = groupRowItem;
    this.ivMatch = ivMatch;
    this.ivRadio = ivRadio;
    this.tvCount = tvCount;
    this.tvDifIntention = tvDifIntention;
    this.tvSpecify = tvSpecify;
  }

  public abstract void setUnMatchReason(@Nullable UnMatchReason unMatchReason);

  @Nullable
  public UnMatchReason getUnMatchReason() {
    return mUnMatchReason;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUnmatchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, layout params come from root but the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnmatchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to the inflated view.
    return ViewDataBinding.<ItemUnmatchOptionBinding>inflateInternal(inflater, R.layout.item_unmatch_option, root, attachToRoot, component);
  }
}
