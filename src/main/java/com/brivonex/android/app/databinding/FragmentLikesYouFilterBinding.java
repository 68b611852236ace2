/*
 * Exposes the views of the likes-you filter layout as public fields and inflates that layout
 * through data binding. The constructor sets each field once from the views found in the layout.
 * The two inflate methods differ only in which binding component they pass on to inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

public abstract class FragmentLikesYouFilterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView clearAllFilters;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView ivCross;
    @NonNull
    public final RecyclerView rvFilter;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final View view3;

    /**
     * The local field count goes to ViewDataBinding unchanged, and the view arguments must arrive
     * in the same order as the fields they are stored into.
     */
    protected FragmentLikesYouFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView clearAllFilters, View divider, AppCompatImageView ivCross,
        RecyclerView rvFilter, AppCompatTextView title, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllFilters = clearAllFilters;
        this.divider = divider;
        this.ivCross = ivCross;
        this.rvFilter = rvFilter;
        this.title = title;
        this.view3 = view3;
    }

    /**
     * Supplies the default component from DataBindingUtil, so callers need not pass one.
     */
    @NonNull
    public static FragmentLikesYouFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLikesYouFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_likes_you_filter into root, attaching it only when attachToRoot is
        // true. The cast holds because that layout id yields this binding type.
        return (FragmentLikesYouFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_likes_you_filter, root, attachToRoot, component);
    }
}
