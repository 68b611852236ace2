/*
 * Binds the "me product" screen to four inputs (a toolbar button list, a MeResponse, a recycler
 * item callback and a MeProductViewModel) and passes the same inputs to a nested
 * FragmentMeProductV2Binding shown inside it. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. Observed LiveData and list changes set bits through
 * onFieldChange. executeBindings takes and clears the bits under the object lock, updates only the
 * views whose masks match, then runs the nested binding's pending work. Three click listeners
 * reach the view model through _internalCallbackOnClick, which reads it at click time.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brivonex.android.app.generated.callback.OnClickListener;
import com.brivonex.android.v4.me.model.AllProduct;
import com.brivonex.android.v4.me.model.ChatPaywall;
import com.brivonex.android.v4.me.model.MeResponse;
import com.brivonex.android.v4.me.model.Payload;
import com.brivonex.android.v4.me.model.Products;
import com.brivonex.android.v4.me.model.ProfileDetails;
import com.brivonex.android.v4.me.viewModel.MeProductViewModel;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the three OnClickListener objects made in the constructor
 * can call back into _internalCallbackOnClick with their source ids 1, 2 and 3.
 */
public class FragmentMeProductBindingImpl extends FragmentMeProductBinding implements OnClickListener.Listener {

    /**
     * Shared description of the layout for mapBindings: 29 binding slots, one of which hosts an
     * included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Inside the view at slot 1, the fragment_me_product_v2 layout is included, and its
        // binding fills slot 20, which the constructor passes to the superclass as newUIInclude.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_me_product_v2"},
            new int[] {20},
            new int[] {com.brivonex.android.app.R.layout.fragment_me_product_v2});
        // Maps ids of views that carry no binding tag to slots 21 to 28, so mapBindings can find
        // them by id and the superclass can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivonex.android.app.R.id.layoutImageOverlay, 21);
        sViewsWithIds.put(com.brivonex.android.app.R.id.layoutBackground, 22);
        sViewsWithIds.put(com.brivonex.android.app.R.id.ivProductType, 23);
        sViewsWithIds.put(com.brivonex.android.app.R.id.profile_completion_percentage_progressbar, 24);
        sViewsWithIds.put(com.brivonex.android.app.R.id.iv_change_photo, 25);
        sViewsWithIds.put(com.brivonex.android.app.R.id.viewOutsideRed, 26);
        sViewsWithIds.put(com.brivonex.android.app.R.id.expiredChatIcon, 27);
        sViewsWithIds.put(com.brivonex.android.app.R.id.rv_bottom_menu, 28);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView1 is the view that contains the included layout, and mboundView2 is its
     * counterpart: executeBindings always gives them opposite visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * The toolbar button recycler, shown only while mMeResponse is non-null and refilled when the
     * list or the item listener changes.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback56;
    /**
     * The three listeners carry source ids 1, 2 and 3. executeBindings attaches them to
     * layoutProfileImage, tvEditProfile and ivNotification respectively.
     */
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;

