/*
 * Keeps the chats screen's views in step with a chats view model, a main view model and an image
 * URL string. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. Each
 * of five LiveData values that executeBindings registers sets its own bit through onFieldChange
 * when it changes. executeBindings then takes and clears the bits under the lock, recomputes only
 * the values whose bits are set, and applies visibilities, texts, an image and a click listener to
 * the views. A click on ivDatingCoatchImage is routed back through _internalCallbackOnClick to the
 * chats view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentChatsBindingImpl extends FragmentChatsBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to resolve for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. The
     * slots here run from 13 to 20, so slots 0 to 12 are left for the views the layout marks for
     * binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionEnableStripLayout, 13);
        sViewsWithIds.put(R.id.subscriptionEnableBannerLayout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.callView, 17);
        sViewsWithIds.put(R.id.ivCallIcon, 18);
        sViewsWithIds.put(R.id.swipeRefresh, 19);
        sViewsWithIds.put(R.id.notificationEnableBannerBackground, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept in this class rather than the base, along with mboundView9. The only thing the shown
     * code does with it is clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    /**
     * Public entry point: mapBindings walks the root's view tree into a 21-slot array, and the
     * private constructor unpacks that array.
     */
    public FragmentChatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable local fields, which matches the five
     * LiveData slots 0 to 4 used by onFieldChange and updateLiveDataRegistration. The casts must
     * match the view types in the layout at each index, or construction throws ClassCastException.
     */
    private FragmentChatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those tags are free
        // for other use once binding is set up.
        this.chatsRecyclerView.setTag(null);
        this.gifPaywallTimer.setTag(null);
        this.ivDatingCoatchImage.setTag(null);
        this.loadingMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sLAnimation.setTag(null);
        this.tvCallCount.setTag(null);
        this.tvExpiresIn.setTag(null);
        this.tvExpiresInDays.setTag(null);
        this.tvLabelCall.setTag(null);
        this.viewChatPaywall.setTag(null);
        // Ties this binding to the root view, so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback50 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Without it the views would keep their layout defaults
        // until some setter or LiveData change marked a bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, yet every block in executeBindings runs after it, because every mask
     * tested there contains 0x100. For example 0x140 = 0x100 | 0x40 and 0x181 = 0x100 | 0x80 |
     * 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any bits already pending; 0x100 covers all of
                // them anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still waiting for executeBindings. There are no included
     * bindings whose pending state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter. Each id matches the one that setter passes to
     * notifyPropertyChanged: 26, 70 and 164. An unknown id returns false and changes nothing. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setDcFloatingButton((String) variable);
        }
        else if (70 == variableId) {
            setMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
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
    public void setDcFloatingButton(@Nullable String DcFloatingButton) {
        // The field is written before the bit is set. This way any executeBindings pass that sees
        // 0x20 also reads the new URL.
        this.mDcFloatingButton = DcFloatingButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property observers first, then requestRebind schedules the pass that consumes
        // bit 0x20. The same order is used by the two setters below.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setMainVM(@Nullable com.brivonex.android.v4.TmMainViewModel MainVM) {
        // Bit 0x40 drives only the call-credit block: the tvCallCount text and the visibility of
        // tvCallCount and tvLabelCall.
        this.mMainVM = MainVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        // Bit 0x80 is in the masks of all five LiveData blocks, so swapping the view model
        // re-reads and re-registers every one of its LiveData fields.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    /**
     * Receives changes from the LiveData registered at slots 0 to 4 and maps each slot to the
     * same-numbered dirty bit (slot 2 to 0x4, for example). Returning true tells the base class
     * the change matters, so it schedules a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTimer((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelChatPaywallView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelLoadingMoreChats((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelChatPaywallExpiresInText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelChatShimmerStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTimer(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelTimer, int fieldId) {
        // A fieldId of 0 means the observed value as a whole changed. Any other id is ignored, and
        // the method returns false. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelChatPaywallView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelChatPaywallView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingMoreChats(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelLoadingMoreChats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelChatPaywallExpiresInText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelChatPaywallExpiresInText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelChatShimmerStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelChatShimmerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the binding pass. Each group of derived values is recomputed only when its mask meets
     * the snapshot, and each view is touched only when its own mask does. A null view model or
     * LiveData leaves the defaults declared below: 0, false, null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives mid-pass sets a
        // fresh bit and gets its own pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable field once into a local, so the whole pass uses one consistent set
        // of values.
        java.lang.String dcFloatingButton = mDcFloatingButton;
        com.brivonex.android.v4.TmMainViewModel mainVM = mMainVM;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelTimerGetValue = null;
        int viewmodelTimerGetValueInt0 = 0;
        int viewmodelChatShimmerStatusGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelChatPaywallExpiresInTextGetValue = null;
        java.lang.String mainVMCallCreditsJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelTimer = null;
        java.lang.Boolean viewmodelChatPaywallViewGetValue = null;
        boolean safeUnboxViewmodelChatPaywallViewGetValue = false;
        int mainVMCallCredits = 0;
        int viewmodelChatShimmerStatusGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelLoadingMoreChats = null;
        int viewmodelLoadingMoreChatsGetValueViewVISIBLEViewGONE = 0;
        int viewmodelChatPaywallViewGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelChatPaywallView = null;
        int mainVMCallCreditsInt0ViewGONEViewVISIBLE = 0;
        int mainVMCallCreditsInt0ViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelChatShimmerStatusGetValue = null;
        boolean safeUnboxViewmodelChatShimmerStatusGetValue = false;
        boolean mainVMCallCreditsGreaterThan0 = false;
        java.lang.Boolean viewmodelLoadingMoreChatsGetValue = null;
        boolean safeUnboxViewmodelLoadingMoreChatsGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelChatPaywallExpiresInText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelChatShimmerStatus = null;

        // Call-credit group, run for a new mainVM or a full rebind. With a null mainVM the credits
        // stay 0, giving the text "0" with tvCallCount GONE and tvLabelCall VISIBLE. With 3
        // credits the text is "3", tvCallCount is VISIBLE and tvLabelCall is GONE.
        if ((dirtyFlags & 0x140L) != 0) {



                if (mainVM != null) {
                    // read mainVM.callCredits
                    mainVMCallCredits = mainVM.getCallCredits();
                }


                // read String.valueOf(mainVM.callCredits)
                mainVMCallCreditsJavaLangObjectNull = java.lang.String.valueOf(mainVMCallCredits);


                // read mainVM.callCredits > 0
                mainVMCallCreditsGreaterThan0 = (mainVMCallCredits) > (0);
            // Records in the local snapshot which branch of each conditional was taken, following
            // the flag mapping at the end of the class. The same pattern appears after each
            // boolean below.
            if((dirtyFlags & 0x140L) != 0) {
                if(mainVMCallCreditsGreaterThan0) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read mainVM.callCredits > 0 ? View.GONE : View.VISIBLE
                mainVMCallCreditsInt0ViewGONEViewVISIBLE = ((mainVMCallCreditsGreaterThan0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read mainVM.callCredits > 0 ? View.VISIBLE : View.GONE
                mainVMCallCreditsInt0ViewVISIBLEViewGONE = ((mainVMCallCreditsGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Covers the five view-model LiveData groups; 0x19f is 0x100 | 0x80 together with bits 0x1
        // to 0x10.
        if ((dirtyFlags & 0x19fL) != 0) {


            // Timer group. The int later goes to bindDiscount on tvExpiresInDays, and a null view
            // model, LiveData or value becomes 0 through safeUnbox.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.timer
                    viewmodelTimer = viewmodel.getTimer();
                }
                // Runs even when viewmodelTimer is null. Registering null at slot 0 drops the
                // observer on the previous view model's LiveData, so stale changes stop marking
                // bit 0x1.
                updateLiveDataRegistration(0, viewmodelTimer);


                if (viewmodelTimer != null) {
                    // read viewmodel.timer.getValue()
                    viewmodelTimerGetValue = viewmodelTimer.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.timer.getValue())
                viewmodelTimerGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTimerGetValue);
            }
        // Paywall group. A null or false value gives GONE and true gives VISIBLE, and the one
        // result is shared by four views: gifPaywallTimer, tvExpiresIn, tvExpiresInDays and
        // viewChatPaywall.
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.chatPaywallView
                    viewmodelChatPaywallView = viewmodel.getChatPaywallView();
                }
                // Re-registers slot 1 against the current LiveData, or clears it when that
                // LiveData is null.
                updateLiveDataRegistration(1, viewmodelChatPaywallView);


                if (viewmodelChatPaywallView != null) {
                    // read viewmodel.chatPaywallView.getValue()
                    viewmodelChatPaywallViewGetValue = viewmodelChatPaywallView.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.chatPaywallView.getValue())
                safeUnboxViewmodelChatPaywallViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelChatPaywallViewGetValue);
            if((dirtyFlags & 0x182L) != 0) {
                if(safeUnboxViewmodelChatPaywallViewGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewmodel.chatPaywallView.getValue()) ? View.VISIBLE : View.GONE
                viewmodelChatPaywallViewGetValueViewVISIBLEViewGONE = ((safeUnboxViewmodelChatPaywallViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Loading-more group. Only the loadingMore progress bar uses it: VISIBLE on true, GONE on
        // false or null.
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.loadingMoreChats
                    viewmodelLoadingMoreChats = viewmodel.getLoadingMoreChats();
                }
                // Re-registers slot 2 against the current LiveData, or clears it when that
                // LiveData is null.
                updateLiveDataRegistration(2, viewmodelLoadingMoreChats);


                if (viewmodelLoadingMoreChats != null) {
                    // read viewmodel.loadingMoreChats.getValue()
                    viewmodelLoadingMoreChatsGetValue = viewmodelLoadingMoreChats.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.loadingMoreChats.getValue())
                safeUnboxViewmodelLoadingMoreChatsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoadingMoreChatsGetValue);
            if((dirtyFlags & 0x184L) != 0) {
                if(safeUnboxViewmodelLoadingMoreChatsGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewmodel.loadingMoreChats.getValue()) ? View.VISIBLE : View.GONE
                viewmodelLoadingMoreChatsGetValueViewVISIBLEViewGONE = ((safeUnboxViewmodelLoadingMoreChatsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Expires-in text group. The string is passed on as is, so it stays null when the view
        // model or the LiveData is absent.
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.chatPaywallExpiresInText
                    viewmodelChatPaywallExpiresInText = viewmodel.getChatPaywallExpiresInText();
                }
                // Re-registers slot 3 against the current LiveData, or clears it when that
                // LiveData is null.
                updateLiveDataRegistration(3, viewmodelChatPaywallExpiresInText);


                if (viewmodelChatPaywallExpiresInText != null) {
                    // read viewmodel.chatPaywallExpiresInText.getValue()
                    viewmodelChatPaywallExpiresInTextGetValue = viewmodelChatPaywallExpiresInText.getValue();
                }
        }
        // Shimmer group. One boolean yields two opposite visibilities: true shows sLAnimation and
        // hides chatsRecyclerView, while false or null does the reverse.
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.chatShimmerStatus
                    viewmodelChatShimmerStatus = viewmodel.getChatShimmerStatus();
                }
                // Re-registers slot 4 against the current LiveData, or clears it when that
                // LiveData is null.
                updateLiveDataRegistration(4, viewmodelChatShimmerStatus);


                if (viewmodelChatShimmerStatus != null) {
                    // read viewmodel.chatShimmerStatus.getValue()
                    viewmodelChatShimmerStatusGetValue = viewmodelChatShimmerStatus.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.chatShimmerStatus.getValue())
                safeUnboxViewmodelChatShimmerStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelChatShimmerStatusGetValue);
            if((dirtyFlags & 0x190L) != 0) {
                if(safeUnboxViewmodelChatShimmerStatusGetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewmodel.chatShimmerStatus.getValue()) ? View.GONE : View.VISIBLE
                viewmodelChatShimmerStatusGetValueViewGONEViewVISIBLE = ((safeUnboxViewmodelChatShimmerStatusGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(viewmodel.chatShimmerStatus.getValue()) ? View.VISIBLE : View.GONE
                viewmodelChatShimmerStatusGetValueViewVISIBLEViewGONE = ((safeUnboxViewmodelChatShimmerStatusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // The list and the shimmer get opposite visibilities from the same value, so only one
            // of them is VISIBLE after each pass.
            this.chatsRecyclerView.setVisibility(viewmodelChatShimmerStatusGetValueViewGONEViewVISIBLE);
            this.sLAnimation.setVisibility(viewmodelChatShimmerStatusGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // All four paywall views share one visibility value, so they appear and disappear
            // together.
            this.gifPaywallTimer.setVisibility(viewmodelChatPaywallViewGetValueViewVISIBLEViewGONE);
            this.tvExpiresIn.setVisibility(viewmodelChatPaywallViewGetValueViewVISIBLEViewGONE);
            this.tvExpiresInDays.setVisibility(viewmodelChatPaywallViewGetValueViewVISIBLEViewGONE);
            this.viewChatPaywall.setVisibility(viewmodelChatPaywallViewGetValueViewVISIBLEViewGONE);
        }
        // The click listener is attached only when 0x100 is set, which happens on invalidateAll.
        // It is set once rather than on every pass, and later clicks reach the view model through
        // mCallback50.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivDatingCoatchImage.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Runs on a new dcFloatingButton or a full rebind. The third argument to
            // setImageFromURL is always null here.
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.ivDatingCoatchImage, dcFloatingButton, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.loadingMore.setVisibility(viewmodelLoadingMoreChatsGetValueViewVISIBLEViewGONE);
        }
        // The text and both visibilities come from the single credits value computed in the 0x140
        // group, so the three are applied together.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallCount, mainVMCallCreditsJavaLangObjectNull);
            this.tvCallCount.setVisibility(mainVMCallCreditsInt0ViewVISIBLEViewGONE);
            this.tvLabelCall.setVisibility(mainVMCallCreditsInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiresIn, viewmodelChatPaywallExpiresInTextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // bindDiscount receives the unboxed timer value, which is 0 when no timer value is
            // present.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindDiscount(this.tvExpiresInDays, viewmodelTimerGetValueInt0);
        }
    }
    /**
     * Handles a click on ivDatingCoatchImage. It reads mViewmodel at click time, not the value
     * captured by the last binding pass, so a newly set view model takes effect even before the
     * rebind. With no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {






            viewmodel.onDatingCoachClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.timer
        flag 1 (0x2L): viewmodel.chatPaywallView
        flag 2 (0x4L): viewmodel.loadingMoreChats
        flag 3 (0x8L): viewmodel.chatPaywallExpiresInText
        flag 4 (0x10L): viewmodel.chatShimmerStatus
        flag 5 (0x20L): dcFloatingButton
        flag 6 (0x40L): mainVM
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewmodel.chatShimmerStatus.getValue() ? View.GONE : View.VISIBLE (false)
        flag 10 (0x400L): viewmodel.chatShimmerStatus.getValue() ? View.GONE : View.VISIBLE (true)
        flag 11 (0x800L): mainVM.callCredits > 0 ? View.GONE : View.VISIBLE (false)
        flag 12 (0x1000L): mainVM.callCredits > 0 ? View.GONE : View.VISIBLE (true)
        flag 13 (0x2000L): viewmodel.chatShimmerStatus.getValue() ? View.VISIBLE : View.GONE (false)
        flag 14 (0x4000L): viewmodel.chatShimmerStatus.getValue() ? View.VISIBLE : View.GONE (true)
        flag 15 (0x8000L): ViewDataBinding.safeUnbox( viewmodel.chatPaywallView.getValue()) ? View.VISIBLE : View.GONE (false)
        flag 16 (0x10000L): ViewDataBinding.safeUnbox( viewmodel.chatPaywallView.getValue()) ? View.VISIBLE : View.GONE (true)
        flag 17 (0x20000L): mainVM.callCredits > 0 ? View.VISIBLE : View.GONE (false)
        flag 18 (0x40000L): mainVM.callCredits > 0 ? View.VISIBLE : View.GONE (true)
        flag 19 (0x80000L): ViewDataBinding.safeUnbox( viewmodel.loadingMoreChats.getValue()) ? View.VISIBLE : View.GONE (false)
        flag 20 (0x100000L): ViewDataBinding.safeUnbox( viewmodel.loadingMoreChats.getValue()) ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
