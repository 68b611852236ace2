/*
 * Binds a product-selection screen's views to a package item, a discount, a set of stories, a
 * source string and a view model, and wires three click handlers. Each setter that feeds the views
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those flags under the lock and reapplies only the view groups whose mask overlaps
 * them, so several setter calls before a pass are handled by that one pass. Two included layouts
 * are observed as local fields 0 and 1, and their invalidation, lifecycle owner and pending work
 * are passed on to them. Clicks arrive through _internalCallbackOnClick, keyed by the id each
 * listener was built with.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class FragmentSelectProductPageBindingImpl extends FragmentSelectProductPageBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included under the view in slot 2: their names, the binding slots 20
     * and 21 they fill, and their layout resources; 31 is the size of the binding array, one slot
     * for each index 0 to 30.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by binding tag;
     * slot 19 and slots 22 to 30 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(2, 
            new String[] {"product_page_fact_dialog", "layout_select_page_bottom"},
            new int[] {20, 21},
            new int[] { R.layout.product_page_fact_dialog,
                R.layout.layout_select_page_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_guarantee_tnc, 19);
        sViewsWithIds.put(R.id.scrollable_parent_layout, 22);
        sViewsWithIds.put(R.id.header_close_icon, 23);
        sViewsWithIds.put(R.id.imageView4, 24);
        sViewsWithIds.put(R.id.iv_header_select, 25);
        sViewsWithIds.put(R.id.guideline, 26);
        sViewsWithIds.put(R.id.select_bottom_view, 27);
        sViewsWithIds.put(R.id.rv_payment_options, 28);
        sViewsWithIds.put(R.id.tv_selected_payment_option, 29);
        sViewsWithIds.put(R.id.tv_buy, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView storyTitleText;
    @NonNull
    private final android.widget.LinearLayout productLayout;
    @NonNull
    private final android.widget.LinearLayout featureLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mTopClickListener;
    @NonNull
    private final android.view.View.OnClickListener mHideViewClickListener;
    @NonNull
    private final android.view.View.OnClickListener mSelectNowClickListener;

    /**
     * Fills a 31-slot array with the views of root, using the include and id tables, then hands it
     * to the private constructor that casts each slot to its view type.
     */
    public FragmentSelectProductPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentSelectProductPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two included bindings handled in
        // onFieldChange; the order of the casts must match the parent constructor's parameters,
        // and each index must agree with the tables above.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (com.brivonex.android.app.databinding.LayoutSelectPageBottomBinding) bindings[21]
            , (com.brivonex.android.app.databinding.ProductPageFactDialogBinding) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.View) bindings[27]
            , (android.widget.FrameLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the binding tags used during mapping frees the views' tags once lookup is done.
        this.imageViewUpper.setTag(null);
        // Registers the included binding as a child of this one so its updates are tied to this
        // binding.
        setContainedBinding(this.layoutProductPageBottomSelectView);
        setContainedBinding(this.layoutProductPageFact);
        this.layoutRvPaymentOptionParent.setTag(null);
        // Fields declared only in this class are taken from their slots here, since the parent
        // constructor does not receive them.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.storyTitleText = (android.widget.TextView) bindings[12];
        this.storyTitleText.setTag(null);
        this.productLayout = (android.widget.LinearLayout) bindings[16];
        this.productLayout.setTag(null);
        this.featureLayout = (android.widget.LinearLayout) bindings[18];
        this.featureLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.nsvSelectProductPage.setTag(null);
        this.rvFaq.setTag(null);
        this.rvProductFeature.setTag(null);
        this.rvProductStory.setTag(null);
        this.selectNowHeaderView.setTag(null);
        this.selectPageShimmer.setTag(null);
        this.tvHeaderDescription.setTag(null);
        this.tvHeaderTitle.setTag(null);
        this.tvNoOfferSelect.setTag(null);
        this.tvOfferTitle.setTag(null);
        this.tvSelectNow.setTag(null);
        this.tvTimerSelectProductPageHeader.setTag(null);
        // Marks the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mTopClickListener = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mHideViewClickListener = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        mSelectNowClickListener = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x200 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutProductPageFact.invalidateAll();
        layoutProductPageBottomSelectView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProductPageFact.hasPendingBindings()) {
            return true;
        }
        if (layoutProductPageBottomSelectView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setProductDataFact((com.brivonex.android.v4.selectproduct.model.ProductDataFact) variable);
        }
        else if (86 == variableId) {
            setPackageItem((com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel) variable);
        }
        else if (100 == variableId) {
            setProductPageHeader((com.brivonex.android.v4.selectproduct.model.ProductPageHeader) variable);
        }
        else if (28 == variableId) {
            setDiscount((com.brivonex.android.v4.selectproduct.model.Discount) variable);
        }
        else if (101 == variableId) {
            setProductStories((com.brivonex.android.v4.selectproduct.model.ProductStories) variable);
        }
        else if (133 == variableId) {
            setSource((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductDataFact(@Nullable com.brivonex.android.v4.selectproduct.model.ProductDataFact ProductDataFact) {
        this.mProductDataFact = ProductDataFact;
    }
    @Override
    public void setPackageItem(@Nullable com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel PackageItem) {
        this.mPackageItem = PackageItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setProductPageHeader(@Nullable com.brivonex.android.v4.selectproduct.model.ProductPageHeader ProductPageHeader) {
        this.mProductPageHeader = ProductPageHeader;
    }
    @Override
    public void setDiscount(@Nullable com.brivonex.android.v4.selectproduct.model.Discount Discount) {
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setProductStories(@Nullable com.brivonex.android.v4.selectproduct.model.ProductStories ProductStories) {
        this.mProductStories = ProductStories;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setSource(@Nullable java.lang.String Source) {
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutProductPageFact.setLifecycleOwner(lifecycleOwner);
        layoutProductPageBottomSelectView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProductPageFact((com.brivonex.android.app.databinding.ProductPageFactDialogBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProductPageBottomSelectView((com.brivonex.android.app.databinding.LayoutSelectPageBottomBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change; it sets bit 0x1, which makes hasPendingBindings true,
     * and returning true tells the base class the change needs handling.
     */
    private boolean onChangeLayoutProductPageFact(com.brivonex.android.app.databinding.ProductPageFactDialogBinding LayoutProductPageFact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the fact include handler, using bit 0x2.
     */
    private boolean onChangeLayoutProductPageBottomSelectView(com.brivonex.android.app.databinding.LayoutSelectPageBottomBinding LayoutProductPageBottomSelectView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets setters called during this pass queue
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one consistent set of
        // values.
        com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel packageItem = mPackageItem;
        com.brivonex.android.v4.selectproduct.model.Discount discount = mDiscount;
        com.brivonex.android.v4.selectproduct.model.ProductStories productStories = mProductStories;
        java.lang.String source = mSource;
        boolean packageItemNotNull = false;
        boolean packageItemNull = false;
        com.brivonex.android.v4.selectproduct.model.ProductPageHeader packageItemProductPageHeader = null;
        java.util.List<com.brivonex.android.v4.selectproduct.model.ProductFeature> packageItemProductFeatures = null;
        java.lang.String packageItemProductPageHeaderImageUrl = null;
        java.lang.String subheading = null;
        java.lang.String headerDescription = null;
        java.lang.String packageItemProductPageHeaderHeading = null;
        boolean discountNotNull = false;
        boolean discountNull = false;
        java.lang.String discountTitle = null;
        java.lang.Integer discountDiffTime = null;
        java.lang.String productStoriesTitle = null;
        java.util.List<com.brivonex.android.v4.selectproduct.model.Story> productStoriesData = null;
        java.lang.String storiesTitleText = null;
        boolean showOfferTimer = false;
        boolean zeroDiscount = false;
        boolean showSelectNowHeader = false;
        boolean showNoOfferSelect = false;

        // Runs when the package item changed or everything was invalidated; a null item leaves
        // header, features and texts null, which blanks those views.
        if ((dirtyFlags & 0x208L) != 0) {
                packageItemNotNull = (packageItem != null);
                packageItemNull = (packageItem == null);
                if (packageItem != null) {
                    packageItemProductPageHeader = packageItem.getProduct_page_header();
                    packageItemProductFeatures = packageItem.getProduct_features();
                }
                // A missing header leaves image, heading and description null rather than failing.
                if (packageItemProductPageHeader != null) {
                    packageItemProductPageHeaderImageUrl = packageItemProductPageHeader.getImage_url();
                    subheading = packageItemProductPageHeader.getSubheading();
                    packageItemProductPageHeaderHeading = packageItemProductPageHeader.getHeading();
                }
                // the subheading carries escaped line breaks
                if (subheading != null) {
                    // Example: a subheading holding the characters Fast, backslash, n, setup
                    // becomes the two lines "Fast" and "setup".
                    headerDescription = subheading.replace("\\n", "\n");
                }
        }
        // Reads the title and countdown value from the discount when present; a null discount
        // yields null for both.
        if ((dirtyFlags & 0x220L) != 0) {
                if (discount != null) {
                    discountTitle = discount.getTitle();
                    discountDiffTime = discount.getDiff_time();
                }
                // One of 0x2000 and 0x1000, and one of 0x800 and 0x400, is added; only the local
                // copy changes, so the stored flags stay cleared.
                discountNotNull = (discount != null);
                discountNull = (discount == null);

                // remember which branches need the unboxed discount value
                if (discountNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if (discountNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        if ((dirtyFlags & 0x240L) != 0) {
                if (productStories != null) {
                    productStoriesTitle = productStories.getTitle();
                    productStoriesData = productStories.getData();
                }
                // Applies the same escaped-newline rewrite as the header description; a missing
                // title gives null text.
                storiesTitleText = productStoriesTitle != null ? productStoriesTitle.replace("\\n", "\n") : null;
        }
        // Entered only for a non-null discount, since 0x2000 and 0x400 are set just in that case;
        // safeUnbox turns a null discount value into 0.
        if ((dirtyFlags & 0x2400L) != 0) {
                int discountValue = androidx.databinding.ViewDataBinding.safeUnbox(discount != null ? discount.getDiscount() : null);
                // Example: a discount value of 15 gives showOfferTimer true and zeroDiscount
                // false; a value of 0 gives the reverse.
                showOfferTimer = (dirtyFlags & 0x2000L) != 0 && discountValue != 0;
                zeroDiscount = (dirtyFlags & 0x400L) != 0 && discountValue == 0;
        }
        if ((dirtyFlags & 0x220L) != 0) {
                // A null discount or a zero value shows the no-offer text, and the offer header
                // shows only for a non-null discount with a non-zero value, so exactly one of the
                // two is visible.
                showNoOfferSelect = discountNull ? true : zeroDiscount;
                showSelectNowHeader = discountNotNull ? showOfferTimer : false;
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The shimmer shows exactly while the item is null, and the product layout and scroll
            // view while it is not, so loading and content switch on one value.
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.imageViewUpper, packageItemProductPageHeaderImageUrl, null);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.productLayout, packageItemNotNull);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.nsvSelectProductPage, packageItemNotNull);
            com.brivonex.android.v4.selectproduct.ui.adapter.ProductPageFeatureAdapterKt.bindProductSelectPackageList(this.rvProductFeature, packageItemProductFeatures);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.selectPageShimmer, packageItemNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderDescription, headerDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTitle, packageItemProductPageHeaderHeading);
        }
        // Listeners are attached only on a full invalidation, since they are fixed at
        // construction.
        if ((dirtyFlags & 0x200L) != 0) {
            this.layoutRvPaymentOptionParent.setOnClickListener(mHideViewClickListener);
            this.tvNoOfferSelect.setOnClickListener(mTopClickListener);
            this.tvSelectNow.setOnClickListener(mSelectNowClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyTitleText, storiesTitleText);
            com.brivonex.android.v4.selectproduct.ui.adapter.ProductPageStoriesAdapterKt.bindProductSelectPackageList(this.rvProductStory, productStoriesData);
        }
        // The FAQ list depends on both the package item and the source, so either bit, or a full
        // invalidation, rebinds it.
        if ((dirtyFlags & 0x288L) != 0) {
            com.brivonex.android.v4.selectproduct.ui.adapter.ProductPageFAQAdapterKt.bindProductFAQList(this.rvFaq, packageItem, source);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.selectNowHeaderView, showSelectNowHeader);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.tvNoOfferSelect, showNoOfferSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferTitle, discountTitle);
            // The timer adapter receives the raw, possibly null, countdown value.
            com.brivonex.android.v4.other.BindingAdapterKt.textTimer(this.tvTimerSelectProductPageHeader, discountDiffTime);
        }
        // Runs any pending work of the included layouts after this binding's own views are set.
        executeBindingsOn(layoutProductPageFact);
        executeBindingsOn(layoutProductPageBottomSelectView);
    }
    /**
     * Receives clicks from the three listeners built in the constructor, keyed by the id given to
     * each; callbackArg_0 is the clicked view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // viewModel
                com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before a view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToBottomPackageSelectView("top");
                }
                break;
            }
            // Source 3 is the payment options parent, and a click hides that same view.
            case 3: {
                if (callbackArg_0 != null) {
                    callbackArg_0.setVisibility(android.view.View.GONE);
                }
                break;
            }
            // Source 1 is the select-now text, which makes the same view model call with "top" as
            // source 2.
            case 1: {
                // viewModel
                com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToBottomPackageSelectView("top");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
