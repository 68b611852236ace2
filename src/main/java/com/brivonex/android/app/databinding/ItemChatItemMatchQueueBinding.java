/*
 * Declares the views and three variables of the match-queue row: a Boolean filter flag, a
 * TmMainViewModel and a ChatsViewModel. Each setter is abstract and left to a concrete subclass,
 * and each getter returns the stored field, which stays null until set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemChatItemMatchQueueBinding extends ViewDataBinding {
    @NonNull
    public final ItemChatMatchQueueSelectBinding matchQueueNone;
    @NonNull
    public final View matchQueueShimmerLayout;
    @NonNull
    public final RecyclerView rvMatchQueue;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewMatchQueue;
    /**
     * A boxed Boolean, so besides true and false it is null until setShowMQFilter is called, and
     * callers unboxing it must allow for that.
     */
    protected Boolean mShowMQFilter;
    protected TmMainViewModel mTmMainVM;
    protected ChatsViewModel mViewmodel;

    protected ItemChatItemMatchQueueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemChatMatchQueueSelectBinding matchQueueNone, View matchQueueShimmerLayout, RecyclerView rvMatchQueue
        , AppCompatTextView tvTitle, View viewMatchQueue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchQueueNone = matchQueueNone;
        this.matchQueueShimmerLayout = matchQueueShimmerLayout;
        this.rvMatchQueue = rvMatchQueue;
        this.tvTitle = tvTitle;
        this.viewMatchQueue = viewMatchQueue;
    }

    /**
     * Implementations are expected to store the value in mShowMQFilter, which getShowMQFilter
     * reads back.
     */
    public abstract void setShowMQFilter(@Nullable Boolean ShowMQFilter);

    @Nullable
    public Boolean getShowMQFilter() {
        return mShowMQFilter;
    }

    public abstract void setTmMainVM(@Nullable TmMainViewModel TmMainVM);

    @Nullable
    public TmMainViewModel getTmMainVM() {
        return mTmMainVM;
    }

    public abstract void setViewmodel(@Nullable ChatsViewModel Viewmodel);

    @Nullable
    public ChatsViewModel getViewmodel() {
        return mViewmodel;
    }
}
