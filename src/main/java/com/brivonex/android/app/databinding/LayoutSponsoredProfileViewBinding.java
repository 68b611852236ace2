/*
 * Abstract binding for the sponsored-profile layout, holding four views: a LinearLayout container,
 * an image view, a TabLayout and a ViewPager. The subclass passes them into the protected
 * constructor after finding them by id. Callers get an instance from either static inflate method,
 * and both go through inflateInternal with this layout's id.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.layout_sponsored_profile_view, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class LayoutSponsoredProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout picsChangeContainer;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in the order the subclass casts its bindings array, slots 1 to 4;
   * _localFieldCount is how many observable fields the base class tracks.
   */
  protected LayoutSponsoredProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout picsChangeContainer,
      AppCompatImageView selectIcon,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picsChangeContainer = picsChangeContainer;
    this.selectIcon = selectIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutSponsoredProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSponsoredProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding attached to the newly inflated view.
    return ViewDataBinding.<LayoutSponsoredProfileViewBinding>inflateInternal(inflater, R.layout.layout_sponsored_profile_view, root, attachToRoot, component);
  }
}