    /**
     * mapBindings walks the root's view tree once and fills a 29-slot array using the tags,
     * sIncludes and sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public FragmentMeProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMeProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed objects, which matches cases 0 to 3 in
        // onFieldChange. Slot 20 holds the nested binding and the other slots are views.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.vaibhavlakhera.circularprogressview.CircularProgressView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (com.brivonex.android.app.databinding.FragmentMeProductV2Binding) bindings[20]
            , (com.vaibhavlakhera.circularprogressview.CircularProgressView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[26]
            );
        // Resets each bound view's tag now that mapBindings has read it to locate the view.
        this.ViewInsideProgress.setTag(null);
        this.btnBuy.setTag(null);
        this.daysProgress.setTag(null);
        this.ivNotification.setTag(null);
        this.layoutProfileImage.setTag(null);
        this.loadingShimmer.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers newUIInclude as contained in this binding, so this binding's executeBindings
        // can drive it later through executeBindingsOn.
        setContainedBinding(this.newUIInclude);
        this.profileImage.setTag(null);
        this.rvProductHorizontal.setTag(null);
        this.rvProducts.setTag(null);
        this.tvChatPaywallSubtitle.setTag(null);
        this.tvChatPaywallTitle.setTag(null);
        this.tvDays.setTag(null);
        this.tvEditProfile.setTag(null);
        this.tvExpiresDays.setTag(null);
        this.viewChatPaywall.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback56 = new OnClickListener(this, 1);
        mCallback57 = new OnClickListener(this, 2);
        mCallback58 = new OnClickListener(this, 3);
        // Runs last, after the listeners exist, so the first executeBindings pass can attach them.
        // Until this call mDirtyFlags starts with every bit set.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 showNewProductView LiveData, 0x2 toolbar list, 0x4 nested binding, 0x8
     * showChatPaywallView LiveData, 0x10 meResponse, 0x20 item listener, 0x40 view model, 0x80
     * full refresh. Every mask tested in executeBindings includes 0x80, so the pass after this
     * call refreshes every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Also invalidates the nested binding so both layouts are rebuilt together.
        newUIInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is still set or the nested binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newUIInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes numeric variable ids to the typed setters: 149 goes to the toolbar list, 72 to the
     * response, 62 to the item listener and 162 to the view model. Any other id returns false and
     * changes nothing. An object of the wrong type for a matching id throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (149 == variableId) {
            setToolbarBtnList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) variable);
        }
        else if (72 == variableId) {
            setMeResponse((com.brivonex.android.v4.me.model.MeResponse) variable);
        }
        else if (62 == variableId) {
            setItemClickListener((com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback) variable);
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
        // Only this setter registers an observer (slot 1), so later in-place changes to the list
        // reach onChangeToolbarBtnList. The other setters only mark a bit.
        updateRegistration(1, ToolbarBtnList);
        this.mToolbarBtnList = ToolbarBtnList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    /**
     * Example: setMeResponse(r) sets 0x10. In the next pass 0x10 & 0x90 is non-zero, so the
     * payload views refresh, while 0x10 & 0xc9 is zero, so the LiveData reads are skipped.
     */
    @Override
    public void setMeResponse(@Nullable com.brivonex.android.v4.me.model.MeResponse MeResponse) {
        this.mMeResponse = MeResponse;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is part of masks 0xc1, 0xc8 and 0xc0, so both LiveData values are read again and
     * re-registered against the new view model, and the nested binding receives it. The click
     * callbacks read mViewModel directly, so they need no extra bit.
     */
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.me.viewModel.MeProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the nested binding's LiveData registrations can also observe.
     * LiveData registered in executeBindings is only observed once an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newUIInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered in slots 0 to 3 reports a change. It returns true only when
     * the slot's handler marked a bit; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNewProductView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarBtnList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) object, fieldId);
            case 2 :
                return onChangeNewUIInclude((com.brivonex.android.app.databinding.FragmentMeProductV2Binding) object, fieldId);
            case 3 :
                return onChangeViewModelShowChatPaywallView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. It marks 0x1 so the next pass reads
     * showNewProductView again; any other field id is ignored.
     */
    private boolean onChangeViewModelShowNewProductView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNewProductView, int fieldId) {
        if (fieldId != com.brivonex.android.app.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Marks 0x2, the same bit as the setter, so a change to the list's contents rebuilds the
     * toolbar adapter and passes the list to the nested binding again.
     */
    private boolean onChangeToolbarBtnList(com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList ToolbarBtnList, int fieldId) {
        if (fieldId != com.brivonex.android.app.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Marks 0x4 when the nested binding reports a whole change.
     */
    private boolean onChangeNewUIInclude(com.brivonex.android.app.databinding.FragmentMeProductV2Binding NewUIInclude, int fieldId) {
        if (fieldId != com.brivonex.android.app.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Marks 0x8 so the next pass reads the paywall flag again and resets the visibility of the
     * eight paywall views.
     */
    private boolean onChangeViewModelShowChatPaywallView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowChatPaywallView, int fieldId) {
        if (fieldId != com.brivonex.android.app.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local so every view in this pass sees the same values, even
        // if a setter runs meanwhile.
        RecyclerBindingList toolbarBtnList = mToolbarBtnList;
        MeResponse meResponse = mMeResponse;
        RecyclerCallback itemClickListener = mItemClickListener;
        MeProductViewModel viewModel = mViewModel;
        ProfileDetails meResponseGetPayloadProfileDetails = null;
        boolean meResponseNull = false;
        boolean meResponseNotNull = false;
        boolean meResponseGetPayloadProductsNotNull = false;
        Payload meResponseGetPayload = null;
        ChatPaywall meResponseGetPayloadChatPaywall = null;
        Products meResponseGetPayloadProducts = null;
        LiveData<Boolean> viewModelShowNewProductView = null;
        LiveData<Boolean> viewModelShowChatPaywallView = null;
        Boolean viewModelShowNewProductViewGetValue = null;
        Boolean viewModelShowChatPaywallViewGetValue = null;
        List<AllProduct> meResponseGetPayloadProductsVerticalProducts = null;
        List<AllProduct> meResponseGetPayloadProductsHorizontalProducts = null;
        String meResponseGetPayloadProfileDetailsProfilePicture = null;
        String meResponseGetPayloadChatPaywallCtaText = null;
        boolean viewModelShowNewProductViewGetValueBoolean = false;
        int viewModelShowNewProductViewGetValueViewVISIBLEViewGONE = 0;
        int viewModelShowNewProductViewGetValueViewGONEViewVISIBLE = 0;
        boolean viewModelShowChatPaywallViewGetValueBoolean = false;

        // 0xc9 covers full refresh, view model and either LiveData. The LiveData reads are skipped
        // when only the response, the list or the listener changed.
        if ((dirtyFlags & 0xc9L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showNewProductView
                    viewModelShowNewProductView = viewModel.getShowNewProductView();
                }
                // Called even when the LiveData is null. Passing null drops the previous observer,
                // so a null view model stops the old LiveData from triggering rebinds.
                updateLiveDataRegistration(0, viewModelShowNewProductView);

                if (viewModelShowNewProductView != null) {
                    // read viewModel.showNewProductView.getValue()
                    viewModelShowNewProductViewGetValue = viewModelShowNewProductView.getValue();
                }

                // read viewModel.showNewProductView.getValue() == null ? false : viewModel.showNewProductView.getValue()
                viewModelShowNewProductViewGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNewProductViewGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowNewProductViewGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.showNewProductView.getValue() ? View.VISIBLE : View.GONE
                viewModelShowNewProductViewGetValueViewVISIBLEViewGONE = viewModelShowNewProductViewGetValueBoolean ? View.VISIBLE : View.GONE;
                // read viewModel.showNewProductView.getValue() ? View.GONE : View.VISIBLE
                viewModelShowNewProductViewGetValueViewGONEViewVISIBLE = viewModelShowNewProductViewGetValueBoolean ? View.GONE : View.VISIBLE;
            }
            // 0xc8 covers full refresh, view model and the paywall LiveData.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showChatPaywallView
                    viewModelShowChatPaywallView = viewModel.getShowChatPaywallView();
                }
                updateLiveDataRegistration(3, viewModelShowChatPaywallView);

                if (viewModelShowChatPaywallView != null) {
                    // read viewModel.showChatPaywallView.getValue()
                    viewModelShowChatPaywallViewGetValue = viewModelShowChatPaywallView.getValue();
                }

                // read viewModel.showChatPaywallView.getValue() == null ? false : viewModel.showChatPaywallView.getValue()
                viewModelShowChatPaywallViewGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowChatPaywallViewGetValue);
            }
        }
        // 0x90 covers full refresh and response. Each nested getter runs only when its parent is
        // non-null, so a missing response or payload leaves the strings and lists null and
        // productsNotNull false.
        if ((dirtyFlags & 0x90L) != 0) {

                // read mMeResponse == null
                meResponseNull = meResponse == null;
                // read mMeResponse != null
                meResponseNotNull = meResponse != null;

                if (meResponse != null) {
                    // read mMeResponse.getPayload()
                    meResponseGetPayload = meResponse.getPayload();
                }


                // Example: a payload whose products are null leaves both product lists null and
                // productsNotNull false, so both product recyclers are hidden.
                if (meResponseGetPayload != null) {
                    // read mMeResponse.getPayload().getProfile_details()
                    meResponseGetPayloadProfileDetails = meResponseGetPayload.getProfile_details();
                    // read mMeResponse.getPayload().getChatPaywall()
                    meResponseGetPayloadChatPaywall = meResponseGetPayload.getChatPaywall();
                    // read mMeResponse.getPayload().getProducts()
                    meResponseGetPayloadProducts = meResponseGetPayload.getProducts();
                }


                if (meResponseGetPayloadProfileDetails != null) {
                    // read mMeResponse.getPayload().getProfile_details().getProfile_picture()
                    meResponseGetPayloadProfileDetailsProfilePicture = meResponseGetPayloadProfileDetails.getProfile_picture();
                }
                if (meResponseGetPayloadChatPaywall != null) {
                    // read mMeResponse.getPayload().getChatPaywall().getCtaText()
                    meResponseGetPayloadChatPaywallCtaText = meResponseGetPayloadChatPaywall.getCtaText();
                }

                // read mMeResponse.getPayload().getProducts() != null
                meResponseGetPayloadProductsNotNull = meResponseGetPayloadProducts != null;
            if (meResponseGetPayloadProducts != null) {
                // read mMeResponse.getPayload().getProducts().getHorizontal_products()
                meResponseGetPayloadProductsHorizontalProducts = meResponseGetPayloadProducts.getHorizontal_products();
                // read mMeResponse.getPayload().getProducts().getVerticalProducts()
                meResponseGetPayloadProductsVerticalProducts = meResponseGetPayloadProducts.getVerticalProducts();
            }
        }
        // All eight paywall views share one flag. A null view model, null LiveData or null value
        // unboxes to false and hides them all.
        if ((dirtyFlags & 0xc8L) != 0) {
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.ViewInsideProgress, viewModelShowChatPaywallViewGetValueBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.btnBuy, viewModelShowChatPaywallViewGetValueBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.daysProgress, viewModelShowChatPaywallViewGetValueBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvChatPaywallSubtitle, viewModelShowChatPaywallViewGetValueBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvChatPaywallTitle, viewModelShowChatPaywallViewGetValueBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvDays, viewModelShowChatPaywallViewGetValueBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvExpiresDays, viewModelShowChatPaywallViewGetValueBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.viewChatPaywall, viewModelShowChatPaywallViewGetValueBoolean);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The shimmer and the toolbar recycler are opposites: a null response shows the
            // shimmer and hides mboundView3. A null CTA text is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuy, meResponseGetPayloadChatPaywallCtaText);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.loadingShimmer, meResponseNull);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.mboundView3, meResponseNotNull);
            this.newUIInclude.setMeResponse(meResponse);
            // Passes the profile picture string, which may be null when any level of the chain is
            // missing.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularImageWithGlide(this.profileImage, meResponseGetPayloadProfileDetailsProfilePicture, false);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.rvProductHorizontal, meResponseGetPayloadProductsNotNull);
            // Each product adapter receives its list even when the list is null, alongside the
            // visibility set just before.
            com.brivonex.android.v4.me.ui.adapter.MeProductsHorizontalListAdapterKt.bindMeHorizontalProductPackageList(this.rvProductHorizontal, meResponseGetPayloadProductsHorizontalProducts);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.rvProducts, meResponseGetPayloadProductsNotNull);
            com.brivonex.android.v4.me.ui.adapter.MeProductsListAdapterKt.bindMeProductPackageList(this.rvProducts, meResponseGetPayloadProductsVerticalProducts);
        }
        // Runs only on a full refresh, so the listeners are attached once. They need no rebinding
        // on view model changes because the callback looks up mViewModel when clicked.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivNotification.setOnClickListener(this.mCallback58);
            this.layoutProfileImage.setOnClickListener(this.mCallback56);
            this.tvEditProfile.setOnClickListener(this.mCallback57);
        }
        // True shows mboundView1 (which holds the nested layout) and hides mboundView2. False or
        // null does the reverse.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView1.setVisibility(viewModelShowNewProductViewGetValueViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShowNewProductViewGetValueViewGONEViewVISIBLE);
        }
        // 0xa2 covers full refresh, item listener and list. The toolbar adapter is rebuilt with
        // the row_me_toolbar_buttons layout and the given listener; the remaining arguments are
        // fixed literals.
        if ((dirtyFlags & 0xa2L) != 0) {
            com.brivonex.android.v4.other.recyclerviewbase.CustomBindingAdapterKt.setRecyclerLinearAdapter(this.mboundView3, toolbarBtnList, com.brivonex.android.app.R.layout.row_me_toolbar_buttons, itemClickListener, null, false, true, false, 0, null, null, null);
        }
        // Each input is forwarded to the nested binding under a mask of its own bit plus full
        // refresh: 0xc0 for the view model, 0xa0 for the listener and 0x82 for the list.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.newUIInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.newUIInclude.setItemClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.newUIInclude.setToolbarBtnList(toolbarBtnList);
        }
        // Runs the nested binding's pending work now, inside this pass, so its views update
        // together with this layout's.
        executeBindingsOn(newUIInclude);
    }

    /**
     * sourceId is the id given to each OnClickListener in the constructor. Each case reads
     * mViewModel once into a local and ignores the click when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.me.viewModel.MeProductViewModel viewModel = mViewModel;


                // A click that arrives before setViewModel, or after it was set to null, does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1, from layoutProfileImage.
                    viewModel.onChangePhotoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.me.viewModel.MeProductViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2, from tvEditProfile.
                    viewModel.onEditProfileClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivonex.android.v4.me.viewModel.MeProductViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3, from ivNotification.
                    viewModel.onNotificationClick();
                }
                break;
            }
        }
    }
}
