/*
 * Exposes the fragment_video layout as a typed binding with one view, the included content_video
 * binding, and two bindable inputs: a chat flag string and a TMCafeVideoCallViewModel. The
 * subclass implements both setters and forwards the values into videoContent. The getters return
 * the stored fields, which stay null until they are set.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel;

/**
 * Binding for R.layout.fragment_video, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final ContentVideoBinding videoContent;

  @Bindable
  protected String mIsAvCallChat;

  @Bindable
  protected TMCafeVideoCallViewModel mViewModel;

  /**
   * Takes the included binding already built by the subclass. The subclass passes 1 as
   * _localFieldCount so the base class can observe videoContent.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentVideoBinding videoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContent = videoContent;
  }

  public abstract void setIsAvCallChat(@Nullable String isAvCallChat);

  @Nullable
  public String getIsAvCallChat() {
    return mIsAvCallChat;
  }

  public abstract void setViewModel(@Nullable TMCafeVideoCallViewModel viewModel);

  @Nullable
  public TMCafeVideoCallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }
}
