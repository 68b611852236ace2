/*
 * Declares the typed holder for a loader layout: a root LinearLayout that contains a nested arc
 * loader binding, both kept as final references set once by the constructor.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CompatibilityLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ArcloaderWithoutLineBinding arcLoaderLayout;

  @NonNull
  public final LinearLayout missTmLoader;

  protected CompatibilityLoaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcloaderWithoutLineBinding arcLoaderLayout,
      LinearLayout missTmLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLoaderLayout = arcLoaderLayout;
    this.missTmLoader = missTmLoader;
  }
}
