/*
 * Binds one spark entry to a row of views and sends the row's three click targets to the chat view
 * models. Each setter stores its variable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views they cover. The
 * spark text, icon and badge are redrawn on the spark bit or the full-refresh bit, and the
 * listeners are attached only on the full-refresh bit. Click handlers read the fields when the
 * click happens, so each one acts on the latest spark and view models.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;

public class ItemChatItemSparkBindingImpl extends ItemChatItemSparkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two views that no binding touches at fixed slots 7 and 8 of the array that
     * mapBindings fills, so the constructor can cast them by index; slots 0 to 6 hold the views
     * the bindings act on.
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
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;

    /**
     * mapBindings walks the root and returns an array of 9 views, slots 0 to 8, which the private
     * constructor unpacks by index.
     */
    public ItemChatItemSparkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at its index, or construction throws ClassCastException.
     * The 0 passed up means no observable fields are tracked, which is why onFieldChange has
     * nothing to do.
     */
    private ItemChatItemSparkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Only the views the bindings touch, including the root at slot 0, get their tags reset to
        // null; the views at slots 7 and 8 keep theirs.
        this.chatTypeView.setTag(null);
        this.ivClose.setTag(null);
        this.ivSparkIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccept.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later, for
        // example when a row is reused.
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 3);
        // Each listener carries a source id that _internalCallbackOnClick switches on. The field's
        // suffix is not that id: mCallback34 carries 3, mCallback32 carries 1 and mCallback33
        // carries 2.
        mCallback32 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 2);
        // Must come after the listeners are created, because it sets bit 0x8 and the first
        // executeBindings attaches them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in. executeBindings tests 0x9 for the spark
     * views and 0x8 for the listeners, so this single bit redraws everything. Dropping bits 0x2
     * and 0x4 loses nothing, because no branch reads them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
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
        // Dispatches on the variable ids 134, 117 and 164; any other id returns false and changes
        // nothing. A value of the wrong type for a known id throws ClassCastException at the cast.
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
     * Stores the spark, sets bit 0x1, notifies observers of property 134, then schedules a rebind;
     * the views change later in executeBindings, not here.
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
     * Bit 0x2 schedules a rebind, but executeBindings reads nothing from this view model; it
     * matters only at click time, for reject and accept.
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
     * Bit 0x4 likewise refreshes no view; this view model is read only when the icon is clicked.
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
     * With no observable fields registered, no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters take. A setter that runs
        // during this pass sets its bit afterwards and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.SparkItem spark = mSpark;
        java.lang.String sparkProductBadge = null;
        java.lang.String sparkFName = null;
        java.lang.String sparkProfileUrl = null;
        java.lang.String sparkMessage = null;

        // 0x9 is the spark bit 0x1 plus the full-refresh bit 0x8. After setSpark alone the flags
        // are 0x1: 0x1 & 0x9 is non-zero, so the fields are read, while 0x1 & 0x8 is zero, so the
        // listeners are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null spark all four strings stay null, and those nulls are still handed
                // to the binders below.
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
        // The badge string drives chatTypeView, and the profile URL is loaded into the icon as a
        // circular image.
        if ((dirtyFlags & 0x9L) != 0) {

            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindSparkChatTypeInfo(this.chatTypeView, sparkProductBadge);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.ivSparkIcon, sparkProfileUrl, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, sparkMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, sparkFName);
        }
        // The listener objects never change after construction, so attaching them only on a full
        // refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivClose.setOnClickListener(mCallback33);
            this.ivSparkIcon.setOnClickListener(mCallback32);
            this.tvAccept.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the icon, 2 the close button and 3 accept.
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



                // Opening a profile needs both the view model and the spark; if either is null the
                // click does nothing.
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



                // Reject checks only the shared view model, so a null spark is passed on as it is.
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


                    // Accept mirrors reject: the current spark, possibly null, goes to the shared
                    // view model.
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
