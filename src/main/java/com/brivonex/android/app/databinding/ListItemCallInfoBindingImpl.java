/*
 * Renders a call-info message row. A missed-call flag picks the row background and the text's
 * start icon and shows the call-back link, an end-call flag shows the call time, and the message's
 * call supplies the text and time period. Setters store their value, set one dirty bit under the
 * lock and request a rebind; executeBindings snapshots and clears those bits, computes only the
 * affected values and writes them to the views. Clicks on the call-back text reach
 * _internalCallbackOnClick through one listener object, which forwards them to the view model's
 * doCallBack.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class ListItemCallInfoBindingImpl extends ListItemCallInfoBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the tvDash id to slot 5 so mapBindings can find that view and the constructor can
        // hand it to the base as tvDash; no expression is bound to it here.
        sViewsWithIds.put(R.id.tvDash, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public ListItemCallInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the LinearLayout whose background changes,
        // and 2 to 5 the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemCallInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageText.setTag(null);
        this.tvCallBack.setTag(null);
        this.tvCallTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it sits in every mask executeBindings tests (0x11,
                // 0x12, 0x14) and on its own gates attaching the click listener, so this redraws
                // everything and reattaches it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 55, 49, 74 and 164 match the setters' notifyPropertyChanged calls; any other id
        // returns false and leaves state alone.
        if (55 == variableId) {
            setIsMissedCall((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setIsEndCall((java.lang.Boolean) variable);
        }
        else if (74 == variableId) {
            setMessage((com.brivonex.android.v4.chat.data.db.entity.Message) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMissedCall(@Nullable java.lang.Boolean IsMissedCall) {
        // 0x1 selects the 0x11 group: the row background, the message text's start icon and the
        // call-back link's visibility.
        this.mIsMissedCall = IsMissedCall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setIsEndCall(@Nullable java.lang.Boolean IsEndCall) {
        // 0x2 selects the 0x12 group, which only sets the call time's visibility.
        this.mIsEndCall = IsEndCall;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.brivonex.android.v4.chat.data.db.entity.Message Message) {
        // 0x4 selects the 0x14 group: the call text and the formatted call time.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel Viewmodel) {
        // 0x8 lies in none of the masks executeBindings tests, so a new view model redraws
        // nothing; it is read only when the call-back text is clicked.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs afterwards
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMissedCall = mIsMissedCall;
        java.lang.Boolean isEndCall = mIsEndCall;
        com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;
        int isMissedCallViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable isMissedCallLayoutChatCallsMissedLayoutShapeChatCallEnded = null;
        int isEndCallViewVISIBLEViewGONE = 0;
        java.lang.Long messageCallTimePeriod = null;
        android.graphics.drawable.Drawable isMissedCallMessageTextAndroidDrawableDrawableStartRIdIcChatMissCallRIdIcCallEnded = null;
        com.brivonex.android.v4.chat.data.db.entity.Call messageCall = null;
        boolean isMissedCallBoolean = false;
        boolean isEndCallBoolean = false;

        // safeUnbox maps a null flag to false, so an unset missed-call flag gives the ended-call
        // look.
        if ((dirtyFlags & 0x11L) != 0) {

                // read isMissedCall
                isMissedCallBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isMissedCall);
            // The higher bits record which side of the flag was taken, as listed in the flag
            // mapping at the end of the class.
            if((dirtyFlags & 0x11L) != 0) {
                if(isMissedCallBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {

                        // read isMissedCall ? View.VISIBLE : View.GONE
                        isMissedCallViewVISIBLEViewGONE = ((isMissedCallBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: true gives shape_chat_calls_missed behind the row,
                    // ic_chat_miss_call as the text's start icon and a VISIBLE call-back link;
                    // false gives shape_chat_call_ended, ic_call_ended and GONE. Each drawable is
                    // loaded with the context of the view it goes on.
                    if (isMissedCallBoolean) {
                        // read isMissedCall ? @drawable/shape_chat_calls_missed : @drawable/shape_chat_call_ended
                        isMissedCallLayoutChatCallsMissedLayoutShapeChatCallEnded = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_chat_calls_missed);
                    } else {
                        // read isMissedCall ? @drawable/shape_chat_calls_missed : @drawable/shape_chat_call_ended
                        isMissedCallLayoutChatCallsMissedLayoutShapeChatCallEnded = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_chat_call_ended);
                    }
                    if (isMissedCallBoolean) {
                        // read isMissedCall ? @drawable/ic_chat_miss_call : @drawable/ic_call_ended
                        isMissedCallMessageTextAndroidDrawableDrawableStartRIdIcChatMissCallRIdIcCallEnded = androidx.appcompat.content.res.AppCompatResources.getDrawable(messageText.getContext(), R.drawable.ic_chat_miss_call);
                    } else {
                        // read isMissedCall ? @drawable/ic_chat_miss_call : @drawable/ic_call_ended
                        isMissedCallMessageTextAndroidDrawableDrawableStartRIdIcChatMissCallRIdIcCallEnded = androidx.appcompat.content.res.AppCompatResources.getDrawable(messageText.getContext(), R.drawable.ic_call_ended);
                    }
            }
        }
        // A null or false end-call flag hides tvCallTime with GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            // read isEndCall
            isEndCallBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEndCall);
            if((dirtyFlags & 0x12L) != 0) {
                if(isEndCallBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {

                        // read isEndCall ? View.VISIBLE : View.GONE
                        isEndCallViewVISIBLEViewGONE = ((isEndCallBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // A null message leaves messageCall null, and a null call leaves the time period
                // null; both nulls are passed on to setCallText and bindTimeConversion.
                if (message != null) {
                    // read message.call
                    messageCall = message.getCall();
                }
                // Checked on its own because messageCall is still null whenever message was null.
                if (messageCall != null) {
                    // read message.call.time_period
                    messageCallTimePeriod = messageCall.getTime_period();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, isMissedCallLayoutChatCallsMissedLayoutShapeChatCallEnded);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.messageText, isMissedCallMessageTextAndroidDrawableDrawableStartRIdIcChatMissCallRIdIcCallEnded);
            this.tvCallBack.setVisibility(isMissedCallViewVISIBLEViewGONE);
        }
        // Only a full refresh (the constructor or invalidateAll) attaches the listener; it then
        // stays on the view through later partial passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvCallBack.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.brivonex.android.v4.chat.ui.chat.MessagesBindingsKt.setCallText(this.messageText, messageCall);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindTimeConversion(this.tvCallTime, messageCallTimePeriod);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.tvCallTime.setVisibility(isEndCallViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // A click that arrives before any view model is set does nothing; sourceId is not checked
        // because mCallback69, with id 1, is the only listener routed here.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.doCallBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMissedCall
        flag 1 (0x2L): isEndCall
        flag 2 (0x4L): message
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): android.databinding.multiBinding
        higher flags record which branch of isMissedCall / isEndCall was taken
    flag mapping end*/
}
