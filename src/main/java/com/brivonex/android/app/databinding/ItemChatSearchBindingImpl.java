/*
 * Links the chat search field and a ChatsViewModel in both directions. The viewmodel's search-text
 * LiveData is observed and copied into etSearch, and each edit the user makes goes back through
 * onSearchTextChanged. Setting the viewmodel or a LiveData change only marks bits in mDirtyFlags
 * and requests a rebind. executeBindings then re-reads the LiveData and moves the observer to it.
 * The text watcher is attached once, on the first full pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import com.brivonex.android.app.R;

public class ItemChatSearchBindingImpl extends ItemChatSearchBinding implements com.brivonex.android.app.generated.callback.OnTextChanged.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewSearch, 2);
        // viewSearch and ivSearch are found by id in slots 2 and 3. The root (slot 0) and etSearch
        // (slot 1) come from their binding tags.
        sViewsWithIds.put(R.id.ivSearch, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mTextChangedCallback;

    public ItemChatSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field; slot 0 holds the search-text LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mTextChangedCallback = new com.brivonex.android.app.generated.callback.OnTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks tested later (0x7 and 0x4), so the first pass sets the
                // text and attaches the watcher.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies in mask 0x7, so the LiveData is fetched again from the new viewmodel and
            // the observer moves to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchTextData, int fieldId) {
        // Returning true makes the base class schedule a rebind with bit 0x1 set.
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
            // Reading and zeroing in one locked step means a change arriving mid-pass sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewModel = mViewModel;
        // viewModel.getSearchTextData()
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchTextData = null;
        // viewModel.getSearchTextData().getValue()
        java.lang.String viewModelSearchTextDataJavaLangString = null;

        // 0x7 covers all three bits, so a LiveData change, a new viewmodel or a full refresh each
        // re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSearchTextData()
                    viewModelSearchTextData = viewModel.getSearchTextData();
                }
                // This runs even for a null viewmodel, so the old LiveData's observer is removed.
                // A null LiveData leaves the text null.
                updateLiveDataRegistration(0, viewModelSearchTextData);


                if (viewModelSearchTextData != null) {
                    // read viewModel.getSearchTextData().getValue()
                    viewModelSearchTextDataJavaLangString = viewModelSearchTextData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the write when the field already holds equal text, so typed text
            // echoed back by the viewmodel does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchTextDataJavaLangString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the on-text-changed hook is set; the before, after and inverse-binding hooks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mTextChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The viewmodel is read on each edit, so edits made with no viewmodel set are not
        // forwarded. Only the new text is passed on; the start, before and count arguments are
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSearchTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSearchTextData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
