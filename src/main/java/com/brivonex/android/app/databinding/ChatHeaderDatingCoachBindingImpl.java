/*
 * Fills a chat header banner from a DatingCoachBanner item and passes two clicks, one on the whole
 * layout and one on its button, to a ChatsViewModel. Setters record dirty bits: 0x2 for the item,
 * 0x4 for the view model and 0x8 for a full rebind. executeBindings copies the title, subtitle,
 * call-to-action text and image address from the item when 0x2 or 0x8 is set. No LiveData is
 * observed, so the banner changes only through setBannerItem or invalidateAll. The click handler
 * reads the view model only when a click happens.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class ChatHeaderDatingCoachBindingImpl extends ChatHeaderDatingCoachBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTitle is the only view kept as a field without a bound expression, at slot 5. Slots 0
        // to 4 are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;

    public ChatHeaderDatingCoachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, cover every index used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatHeaderDatingCoachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.ivIcon.setTag(null);
        this.layoutDatingCoachView.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.tvDatingCoachButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick. Id 1 selects the
        // header-click action and id 2 the button action.
        mCallback144 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback145 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks tested by executeBindings, so the next pass refreshes
                // all content and attaches both listeners.
                mDirtyFlags = 0x8L;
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
        // Returns true only for ids 146, 5 and 164. Id 5 is also the id setBannerItem reports, and
        // 164 the id setViewmodel reports.
        if (146 == variableId) {
            setTmMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (5 == variableId) {
            setBannerItem((com.brivonex.android.v4.chat.data.model.DatingCoachBanner) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTmMainVM(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainVM) {
        this.mTmMainVM = TmMainVM;
    }
    @Override
    public void setBannerItem(@Nullable com.brivonex.android.v4.chat.data.model.DatingCoachBanner BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Flags are copied and cleared under the lock, so a setter call during this pass leaves
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerItemGetSubtitle = null;
        java.lang.String bannerItemGetCta = null;
        java.lang.String bannerItemGetTitle = null;
        java.lang.String bannerItemGetBanner_image = null;
        com.brivonex.android.v4.chat.data.model.DatingCoachBanner bannerItem = mBannerItem;

        // 0xa combines full rebind 0x8 and item change 0x2. With a null item all four strings stay
        // null, and the views receive null text and a null image address.
        if ((dirtyFlags & 0xaL) != 0) {



                if (bannerItem != null) {
                    // read bannerItem.subtitle
                    bannerItemGetSubtitle = bannerItem.getSubtitle();
                    // read bannerItem.cta
                    bannerItemGetCta = bannerItem.getCta();
                    // read bannerItem.title
                    bannerItemGetTitle = bannerItem.getTitle();
                    // read bannerItem.banner_image
                    bannerItemGetBanner_image = bannerItem.getBanner_image();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image address comes from the item's banner_image, and the two remaining
            // arguments are passed as null.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.ivIcon, bannerItemGetBanner_image, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, bannerItemGetSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bannerItemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDatingCoachButton, bannerItemGetCta);
        }
        // Listeners are bound only on a full rebind. Both stay attached across later item or view
        // model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutDatingCoachView.setOnClickListener(mCallback144);
            this.tvDatingCoachButton.setOnClickListener(mCallback145);
        }
    }
    /**
     * sourceId chooses the action: 1 calls onDatingCoachHeaderClick and 2 calls
     * onDatingCoachHeaderButtonClick. When no view model is set, or the id is unknown, nothing
     * happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onDatingCoachHeaderClick();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onDatingCoachHeaderButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
