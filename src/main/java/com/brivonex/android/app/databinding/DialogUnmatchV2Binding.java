/*
 * Declares the view references and the view-model slot for the unmatch dialog layout, and inflates
 * that layout into a binding. The concrete subclass supplies setViewModel, which stores into
 * mViewModel and schedules a rebind; getViewModel reads that value back.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class DialogUnmatchV2Binding extends ViewDataBinding {
  public final AppCompatImageView bottomSheetGrapple;

  public final AppCompatButton btnSubmit;

  public final CardView card;

  public final AppCompatImageView ivClose;

  public final RecyclerView rvUnMatch;

  public final AppCompatTextView tvUnMatch;

  public final AppCompatTextView tvWhy;

  /**
   * Stays null until the subclass's setViewModel assigns it.
   */
  protected ChatViewModel mViewModel;

  protected DialogUnmatchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomSheetGrapple, AppCompatButton btnSubmit, CardView card,
      AppCompatImageView ivClose, RecyclerView rvUnMatch, AppCompatTextView tvUnMatch,
      AppCompatTextView tvWhy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.btnSubmit = btnSubmit;
    this.card = card;
    this.ivClose = ivClose;
    this.rvUnMatch = rvUnMatch;
    this.tvUnMatch = tvUnMatch;
    this.tvWhy = tvWhy;
  }

  public abstract void setViewModel(ChatViewModel viewModel);

  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogUnmatchV2Binding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself. It uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnmatchV2Binding inflate(LayoutInflater inflater,
      Object component) {
    // The cast relies on R.layout.dialog_unmatch_v2 being bound to this class; any other binding
    // type would throw ClassCastException.
    return (DialogUnmatchV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unmatch_v2, null, false, component);
  }
}
