/*
 * Abstract binding for a layout with no variables or exposed views; it only passes the root to
 * ViewDataBinding.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCafeCallNotificationBinding extends ViewDataBinding {
  protected FragmentCafeCallNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
