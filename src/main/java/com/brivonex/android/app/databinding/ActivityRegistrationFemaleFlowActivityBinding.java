/*
 * Abstract binding for the activity_registration_female_flow_activity layout. It exposes a
 * TabLayout and a ViewPager as public final fields, and static inflate methods return the concrete
 * subclass through ViewDataBinding.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.activity_registration_female_flow_activity, rebuilt from the callers of
 * this class: the views they reach by field and the variables they set.
 */
public abstract class ActivityRegistrationFemaleFlowActivityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout linepagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityRegistrationFemaleFlowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout linepagerIndicator,
      ViewPager viewpager) {
    // The subclass passes the tab layout first and the pager second, matching this parameter
    // order. Swapping them would put each view in the wrong field.
    super(_bindingComponent, _root, _localFieldCount);
    this.linepagerIndicator = linepagerIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityRegistrationFemaleFlowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationFemaleFlowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. Whether the new tree is added to root follows attachToRoot, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivityRegistrationFemaleFlowActivityBinding>inflateInternal(inflater, R.layout.activity_registration_female_flow_activity, root, attachToRoot, component);
  }
}
