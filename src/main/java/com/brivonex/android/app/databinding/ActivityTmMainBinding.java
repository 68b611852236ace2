/*
 * Abstract binding for the activity_tm_main layout. It exposes four views as public final fields:
 * a bottom navigation bar, a media PlayerView, a FragmentContainerView and a RecyclerView. Two
 * pairs of static inflate methods return the concrete subclass. One pair takes a parent and an
 * attach flag; the other inflates with no parent. Each pair has a form using the default component
 * and a deprecated form taking an explicit component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.activity_tm_main, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class ActivityTmMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  protected ActivityTmMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation,
      PlayerView exoPlayerView,
      FragmentContainerView navHostFragment,
      RecyclerView notificationRecyclerView) {
    // The base class gets the root and local field count first; then the four views are stored in
    // the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.exoPlayerView = exoPlayerView;
    this.navHostFragment = navHostFragment;
    this.notificationRecyclerView = notificationRecyclerView;
  }

  @NonNull
  public static ActivityTmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<ActivityTmMainBinding>inflateInternal(inflater, R.layout.activity_tm_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTmMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is detached. Its root's XML
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityTmMainBinding>inflateInternal(inflater, R.layout.activity_tm_main, null, false, component);
  }
}
