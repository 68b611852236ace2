/*
 * Base binding for one ice-breaker item. It exposes the tvIceBreaker text view and two bindable
 * values, the IceBreaker shown and the ChatViewModel. Getters return the stored fields, while the
 * setters are left abstract. The static inflate methods build the binding from
 * R.layout.item_ice_breaker, and the three-argument one uses DataBindingUtil's default component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ItemIceBreakerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvIceBreaker;

  @Bindable
  protected IceBreaker mIcebreaker;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * tvIceBreaker arrives already resolved from the layout and stays fixed for the binding's
   * lifetime.
   */
  protected ItemIceBreakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvIceBreaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIceBreaker = tvIceBreaker;
  }

  public abstract void setIcebreaker(@Nullable IceBreaker icebreaker);

  @Nullable
  public IceBreaker getIcebreaker() {
    return mIcebreaker;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Callers without a custom binding component should use this overload, which delegates to the
   * four-argument form.
   */
  @NonNull
  public static ItemIceBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed straight to inflateInternal. attachToParent decides whether the
   * inflated root is added to parent.
   */
  @NonNull
  @Deprecated
  public static ItemIceBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemIceBreakerBinding>inflateInternal(inflater, R.layout.item_ice_breaker, parent, attachToParent, component);
  }
}
