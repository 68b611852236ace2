/*
 * Binds the chat list header layout: a root ConstraintLayout holding a message title, a nested
 * header container and five included layouts, each with its own binding. Setters store a variable
 * and set one bit in mDirtyFlags. Changes from the included bindings and from the latest chat list
 * LiveData arrive through onFieldChange and set their own bits. executeBindings later reads and
 * clears the bits under the lock, then pushes only the changed values into the views and includes.
 * The includes share this binding's lifecycle owner, invalidation and pending-binding checks, and
 * are executed last on each pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Group;

import java.util.List;

public class ListItemChatsHeaderBindingImpl extends ListItemChatsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots are mapped: 0 is the root, 1 the header container, 2 the message
        // title, and 3 to 7 the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Search, spark items and match queue are included directly under the root view (slot 0)
        // and land in slots 3, 4 and 7.
        sIncludes.setIncludes(0,
                new String[]{"item_chat_search", "item_chat_spark_items", "item_chat_item_match_queue"}
                , new int[]{3, 4, 7}, new int[]{R.layout.item_chat_search,
                        R.layout.item_chat_spark_items, R.layout.item_chat_item_match_queue});
        // The no-match and dating coach layouts are included inside the header container (slot 1)
        // and land in slots 5 and 6.
        sIncludes.setIncludes(1,
                new String[]{"item_mystery_match_none", "chat_header_dating_coach"}
                , new int[]{5, 6},
                new int[]{R.layout.item_mystery_match_none, R.layout.chat_header_dating_coach});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits 0x1 to 0x20 mark changes reported by local fields 0 to 5, 0x40 to 0x400 mark the five
     * variables in setter order, and 0x800 marks a full invalidation; the -1 start value is
     * overwritten by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public ListItemChatsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and include bindings by
        // slot for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListItemChatsHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Six local fields are reserved, matching the ids 0 to 5 that onFieldChange dispatches on.
        super(bindingComponent, root, 6
                , (ChatHeaderDatingCoachBinding) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (ItemChatItemMatchQueueBinding) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (ItemMysteryMatchNoneBinding) bindings[5]
                , (ItemChatSearchBinding) bindings[3]
                , (ItemChatSparkItemsBinding) bindings[4]
        );
        // Each included binding is registered as contained in this one, so its rebind requests are
        // routed to this binding.
        setContainedBinding(this.datingCoachHeader);
        // Clears the tags that mapBindings used to locate these views.
        this.headerContainer.setTag(null);
        setContainedBinding(this.matchQueueHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTitle.setTag(null);
        setContainedBinding(this.modHeader);
        setContainedBinding(this.searchHeader);
        setContainedBinding(this.sparkItemHeader);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starting with every value dirty makes the first pass write all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 falls inside every mask that executeBindings tests, so the next pass rebinds
            // everything; the includes are invalidated too because they keep their own flags.
            mDirtyFlags = 0x800L;
        }
        searchHeader.invalidateAll();
        sparkItemHeader.invalidateAll();
        modHeader.invalidateAll();
        datingCoachHeader.invalidateAll();
        matchQueueHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding or any include has work queued; the own flags are read
            // under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        if (sparkItemHeader.hasPendingBindings()) {
            return true;
        }
        if (modHeader.hasPendingBindings()) {
            return true;
        }
        if (datingCoachHeader.hasPendingBindings()) {
            return true;
        }
        if (matchQueueHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves every variable unchanged.
        if (124 == variableId) {
            setShowMatchQueue((java.lang.Boolean) variable);
        } else if (5 == variableId) {
            setBannerItem((com.brivonex.android.v4.chat.data.model.DatingCoachBanner) variable);
        } else if (148 == variableId) {
            setTmViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        } else if (117 == variableId) {
            setSharedViewModel((com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel) variable);
        } else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowMatchQueue(@Nullable java.lang.Boolean ShowMatchQueue) {
        // Each setter stores the value, marks its own dirty bit under the lock, notifies observers
        // of the property and schedules a rebind; the views change only when executeBindings runs.
        this.mShowMatchQueue = ShowMatchQueue;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setBannerItem(@Nullable com.brivonex.android.v4.chat.data.model.DatingCoachBanner BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTmViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel TmViewModel) {
        this.mTmViewModel = TmViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, because LiveData bound inside them is only observed
        // once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.searchHeader.setLifecycleOwner(lifecycleOwner);
        this.sparkItemHeader.setLifecycleOwner(lifecycleOwner);
        this.modHeader.setLifecycleOwner(lifecycleOwner);
        this.datingCoachHeader.setLifecycleOwner(lifecycleOwner);
        this.matchQueueHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 map to dirty bits 0x1 to 0x20; id 2 is the latest chat list
        // LiveData registered in executeBindings, and the others are the included bindings.
        switch (localFieldId) {
            case 0:
                return onChangeMatchQueueHeader((ItemChatItemMatchQueueBinding) object, fieldId);
            case 1:
                return onChangeModHeader((ItemMysteryMatchNoneBinding) object, fieldId);
            case 2:
                return onChangeTmViewModelLatestChatList((androidx.lifecycle.MutableLiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Group>>) object, fieldId);
            case 3:
                return onChangeSparkItemHeader((ItemChatSparkItemsBinding) object, fieldId);
            case 4:
                return onChangeDatingCoachHeader((ChatHeaderDatingCoachBinding) object, fieldId);
            case 5:
                return onChangeSearchHeader((ItemChatSearchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMatchQueueHeader(ItemChatItemMatchQueueBinding MatchQueueHeader, int fieldId) {
        // Only fieldId 0 is treated as a change; any other id returns false and leaves the flags
        // as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModHeader(ItemMysteryMatchNoneBinding ModHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTmViewModelLatestChatList(androidx.lifecycle.MutableLiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Group>> TmViewModelLatestChatList, int fieldId) {
        // A new LiveData value arrives here with fieldId 0 and sets 0x4, which lies in the 0x904
        // mask, so the message title visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSparkItemHeader(ItemChatSparkItemsBinding SparkItemHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDatingCoachHeader(ChatHeaderDatingCoachBinding DatingCoachHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHeader(ItemChatSearchBinding SearchHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so every view in this pass sees the same values.
        java.lang.Boolean showMatchQueue = mShowMatchQueue;
        com.brivonex.android.v4.chat.data.model.DatingCoachBanner bannerItem = mBannerItem;
        com.brivonex.android.v4.TmMainViewModel tmViewModel = mTmViewModel;
        com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel sharedViewModel = mSharedViewModel;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        int matchQueueVisibility = 0;
        int messageTitleVisibility = 0;

        // 0x840 is the showMatchQueue bit or a full invalidation; e.g. setShowMatchQueue(true)
        // gives dirtyFlags 0x40, safeUnbox(true) is true, the negation is false and the header
        // becomes GONE, while a null value unboxes to false and leaves it VISIBLE.
        if ((dirtyFlags & 0x840L) != 0) {
            // read !showMatchQueue
            boolean showMatchQueueJavaLangBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(showMatchQueue);
            if ((dirtyFlags & 0x840L) != 0) {
                if (showMatchQueueJavaLangBooleanFalse) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // the match queue header is gone while showMatchQueue is true
            matchQueueVisibility = showMatchQueueJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // 0x904 covers a full invalidation, a new tmViewModel and a change in its latest chat list
        // value.
        if ((dirtyFlags & 0x904L) != 0) {
            LiveData<List<Group>> tmViewModelLatestChatList = null;
            List<Group> tmViewModelLatestChatListValue = null;
            boolean latestChatListEmpty = false;

            if (tmViewModel != null) {
                // read tmViewModel.getLatestChatList()
                tmViewModelLatestChatList = tmViewModel.getLatestChatList();
            }
            // Registering local field 2 on every pass moves the observer to the current LiveData,
            // so a replaced view model's list is followed; null is passed when there is no view
            // model.
            updateLiveDataRegistration(2, tmViewModelLatestChatList);

            if (tmViewModelLatestChatList != null) {
                // read tmViewModel.getLatestChatList().getValue()
                tmViewModelLatestChatListValue = tmViewModelLatestChatList.getValue();
            }

            // a missing list counts as not empty
            if (tmViewModelLatestChatListValue != null) {
                latestChatListEmpty = tmViewModelLatestChatListValue.isEmpty();
            }
            if ((dirtyFlags & 0x904L) != 0) {
                if (latestChatListEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // E.g. an empty list gives GONE for the message title, while a list with one group
            // gives VISIBLE.
            messageTitleVisibility = latestChatListEmpty ? View.GONE : View.VISIBLE;
        }
        // Banner items go only to the dating coach include, on 0x80 or a full invalidation.
        if ((dirtyFlags & 0x880L) != 0) {
            this.datingCoachHeader.setBannerItem(bannerItem);
        }
        // A new chats view model (0x400) is handed to all five includes.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.datingCoachHeader.setViewmodel(viewmodel);
            this.matchQueueHeader.setViewmodel(viewmodel);
            this.modHeader.setViewmodel(viewmodel);
            this.searchHeader.setViewModel(viewmodel);
            this.sparkItemHeader.setViewmodel(viewmodel);
        }
        // tmViewModel (0x100) goes only to the match queue, no-match and spark item includes.
        if ((dirtyFlags & 0x900L) != 0) {
            this.matchQueueHeader.setTmMainVM(tmViewModel);
            this.modHeader.setTmMainVM(tmViewModel);
            this.sparkItemHeader.setTmViewModel(tmViewModel);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // The computed visibility applies to the whole included match queue layout through its
            // root view.
            this.matchQueueHeader.getRoot().setVisibility(matchQueueVisibility);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            this.messageTitle.setVisibility(messageTitleVisibility);
        }
        // sharedViewModel (0x200) is needed only by the spark items include.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.sparkItemHeader.setSharedViewModel(sharedViewModel);
        }
        // Includes are executed after their variables were set above, so they bind with the values
        // from this pass.
        executeBindingsOn(this.searchHeader);
        executeBindingsOn(this.sparkItemHeader);
        executeBindingsOn(this.modHeader);
        executeBindingsOn(this.datingCoachHeader);
        executeBindingsOn(this.matchQueueHeader);
    }
}
