/*
 * Binds the cafe "view all" screen: a title, a subtitle, a call-credit count, a list shown in a
 * RecyclerView, and three clickable views. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. The list is also observed through
 * updateRegistration, so its own change events mark it dirty through onFieldChange. Clicks on the
 * back button, the credit icon and the credit text all go through _internalCallbackOnClick to the
 * single listener held in mListener.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Implementing Listener lets each OnClickListener callback object call back into
 * _internalCallbackOnClick with its own numeric source id.
 */
public class FragmentCafeOtherViewAllBindingImpl extends FragmentCafeOtherViewAllBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layCredit id to slot 7, the last of the eight slots that mapBindings fills, so
        // that view reaches the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layCredit, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallbackCreditsText;
    private final android.view.View.OnClickListener mCallbackCreditIcon;
    private final android.view.View.OnClickListener mCallbackBack;

    public FragmentCafeOtherViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of eight views, and the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCafeOtherViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, used by the list at id 0. Views
        // are passed in superclass order: ibBack from slot 1, ivCallCredit 4, layCredit 7,
        // tvCallCredits 5, tvSubTitle 3 and tvTitle 2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ibBack.setTag(null);
        this.ivCallCredit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCallCredits.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackCreditsText = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        mCallbackCreditIcon = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mCallbackBack = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask in executeBindings includes it, and
                // the click callbacks are attached only under this bit.
                mDirtyFlags = 0x100L;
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
        // The numeric ids select the setter. An unknown id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (139 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (67 == variableId) {
            setList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) variable);
        }
        else if (70 == variableId) {
            setMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (10 == variableId) {
            setCafeVM((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel) variable);
        }
        else if (61 == variableId) {
            setItemClick((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
        }
        else if (145 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setCallCredits((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings tests with mask 0x102 to update tvSubTitle. The id 139
     * matches the one used in setVariable.
     */
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, but no mask in executeBindings tests it. Clicks read mListener at the moment
     * they happen, so a new listener applies from the next click without a rebind.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, List) moves the observer on local field 0 to the new list, so change
     * events from that list reach onFieldChange.
     */
    public void setList(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList List) {
        updateRegistration(0, List);
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setMainVM(@Nullable com.brivonex.android.v4.TmMainViewModel MainVM) {
        this.mMainVM = MainVM;
    }
    public void setCafeVM(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel CafeVM) {
        this.mCafeVM = CafeVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback ItemClick) {
        this.mItemClick = ItemClick;
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80. A null value is allowed and is shown as 0 after unboxing in executeBindings.
     */
    public void setCallCredits(@Nullable java.lang.Integer CallCredits) {
        this.mCallCredits = CallCredits;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only local field 0, the list, is observed. Returning true tells the base class that a rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList List, int fieldId) {
        // Only field id 0 marks the list dirty. Any other property id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during binding
            // sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass sees the same set of
        // values.
        java.lang.String subTitle = mSubTitle;
        com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList list = mList;
        com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel cafeVM = mCafeVM;
        java.lang.String title = mTitle;
        java.lang.Integer callCredits = mCallCredits;

        int callCreditsJavaLangObjectInt0 = 0;

        // Example: setCallCredits(null) sets 0x80, and 0x80 & 0x180 is nonzero. safeUnbox turns
        // the null into 0, and setCallCredit receives 0.
        if ((dirtyFlags & 0x180L) != 0) {
                // read callCredits.intValue()
                callCreditsJavaLangObjectInt0 = ViewDataBinding.safeUnbox(callCredits);
        }
        // The callbacks never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {
            this.ibBack.setOnClickListener(mCallbackBack);
            this.ivCallCredit.setOnClickListener(mCallbackCreditIcon);
            this.tvCallCredits.setOnClickListener(mCallbackCreditsText);
        }
        // The adapter is rebuilt when the list (0x1), cafeVM (0x10) or the full bit changes. Every
        // other argument is a constant.
        if ((dirtyFlags & 0x111L) != 0) {
            com.brivonex.android.v4.other.recyclerviewbase.CustomBindingAdapterKt.setRecyclerLinearAdapter(this.mboundView6, list, R.layout.row_cafe_other_view_all, null, cafeVM, false, false, true, 2, null, null, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.setCallCredit(this.tvCallCredits, callCreditsJavaLangObjectInt0);
        }
        // Example: setSubTitle("A") alone leaves 0x2. Since 0x2 & 0x102 is nonzero, tvSubTitle
        // updates, while 0x2 & 0x140 and 0x2 & 0x180 are zero, so the title and the credits stay
        // as they are.
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id chooses which view is passed to the shared listener: 1 for ibBack, 2 for
        // ivCallCredit, 3 for tvCallCredits. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener listener = mListener;
                // A null listener means the click is ignored.
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(this.ibBack);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(this.ivCallCredit);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(this.tvCallCredits);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
