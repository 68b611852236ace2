/*
 * Fills a conversation banner row from a ConversationSparkBanner: image_url goes to the round
 * icon, title to tvSparkMsg and cta_title to tvGetBoost. A click on the row calls
 * onConversationBannerClick on the ChatsViewModel. Nothing is observed, so the views change only
 * after setModel or invalidateAll marks them dirty and executeBindings runs.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

public class ItemChatProfileBoostBindingImpl extends ItemChatProfileBoostBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every bound view is found through its binding tag and no layouts are
        // included.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    public ItemChatProfileBoostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: root 0, icon 1, tvSparkMsg 2 and tvGetBoost 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatProfileBoostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no LiveData or observable is ever registered.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivBannerIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetBoost.setTag(null);
        this.tvSparkMsg.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks that executeBindings tests (0x5 and 0x4). It therefore
                // redraws the texts and image and also attaches the click listener.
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
        // An unknown id returns false, so the caller can tell this layout has no such variable.
        if (76 == variableId) {
            setModel((com.brivonex.android.io.model.ConversationSparkBanner) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.brivonex.android.io.model.ConversationSparkBanner Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 lies in mask 0x5, so the next pass reloads all three banner fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setViewmodel(com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // No binding block tests 0x2. For example, setViewmodel alone leaves dirtyFlags at
            // 0x2, which matches neither 0x5 nor 0x4, so the pass writes nothing. The viewmodel
            // matters only to the click handler, which reads it when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter called mid-pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleJavaLangStringmodelTitle = null;
        java.lang.String modelImageUrlJavaLangStringmodelImageUrl = null;
        // localize variables for thread safety
        // model.cta_title
        java.lang.String modelCtaTitle = null;
        // model != null ? model.cta_title : null
        java.lang.String modelCtaTitleJavaLangStringNull = null;
        // model
        com.brivonex.android.io.model.ConversationSparkBanner model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.image_url
        java.lang.String modelImageUrl = null;
        // model.title
        java.lang.String modelTitle = null;

        // 0x5 is the model (0x1) plus the full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // read model != null
                modelJavaLangObjectNull = (model) != (null);
            // With a null model all three strings stay null, and the adapters below receive null
            // for the URL and both texts.
            if (modelJavaLangObjectNull) {


                // read model.title
                modelTitle = model.getTitle();
                // read model.image_url
                modelImageUrl = model.getImage_url();
                // read model.cta_title
                modelCtaTitle = model.getCta_title();
            }


                // read model != null ? model.title : null
                modelTitleJavaLangStringmodelTitle = ((modelJavaLangObjectNull) ? (modelTitle) : (null));
                // read model != null ? model.image_url : null
                modelImageUrlJavaLangStringmodelImageUrl = ((modelJavaLangObjectNull) ? (modelImageUrl) : (null));
                // read model != null ? model.cta_title : null
                modelCtaTitleJavaLangStringNull = ((modelJavaLangObjectNull) ? (modelCtaTitle) : (null));
        }

        if ((dirtyFlags & 0x5L) != 0) {

                com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivBannerIcon, modelImageUrlJavaLangStringmodelImageUrl, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetBoost, modelCtaTitleJavaLangStringNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSparkMsg, modelTitleJavaLangStringmodelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full refresh, because the callback object is the same for the
            // binding's lifetime.
            this.mboundView0.setOnClickListener(mClickCallback);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;



        // The viewmodel is read at click time, so clicks before one is set, or after it is
        // cleared, are dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onConversationBannerClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
