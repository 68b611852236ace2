/*
 * Holds direct references to an arc loader layout's three views for the Impl subclass to fill and
 * callers to read: a RelativeLayout root, an ImageView icon and an ArcLoader. No bindable variable
 * is declared.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.views.ArcLoader;

public abstract class ArcloaderWithoutLineBinding extends ViewDataBinding {
  @NonNull
  public final ArcLoader arcLoader;

  @NonNull
  public final RelativeLayout missTmArcLoader;

  @NonNull
  public final ImageView missTmIcon;

  /**
   * Only stores the views handed over; no view lookup happens here.
   */
  protected ArcloaderWithoutLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcLoader arcLoader, RelativeLayout missTmArcLoader, ImageView missTmIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLoader = arcLoader;
    this.missTmArcLoader = missTmArcLoader;
    this.missTmIcon = missTmIcon;
  }
}
