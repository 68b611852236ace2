/*
 * Binds a match-queue chat row to LiveData on a ChatsViewModel and to two plain variables. The
 * row's views are a title, a RecyclerView of groups, a shimmer placeholder, a filter text view and
 * an included "none" layout. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, re-reads only the inputs
 * whose bits are set, re-registers LiveData observers and writes visibility and data into the
 * views. The included binding gets the lifecycle owner, both view models and invalidation from
 * this binding, and its pending work runs at the end of each pass. A click on the filter text view
 * goes through the click listener into the view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class ItemChatItemMatchQueueBindingImpl extends ItemChatItemMatchQueueBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * One layout is included at root slot 0: item_chat_match_queue_select lands at index 6 of the
     * 7-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_chat_match_queue_select"},
            new int[] {6},
            new int[] {R.layout.item_chat_match_queue_select});
        sViewsWithIds = new android.util.SparseIntArray();
        // The shimmer layout is mapped by id to index 5. It has no expressions of its own and only
        // receives visibility writes.
        sViewsWithIds.put(R.id.match_queue_shimmer_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text view at index 3 gets both the click listener and the showMQFilter visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * There is a single listener with source id 1, and it routes to _internalCallbackOnClick. It
     * is attached only on a full invalidation, because this instance never changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x200 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemChatItemMatchQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree with 7 slots and fills the array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatItemMatchQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local slots, matching cases 0 to 5 in onFieldChange. The
        // array indices are 6 for the included binding, 5 for the shimmer, 4 for the RecyclerView,
        // 2 for the title and 1 for viewMatchQueue.
        super(bindingComponent, root, 6
            , (com.brivonex.android.app.databinding.ItemChatMatchQueueSelectBinding) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Links the included binding to this one, so rebind requests from the included binding are
        // routed through this binding.
        setContainedBinding(this.matchQueueNone);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find views during mapping are cleared once each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvMatchQueue.setTag(null);
        this.tvTitle.setTag(null);
        this.viewMatchQueue.setTag(null);
        // Stores this binding on the root view, so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        mCallback = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Called last, so every final field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings (for example 0x301 =
                // 0x200|0x100|0x1). Setting only this bit therefore makes every branch compute and
                // write again.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty bits, so it must be invalidated separately.
        matchQueueNone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while either this binding or the included one still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (matchQueueNone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are 146 for tmMainVM, 123 for showMQFilter and 164 for viewmodel. An
        // unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (146 == variableId) {
            setTmMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (123 == variableId) {
            setShowMQFilter((java.lang.Boolean) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTmMainVM(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainVM) {
        this.mTmMainVM = TmMainVM;
        synchronized(this) {
            // Bit 0x40 is only tested in the 0x240 mask, which forwards tmMainVM to the included
            // binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setShowMQFilter(@Nullable java.lang.Boolean ShowMQFilter) {
        this.mShowMQFilter = ShowMQFilter;
        synchronized(this) {
            // Bit 0x80 is only tested in the 0x280 masks, which recompute and apply the filter
            // view's visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x100 is in every view-model mask (0x301, 0x302, 0x304, 0x310, 0x320 and 0x300).
            // A new view model therefore re-reads all five LiveData fields and moves every
            // observer to them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // binding's observers.
        matchQueueNone.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0, 1,
        // 2, 4 and 5); slot 3 is the included binding. Returning true makes the library schedule a
        // rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMatchQueueNoneStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelMatchQueueCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelMatchQueueTitleStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMatchQueueNone((com.brivonex.android.app.databinding.ItemChatMatchQueueSelectBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelLatestMatchQueue((androidx.lifecycle.LiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Group>>) object, fieldId);
            case 5 :
                return onChangeViewmodelMatchQueueShimmerStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0 (a whole-value change) and sets only its own
     * bit. The bits are 0x1 for none status, 0x2 for count, 0x4 for title status, 0x8 for the
     * included binding, 0x10 for the list and 0x20 for shimmer status.
     */
    private boolean onChangeViewmodelMatchQueueNoneStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelMatchQueueNoneStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMatchQueueCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelMatchQueueCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMatchQueueTitleStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelMatchQueueTitleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchQueueNone(com.brivonex.android.app.databinding.ItemChatMatchQueueSelectBinding MatchQueueNone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLatestMatchQueue(androidx.lifecycle.LiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Group>> ViewmodelLatestMatchQueue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMatchQueueShimmerStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelMatchQueueShimmerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals, so a setter running at the same time cannot change them
        // partway through the pass.
        com.brivonex.android.v4.TmMainViewModel tmMainVM = mTmMainVM;
        java.lang.Boolean showMQFilter = mShowMQFilter;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        boolean showMQFilterValue = false;
        int showMQFilterViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelMatchQueueNoneStatus = null;
        java.lang.Boolean viewmodelMatchQueueNoneStatusGetValue = null;
        boolean viewmodelMatchQueueNoneStatusValue = false;
        int viewmodelMatchQueueNoneStatusViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelMatchQueueCount = null;
        java.lang.Integer viewmodelMatchQueueCountGetValue = null;
        int viewmodelMatchQueueCountValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelMatchQueueTitleStatus = null;
        java.lang.Boolean viewmodelMatchQueueTitleStatusGetValue = null;
        boolean viewmodelMatchQueueTitleStatusValue = false;
        int viewmodelMatchQueueTitleStatusViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.Group>> viewmodelLatestMatchQueue = null;
        java.util.List<com.brivonex.android.v4.chat.data.db.entity.Group> viewmodelLatestMatchQueueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelMatchQueueShimmerStatus = null;
        java.lang.Boolean viewmodelMatchQueueShimmerStatusGetValue = null;
        boolean viewmodelMatchQueueShimmerStatusValue = false;
        int viewmodelMatchQueueShimmerStatusViewGONEViewVISIBLE = 0;
        int viewmodelMatchQueueShimmerStatusViewVISIBLEViewGONE = 0;

        // 0x280 means showMQFilter changed or a full invalidation. safeUnbox turns null into
        // false, so a null showMQFilter hides the filter view (GONE).
        if ((dirtyFlags & 0x280L) != 0) {

                // read showMQFilter
                showMQFilterValue = androidx.databinding.ViewDataBinding.safeUnbox(showMQFilter);
            if((dirtyFlags & 0x280L) != 0) {
                if(showMQFilterValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read showMQFilter ? View.VISIBLE : View.GONE
                showMQFilterViewVISIBLEViewGONE = ((showMQFilterValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x337 combines the full-invalidation bit, the view-model bit and the five LiveData bits
        // (0x1|0x2|0x4|0x10|0x20). The included-binding bit 0x8 is left out, so changes there
        // never re-read view-model data.
        if ((dirtyFlags & 0x337L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    // With a null view model the LiveData stays null. Registering null drops the
                    // observer on the previous LiveData, and the status unboxes to false, giving
                    // GONE.
                    if (viewmodel != null) {
                        // read viewmodel.matchQueueNoneStatus
                        viewmodelMatchQueueNoneStatus = viewmodel.getMatchQueueNoneStatus();
                    }
                    // Registration happens before the value is read, so a later change to this
                    // LiveData sets bit 0x1 through onFieldChange.
                    updateLiveDataRegistration(0, viewmodelMatchQueueNoneStatus);


                    if (viewmodelMatchQueueNoneStatus != null) {
                        // read viewmodel.matchQueueNoneStatus.getValue()
                        viewmodelMatchQueueNoneStatusGetValue = viewmodelMatchQueueNoneStatus.getValue();
                    }


                    viewmodelMatchQueueNoneStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMatchQueueNoneStatusGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewmodelMatchQueueNoneStatusValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewmodel.matchQueueNoneStatus.getValue() ? View.VISIBLE : View.GONE
                    viewmodelMatchQueueNoneStatusViewVISIBLEViewGONE = ((viewmodelMatchQueueNoneStatusValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.matchQueueCount
                        viewmodelMatchQueueCount = viewmodel.getMatchQueueCount();
                    }
                    updateLiveDataRegistration(1, viewmodelMatchQueueCount);


                    if (viewmodelMatchQueueCount != null) {
                        // read viewmodel.matchQueueCount.getValue()
                        viewmodelMatchQueueCountGetValue = viewmodelMatchQueueCount.getValue();
                    }


                    // A null LiveData or a null value unboxes to 0, and 0 is what gets passed to
                    // bindMatchQueueCount.
                    viewmodelMatchQueueCountValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMatchQueueCountGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.matchQueueTitleStatus
                        viewmodelMatchQueueTitleStatus = viewmodel.getMatchQueueTitleStatus();
                    }
                    updateLiveDataRegistration(2, viewmodelMatchQueueTitleStatus);


                    if (viewmodelMatchQueueTitleStatus != null) {
                        // read viewmodel.matchQueueTitleStatus.getValue()
                        viewmodelMatchQueueTitleStatusGetValue = viewmodelMatchQueueTitleStatus.getValue();
                    }


                    viewmodelMatchQueueTitleStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMatchQueueTitleStatusGetValue);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewmodelMatchQueueTitleStatusValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.matchQueueTitleStatus.getValue() ? View.VISIBLE : View.GONE
                    viewmodelMatchQueueTitleStatusViewVISIBLEViewGONE = ((viewmodelMatchQueueTitleStatusValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list is passed on exactly as read, with no unboxing, so bindMatchQueue can
            // receive null.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.latestMatchQueue
                        viewmodelLatestMatchQueue = viewmodel.getLatestMatchQueue();
                    }
                    updateLiveDataRegistration(4, viewmodelLatestMatchQueue);


                    if (viewmodelLatestMatchQueue != null) {
                        // read viewmodel.latestMatchQueue.getValue()
                        viewmodelLatestMatchQueueGetValue = viewmodelLatestMatchQueue.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.matchQueueShimmerStatus
                        viewmodelMatchQueueShimmerStatus = viewmodel.getMatchQueueShimmerStatus();
                    }
                    updateLiveDataRegistration(5, viewmodelMatchQueueShimmerStatus);


                    if (viewmodelMatchQueueShimmerStatus != null) {
                        // read viewmodel.matchQueueShimmerStatus.getValue()
                        viewmodelMatchQueueShimmerStatusGetValue = viewmodelMatchQueueShimmerStatus.getValue();
                    }


                    // For example, a null shimmer value unboxes to false: the shimmer layout
                    // becomes GONE and viewMatchQueue becomes VISIBLE. When the value is true the
                    // two are swapped.
                    viewmodelMatchQueueShimmerStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMatchQueueShimmerStatusGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewmodelMatchQueueShimmerStatusValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewmodel.matchQueueShimmerStatus.getValue() ? View.GONE : View.VISIBLE
                    viewmodelMatchQueueShimmerStatusViewGONEViewVISIBLE = ((viewmodelMatchQueueShimmerStatusValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewmodel.matchQueueShimmerStatus.getValue() ? View.VISIBLE : View.GONE
                    viewmodelMatchQueueShimmerStatusViewVISIBLEViewGONE = ((viewmodelMatchQueueShimmerStatusValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Each view is written only under the same mask its value was computed under. A local left
        // at its default is therefore never pushed to a view.
        if ((dirtyFlags & 0x301L) != 0) {

            this.matchQueueNone.getRoot().setVisibility(viewmodelMatchQueueNoneStatusViewVISIBLEViewGONE);
        }
        // Covers a new tmMainVM (0x40) or a full invalidation (0x200).
        if ((dirtyFlags & 0x240L) != 0) {

            this.matchQueueNone.setTmMainVM(tmMainVM);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.matchQueueNone.setViewmodel(viewmodel);
        }
        // The two visibilities always come from the same boolean, so exactly one of the shimmer
        // layout and viewMatchQueue is visible.
        if ((dirtyFlags & 0x320L) != 0) {

            this.matchQueueShimmerLayout.setVisibility(viewmodelMatchQueueShimmerStatusViewVISIBLEViewGONE);
            this.viewMatchQueue.setVisibility(viewmodelMatchQueueShimmerStatusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView3.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView3.setVisibility(showMQFilterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMatchQueue(this.rvMatchQueue, viewmodelLatestMatchQueueGetValue);
        }
        // The title's visibility and its count are written separately, each under its own mask, so
        // a count change does not touch visibility.
        if ((dirtyFlags & 0x304L) != 0) {

            this.tvTitle.setVisibility(viewmodelMatchQueueTitleStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMatchQueueCount(this.tvTitle, viewmodelMatchQueueCountValue);
        }
        // Runs after this pass has set the included binding's variables, so its own bindings see
        // the new values in the same frame.
        executeBindingsOn(matchQueueNone);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // Both string arguments are fixed, and this click is their only source in this
            // binding.
            viewmodel.onViewAllClicked("matchQueue", "filter_icon");
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.matchQueueNoneStatus
        flag 1 (0x2L): viewmodel.matchQueueCount
        flag 2 (0x4L): viewmodel.matchQueueTitleStatus
        flag 3 (0x8L): matchQueueNone
        flag 4 (0x10L): viewmodel.latestMatchQueue
        flag 5 (0x20L): viewmodel.matchQueueShimmerStatus
        flag 6 (0x40L): tmMainVM
        flag 7 (0x80L): showMQFilter
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewmodel.matchQueueShimmerStatus.getValue() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewmodel.matchQueueShimmerStatus.getValue() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewmodel.matchQueueTitleStatus.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewmodel.matchQueueTitleStatus.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): showMQFilter ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): showMQFilter ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewmodel.matchQueueNoneStatus.getValue() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewmodel.matchQueueNoneStatus.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewmodel.matchQueueShimmerStatus.getValue() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewmodel.matchQueueShimmerStatus.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
