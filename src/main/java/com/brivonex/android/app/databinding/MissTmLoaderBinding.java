/*
 * Declares the view handles for a loader layout: the included arc-loader binding, the root
 * LinearLayout and a status text view. Each is assigned once in the constructor and exposed as a
 * final public field, so callers reach these views without lookups.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MissTmLoaderBinding extends ViewDataBinding {
  @NonNull
  public final MissTmArcLoaderBinding arcLoader;

  @NonNull
  public final LinearLayout missTmLoader;

  @NonNull
  public final TextView seekingMatchesTv;

  /**
   * Receives views already resolved by the implementing class and stores them before any binding
   * pass can read them.
   */
  protected MissTmLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MissTmArcLoaderBinding arcLoader, LinearLayout missTmLoader, TextView seekingMatchesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLoader = arcLoader;
    this.missTmLoader = missTmLoader;
    this.seekingMatchesTv = seekingMatchesTv;
  }
}
