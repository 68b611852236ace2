/*
 * Declares the single image view of a rate-call popup item and the three bindable values behind
 * it: an ActionIcon, a RecyclerCallback for taps and a position. Only getters are declared here;
 * the concrete class adds the setters, and each getter returns null until its value is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.genericpopup.model.ActionIcon;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;

public abstract class ItemPopUpRateCallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAction;

  @Bindable
  protected ActionIcon mModel;

  @Bindable
  protected RecyclerCallback mCallback;

  @Bindable
  protected Integer mPosition;

  protected ItemPopUpRateCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
  }

  public Integer getPosition() {
    return mPosition;
  }

  public RecyclerCallback getCallback() {
    return mCallback;
  }

  public ActionIcon getModel() {
    return mModel;
  }
}
