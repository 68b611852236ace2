/*
 * Declares the binding for a loader layout, exposing an ArcLoader, its RelativeLayout container
 * and an icon ImageView. It has no bindable variables, only view references set once at
 * construction.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.views.ArcLoader;

public abstract class MissTmArcLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ArcLoader arcLoader;

  @NonNull
  public final RelativeLayout missTmArcLoader;

  @NonNull
  public final ImageView missTmIcon;

  protected MissTmArcLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcLoader arcLoader, RelativeLayout missTmArcLoader, ImageView missTmIcon) {
    // Only stores the views the subclass resolved from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLoader = arcLoader;
    this.missTmArcLoader = missTmArcLoader;
    this.missTmIcon = missTmIcon;
  }
}
