/*
 * Connects the 37 named views of the me-product layout to typed fields and pushes two of its four
 * variables into views. meResponse drives the profile image, and toolbarBtnList with
 * itemClickListener drives the toolbar button list. Each of those three setters stores its value,
 * raises its bit in mDirtyFlags under the lock, notifies observers and asks for a rebind.
 * executeBindings later takes and clears the bits and redoes only the bindings whose masks they
 * hit. invalidateAll raises bit 0x10, which both masks include, so the first pass after
 * construction fills both views.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/fragment_me_product_v2_0. Slot 0 is the root; the named views follow in field
 * order, found by id. Setters only store viewModel: no view of this layout reads it.
 */
public class FragmentMeProductV2BindingImpl extends FragmentMeProductV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the id order; slot 0 is the root, so these 37 ids fill slots 1 to
        // 37.
        sViewsWithIds.put(R.id.btn_buy, 1);
        sViewsWithIds.put(R.id.cl_product_features, 2);
        sViewsWithIds.put(R.id.current_offer_icon, 3);
        sViewsWithIds.put(R.id.current_offer_view, 4);
        sViewsWithIds.put(R.id.days_progress, 5);
        sViewsWithIds.put(R.id.expiredChatIcon, 6);
        sViewsWithIds.put(R.id.expiry_icon, 7);
        sViewsWithIds.put(R.id.expiry_layout, 8);
        sViewsWithIds.put(R.id.iv_change_photo, 9);
        sViewsWithIds.put(R.id.ivNotification, 10);
        sViewsWithIds.put(R.id.layout_profile_image, 11);
        sViewsWithIds.put(R.id.loading_shimmer_new, 12);
        sViewsWithIds.put(R.id.me_product_btn_view, 13);
        sViewsWithIds.put(R.id.profile_completion_percentage_progressbar, 14);
        sViewsWithIds.put(R.id.profile_image, 15);
        sViewsWithIds.put(R.id.rv_bottom_menu, 16);
        sViewsWithIds.put(R.id.rv_me_toolbar_buttons, 17);
        sViewsWithIds.put(R.id.rv_product_comparison, 18);
        sViewsWithIds.put(R.id.rv_product_horizontal, 19);
        sViewsWithIds.put(R.id.select_button, 20);
        sViewsWithIds.put(R.id.select_image, 21);
        sViewsWithIds.put(R.id.select_plus_button, 22);
        sViewsWithIds.put(R.id.select_plus_image, 23);
        sViewsWithIds.put(R.id.tv_chat_paywall_subtitle, 24);
        sViewsWithIds.put(R.id.tv_chat_paywall_title, 25);
        sViewsWithIds.put(R.id.tv_current_offer, 26);
        sViewsWithIds.put(R.id.tv_days, 27);
        sViewsWithIds.put(R.id.tv_edit_profile, 28);
        sViewsWithIds.put(R.id.tv_expires_days, 29);
        sViewsWithIds.put(R.id.tv_expiry_days, 30);
        sViewsWithIds.put(R.id.tv_expiry_header, 31);
        sViewsWithIds.put(R.id.tv_features, 32);
        sViewsWithIds.put(R.id.view_chat_paywall, 33);
        sViewsWithIds.put(R.id.view_inside_progress, 34);
        sViewsWithIds.put(R.id.viewOutsideRed, 35);
        sViewsWithIds.put(R.id.vip_button, 36);
        sViewsWithIds.put(R.id.vip_image, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeProductV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots hold the root plus the 37 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMeProductV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.vaibhavlakhera.circularprogressview.CircularProgressView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (com.vaibhavlakhera.circularprogressview.CircularProgressView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These are the only named views that executeBindings writes to, and their tags are
        // cleared here along with the root's.
        this.profileImage.setTag(null);
        this.rvMeToolbarButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag; it is in both masks tested in executeBindings, so
                // each binding runs on the next pass.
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
        // Sends the value to the setter whose id matches, and an object of the wrong type fails
        // the cast with ClassCastException. For example, id 72 calls setMeResponse, which raises
        // bit 0x2. Any other id leaves the value unused and returns false.
        if (62 == variableId) {
            setItemClickListener((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
        }
        else if (72 == variableId) {
            setMeResponse((com.brivonex.android.v4.me.model.MeResponse) variable);
        }
        else if (149 == variableId) {
            setToolbarBtnList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.me.viewModel.MeProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarBtnList(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList ToolbarBtnList) {
        // The value is written first, then its bit is raised under the lock executeBindings uses
        // to take and clear flags. A set made during a pass therefore stays pending for the next
        // one.
        this.mToolbarBtnList = ToolbarBtnList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about 149 before requestRebind schedules the pass that applies
        // the list.
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setMeResponse(@Nullable com.brivonex.android.v4.me.model.MeResponse MeResponse) {
        this.mMeResponse = MeResponse;
        synchronized(this) {
            // 0x2 is only in mask 0x12, so a new response redoes the profile image and leaves the
            // toolbar list as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // 0x4 falls in mask 0x15, so a new listener re-runs the adapter setup with the current
            // list as well.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.me.viewModel.MeProductViewModel ViewModel) {
        // No bit is raised here, and 0x8 is in neither mask of executeBindings, so a later pass
        // also leaves the views as they were.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was told of zero observed fields, so no field
        // change can mark a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock; the views are then updated outside it
            // from field values read after the clear.
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so both bindings in this pass use the same values.
        com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList toolbarBtnList = mToolbarBtnList;
        com.brivonex.android.v4.me.model.MeResponse meResponse = mMeResponse;
        com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback itemClickListener = mItemClickListener;
        // Mask 0x12 is meResponse (0x2) plus full rebind (0x10). For example, flags of 0x2 give
        // 0x2 & 0x12 = 0x2, so the image binds, while 0x2 & 0x15 = 0 skips the list.
        if ((dirtyFlags & 0x12L) != 0) {
            // Checks meResponse, its payload and its profile details in turn; if any of them is
            // null, null is passed as the picture instead of a call failing.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.profileImage, meResponse != null && meResponse.getPayload() != null && meResponse.getPayload().getProfile_details() != null ? meResponse.getPayload().getProfile_details().getProfile_picture() : null, false);
        }
        // Mask 0x15 joins toolbarBtnList (0x1), itemClickListener (0x4) and full rebind (0x10).
        // The adapter is rebuilt with both current values, whichever of them changed.
        if ((dirtyFlags & 0x15L) != 0) {
            com.brivonex.android.v4.other.recyclerviewbase.CustomBindingAdapterKt.setRecyclerLinearAdapter(this.rvMeToolbarButtons, toolbarBtnList, com.brivonex.android.app.R.layout.row_me_toolbar_buttons, itemClickListener, null, false, true, false, 0, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBtnList
        flag 1 (0x2L): meResponse
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
