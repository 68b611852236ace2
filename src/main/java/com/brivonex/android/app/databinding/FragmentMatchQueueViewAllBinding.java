/*
 * Binds the match-queue view-all layout, with its lists, filter controls, shimmer animation and
 * bottom-sheet parts, and carries three bindable inputs: a no-data flag, a show-filter flag and a
 * ChatsViewModel. The constructor stores the thirteen views once. Each input has an abstract
 * setter for a subclass to implement and a getter that returns the protected field directly. The
 * inflate methods never take a parent, so the root view is always created detached.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class FragmentMatchQueueViewAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView allListFilterFragment;
    @NonNull
    public final AppCompatImageView bottomSheetGrapple;
    @NonNull
    public final View divTitle;
    @NonNull
    public final ConstraintLayout filterView;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivNoFilter;
    @NonNull
    public final AppCompatTextView labelReset;
    @NonNull
    public final RecyclerView rvMatchQueue;
    @NonNull
    public final ShimmerFrameLayout sLAnimation;
    @NonNull
    public final AppCompatTextView tvFilter;
    @NonNull
    public final AppCompatTextView tvMatchQueueTitle;
    @NonNull
    public final AppCompatTextView tvShowAllMatch;
    @NonNull
    public final View viewBottomSheet;
    /**
     * A nullable Boolean, so the stored state can be null as well as true or false; null is what
     * getNoDataFound returns until the field is written.
     */
    @Bindable
    protected Boolean mNoDataFound;
    @Bindable
    protected Boolean mShowFilterOption;
    /**
     * Holds the chats view model that the layout's expressions can read; like the two flags, it
     * starts null.
     */
    @Bindable
    protected ChatsViewModel mViewmodel;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the thirteen views in
     * argument order, so callers must keep that order.
     */
    protected FragmentMatchQueueViewAllBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView allListFilterFragment,
        AppCompatImageView bottomSheetGrapple, View divTitle, ConstraintLayout filterView,
        AppCompatImageView ivClose, AppCompatImageView ivNoFilter,
        AppCompatTextView labelReset, RecyclerView rvMatchQueue,
        ShimmerFrameLayout sLAnimation, AppCompatTextView tvFilter,
        AppCompatTextView tvMatchQueueTitle, AppCompatTextView tvShowAllMatch,
        View viewBottomSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allListFilterFragment = allListFilterFragment;
        this.bottomSheetGrapple = bottomSheetGrapple;
        this.divTitle = divTitle;
        this.filterView = filterView;
        this.ivClose = ivClose;
        this.ivNoFilter = ivNoFilter;
        this.labelReset = labelReset;
        this.rvMatchQueue = rvMatchQueue;
        this.sLAnimation = sLAnimation;
        this.tvFilter = tvFilter;
        this.tvMatchQueueTitle = tvMatchQueueTitle;
        this.tvShowAllMatch = tvShowAllMatch;
        this.viewBottomSheet = viewBottomSheet;
    }

    /**
     * Takes no parent, so callers cannot attach the view here and must add the returned root
     * themselves.
     */
    @NonNull
    public static FragmentMatchQueueViewAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMatchQueueViewAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false to inflateInternal, so the view is never attached, and
        // casts the result for fragment_match_queue_view_all.
        return (FragmentMatchQueueViewAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_queue_view_all, null, false, component);
    }

    /**
     * Abstract here; getNoDataFound reads mNoDataFound directly, so it returns null until a
     * subclass setter writes that field.
     */
    public abstract void setNoDataFound(@Nullable Boolean noDataFound);

    @Nullable
    public Boolean getNoDataFound() {
        return mNoDataFound;
    }

    /**
     * Same pattern as setNoDataFound: the getter below returns whatever mShowFilterOption holds,
     * null included.
     */
    public abstract void setShowFilterOption(@Nullable Boolean showFilterOption);

    @Nullable
    public Boolean getShowFilterOption() {
        return mShowFilterOption;
    }

    /**
     * The getter returns mViewmodel as stored, so it is null until a subclass's setViewmodel
     * assigns it.
     */
    public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

    @Nullable
    public ChatsViewModel getViewmodel() {
        return mViewmodel;
    }
}
