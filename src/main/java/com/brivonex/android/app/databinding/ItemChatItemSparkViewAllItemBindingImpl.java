/*
 * Binds a spark entry to a row of views and routes the icon, close and accept clicks to the chat
 * view models. Each setter records a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits, redraws the spark views when bit 0x1 or 0x8 is set, and
 * attaches the listeners only when bit 0x8 is set. The handlers read the fields at click time, not
 * at bind time.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;

public class ItemChatItemSparkViewAllItemBindingImpl extends ItemChatItemSparkViewAllItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes imageFrame at slot 7 and tvDesignation at slot 8, the two views that no binding
     * touches; slots 0 to 6 hold the views the bindings use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageFrame, 7);
        sViewsWithIds.put(R.id.tvDesignation, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback131;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback130;

    /**
     * mapBindings returns 9 views, slots 0 to 8, which the private constructor casts by index.
     */
    public ItemChatItemSparkViewAllItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slot map follows the base constructor's parameter order. Slot 1 is ivSparkIcon, 2
     * chatTypeView, 3 tvName, 4 tvMessage, 5 ivClose and 6 tvAccept, and a type mismatch throws
     * ClassCastException.
     */
    private ItemChatItemSparkViewAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags on the bound views and on the root at slot 0; imageFrame and
        // tvDesignation are left as they are.
        this.chatTypeView.setTag(null);
        this.ivClose.setTag(null);
        this.ivSparkIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccept.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback131 = new OnClickListener(this, 2);
        mCallback132 = new OnClickListener(this, 3);
        mCallback130 = new OnClickListener(this, 1);
        // Runs last so that the listeners exist before bit 0x8 requests their attachment.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x8. That bit alone passes both the 0x9 test and the 0x8 test in
     * executeBindings, so every view and listener is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still owed.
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

    // variable ids: 134 spark, 117 sharedViewModel, 164 viewmodel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without side effects, and a mistyped value for a known id fails
        // at its cast.
        boolean variableSet = true;
        if (134 == variableId) {
            setSpark((com.brivonex.android.v4.chat.data.db.entity.SparkItem) variable);
        }
        else if (117 == variableId) {
            setSharedViewModel((com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view update is deferred: this stores the spark, sets 0x1, notifies observers of property
     * 134 and only schedules executeBindings.
     */
    @Override
    public void setSpark(@Nullable com.brivonex.android.v4.chat.data.db.entity.SparkItem Spark) {
        this.mSpark = Spark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    /**
     * Bit 0x2 schedules a rebind that changes no view; only the close and accept handlers read
     * this field.
     */
    @Override
    public void setSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is likewise never tested in executeBindings; only the icon handler reads this field.
     */
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    /**
     * Nothing observable is tracked, so nothing is ever rebound from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the setters' lock means a bit set mid-pass survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.SparkItem spark = mSpark;
        java.lang.String sparkProductBadge = null;
        java.lang.String sparkFName = null;
        java.lang.String sparkProfileUrl = null;
        java.lang.String sparkMessage = null;

        // After setViewmodel alone the flags are 0x4, and 0x4 & 0x9 is zero, so no spark field is
        // read and no view is touched.
        if ((dirtyFlags & 0x9L) != 0) {



                // If the spark is null, all four strings remain null and are still passed to the
                // views.
                if (spark != null) {
                    // read spark.productBadge
                    sparkProductBadge = spark.getProduct_badge();
                    // read spark.FName
                    sparkFName = spark.getFName();
                    // read spark.profileUrl
                    sparkProfileUrl = spark.getProfileUrl();
                    // read spark.message
                    sparkMessage = spark.getMessage();
                }
        }
        // The badge goes to chatTypeView through the chats binder, and the profile URL is loaded
        // into the icon as a circular image.
        if ((dirtyFlags & 0x9L) != 0) {

            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindSparkChatTypeInfo(this.chatTypeView, sparkProductBadge);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivSparkIcon, sparkProfileUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, sparkMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, sparkFName);
        }
        // The listeners are fixed at construction, so they are set only on a full refresh and not
        // on every spark change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivClose.setOnClickListener(mCallback131);
            this.ivSparkIcon.setOnClickListener(mCallback130);
            this.tvAccept.setOnClickListener(mCallback132);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id stored in the listener that fired: 1 icon, 2 close, 3 accept.
        switch(sourceId) {
            case 1: {
                // spark
                com.brivonex.android.v4.chat.data.db.entity.SparkItem spark = mSpark;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
                // spark != null
                boolean sparkJavaLangObjectNull = false;
                // spark.uuid
                java.lang.String sparkUuid = null;



                // The profile is opened only when both viewmodel and spark are non-null; otherwise
                // the click is ignored.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    sparkJavaLangObjectNull = (spark) != (null);
                    if (sparkJavaLangObjectNull) {


                        sparkUuid = spark.getUuid();

                        viewmodel.onProfileSelected(sparkUuid);
                    }
                }
                break;
            }
            case 2: {
                // spark
                com.brivonex.android.v4.chat.data.db.entity.SparkItem spark = mSpark;
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel sharedViewModel = mSharedViewModel;



                // Only the shared view model is null-checked here; the spark is forwarded even
                // when it is null.
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {


                    sharedViewModel.onSparkRejectedV2(spark);
                }
                break;
            }
            case 3: {
                // spark
                com.brivonex.android.v4.chat.data.db.entity.SparkItem spark = mSpark;
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel sharedViewModel = mSharedViewModel;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {


                    // Same guard as reject: a non-null shared view model receives the current
                    // spark.
                    sharedViewModel.onSparkAcceptedV2(spark);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spark
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidateAll, click listeners
    flag mapping end*/
}
