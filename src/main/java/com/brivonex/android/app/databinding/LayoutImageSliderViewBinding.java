/*
 * Gives typed access to eight views of the image slider layout: a CardView, a FrameLayout, a
 * ViewPager with a TabLayout, two ImageViews and two RelativeLayouts. It declares no bindable
 * variables, so the type only carries view references.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class LayoutImageSliderViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout picsChangeContainer;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView vaccinatedIcon;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters come in field-name order, not slot order. The subclass casts each slot to the
   * matching position.
   */
  protected LayoutImageSliderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout, RelativeLayout picsChangeContainer,
      ImageView selectIcon, RelativeLayout selectLayout, TabLayout tabLayout,
      ImageView vaccinatedIcon, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.picsChangeContainer = picsChangeContainer;
    this.selectIcon = selectIcon;
    this.selectLayout = selectLayout;
    this.tabLayout = tabLayout;
    this.vaccinatedIcon = vaccinatedIcon;
    this.viewPager = viewPager;
  }
}
