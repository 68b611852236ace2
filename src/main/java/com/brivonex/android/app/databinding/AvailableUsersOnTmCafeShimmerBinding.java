/*
 * Declares the binding type for the available-users shimmer layout; it exposes no views or
 * variables.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvailableUsersOnTmCafeShimmerBinding extends ViewDataBinding {
  protected AvailableUsersOnTmCafeShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
