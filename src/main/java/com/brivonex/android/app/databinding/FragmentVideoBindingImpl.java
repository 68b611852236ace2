/*
 * Wires the video fragment layout to its included content_video binding and relays both variables
 * into it. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then clears the flags and pushes only the values whose bit, or the invalidate
 * bit 0x8, is set, and then runs the child's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all cascade to videoContent so parent and child stay in step.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/fragment_video_0. Slot 0 is the root; the named views follow in field order, found
 * by id (included layouts under the root).
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under slot 0, the root. Its binding, inflated from
        // R.layout.content_video, lands in slot 1 of the two-slot array. No plain ids are looked
        // up, so sViewsWithIds stays null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_video"},
            new int[] {1},
            new int[] {com.brivonex.android.app.R.layout.content_video});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.brivonex.android.app.databinding.ContentVideoBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its change notifications reach onFieldChange as local field 0,
        // which is how bit 0x1 gets set.
        setContainedBinding(this.videoContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the child, because the child keeps its own dirty flags apart from this
        // binding's.
        videoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as well, because this binding's executeBindings is
        // what runs the child's bindings.
        if (videoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by id: 45 goes to setIsAvCallChat and 162 to setViewModel. A value of the wrong
        // type throws ClassCastException, and any other id returns false without storing anything.
        if (45 == variableId) {
            setIsAvCallChat((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAvCallChat(@Nullable java.lang.String IsAvCallChat) {
        this.mIsAvCallChat = IsAvCallChat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData in the included layout is observed with the same
        // lifecycle.
        videoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoContent((com.brivonex.android.app.databinding.ContentVideoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoContent(com.brivonex.android.app.databinding.ContentVideoBinding VideoContent, int fieldId) {
        // Only a whole-object change of the child, BR._all, sets bit 0x1. Returning true makes the
        // base class request a rebind, and any other field id is ignored.
        if (fieldId == com.brivonex.android.app.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String isAvCallChat = mIsAvCallChat;
        com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel viewModel = mViewModel;
        // 0xa is 0x8 | 0x2. If only setViewModel ran, the flags are 0x4: 0x4 & 0xa is 0, so the
        // chat flag is not pushed again, while 0x4 & 0xc is 4, so the view model is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.videoContent.setIsAvCallChat(isAvCallChat);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.videoContent.setViewModel(viewModel);
        }
        // Runs the child's bindings on every pass, including one where only bit 0x1 was set, which
        // neither mask above tests.
        executeBindingsOn(videoContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoContent
        flag 1 (0x2L): isAvCallChat
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
