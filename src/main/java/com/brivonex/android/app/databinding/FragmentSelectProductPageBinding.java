/*
 * Declares the typed handle for the fragment_select_product_page layout: public view references,
 * the nested bindings of two included layouts, and seven bindable model and view-model slots. A
 * concrete subclass supplies the setters that store values and schedule rebinds, while this class
 * exposes the getters. The static inflate methods create the hierarchy through the data binding
 * runtime, which picks the matching implementation and fills every field through the constructor.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class FragmentSelectProductPageBinding extends ViewDataBinding {

	/**
	 * View references are final and set once by the constructor. Each is assumed present in the
	 * layout, as the NonNull annotations state, so callers can use them without null checks.
	 */
	@NonNull
	public final  androidx.constraintlayout.widget.Guideline guideline;
	@NonNull
	public final  android.widget.ImageView headerCloseIcon;
	@NonNull
	public final  android.widget.ImageView imageView4;
	@NonNull
	public final  android.widget.ImageView imageViewUpper;
	@NonNull
	public final  android.widget.ImageView ivHeaderSelect;
	/**
	 * This field and layoutProductPageFact hold full binding objects of included layouts rather
	 * than plain views, so their own views and variables are reached through them.
	 */
	@NonNull
	public final  com.brivonex.android.app.databinding.LayoutSelectPageBottomBinding layoutProductPageBottomSelectView;
	@NonNull
	public final  com.brivonex.android.app.databinding.ProductPageFactDialogBinding layoutProductPageFact;
	@NonNull
	public final  android.widget.FrameLayout layoutRvPaymentOptionParent;
	@NonNull
	public final  android.view.View matchGuaranteeTnc;
	@NonNull
	public final  androidx.core.widget.NestedScrollView nsvSelectProductPage;
	@NonNull
	public final  androidx.recyclerview.widget.RecyclerView rvFaq;
	@NonNull
	public final  androidx.recyclerview.widget.RecyclerView rvPaymentOptions;
	@NonNull
	public final  androidx.recyclerview.widget.RecyclerView rvProductFeature;
	@NonNull
	public final  androidx.recyclerview.widget.RecyclerView rvProductStory;
	@NonNull
	public final  android.widget.FrameLayout scrollableParentLayout;
	@NonNull
	public final  android.view.View selectBottomView;
	@NonNull
	public final  android.widget.FrameLayout selectNowHeaderView;
	/**
	 * Placeholder container from the shimmer library, shown on the product page.
	 */
	@NonNull
	public final  com.facebook.shimmer.ShimmerFrameLayout selectPageShimmer;
	@NonNull
	public final  android.widget.TextView tvBuy;
	@NonNull
	public final  android.widget.TextView tvHeaderDescription;
	@NonNull
	public final  android.widget.TextView tvHeaderTitle;
	@NonNull
	public final  android.widget.TextView tvNoOfferSelect;
	@NonNull
	public final  android.widget.TextView tvOfferTitle;
	@NonNull
	public final  android.widget.TextView tvSelectNow;
	@NonNull
	public final  android.widget.TextView tvSelectedPaymentOption;
	@NonNull
	public final  android.widget.TextView tvTimerSelectProductPageHeader;
	/**
	 * Backing fields for the bindable variables. They are protected so the subclass setters can
	 * assign them before requesting a rebind. Each starts null until a setter is called, and every
	 * getter below can return null.
	 */
	@Bindable
	protected com.brivonex.android.v4.selectproduct.model.Discount mDiscount;
	@Bindable
	protected com.brivonex.android.v4.selectproduct.model.ProductDataFact mProductDataFact;
	@Bindable
	protected com.brivonex.android.v4.selectproduct.model.ProductPageHeader mProductPageHeader;
	@Bindable
	protected com.brivonex.android.v4.selectproduct.model.ProductStories mProductStories;
	@Bindable
	protected com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel mPackageItem;
	@Bindable
	protected com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel mViewModel;
	@Bindable
	protected String mSource;

	/**
	 * The runtime calls this with views already cast from the bindings array, in this exact
	 * parameter order. Reordering or adding a parameter requires the subclass call to change with
	 * it.
	 */
	protected FragmentSelectProductPageBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.Guideline guideline
		, android.widget.ImageView headerCloseIcon
		, android.widget.ImageView imageView4
		, android.widget.ImageView imageViewUpper
		, android.widget.ImageView ivHeaderSelect
		, com.brivonex.android.app.databinding.LayoutSelectPageBottomBinding layoutProductPageBottomSelectView
		, com.brivonex.android.app.databinding.ProductPageFactDialogBinding layoutProductPageFact
		, android.widget.FrameLayout layoutRvPaymentOptionParent
		, android.view.View matchGuaranteeTnc
		, androidx.core.widget.NestedScrollView nsvSelectProductPage
		, androidx.recyclerview.widget.RecyclerView rvFaq
		, androidx.recyclerview.widget.RecyclerView rvPaymentOptions
		, androidx.recyclerview.widget.RecyclerView rvProductFeature
		, androidx.recyclerview.widget.RecyclerView rvProductStory
		, android.widget.FrameLayout scrollableParentLayout
		, android.view.View selectBottomView
		, android.widget.FrameLayout selectNowHeaderView
		, com.facebook.shimmer.ShimmerFrameLayout selectPageShimmer
		, android.widget.TextView tvBuy
		, android.widget.TextView tvHeaderDescription
		, android.widget.TextView tvHeaderTitle
		, android.widget.TextView tvNoOfferSelect
		, android.widget.TextView tvOfferTitle
		, android.widget.TextView tvSelectNow
		, android.widget.TextView tvSelectedPaymentOption
		, android.widget.TextView tvTimerSelectProductPageHeader
	) {
		// The local field count passed here tells the runtime how many observable fields the
		// subclass tracks for change callbacks.
		super(_bindingComponent, _root, _localFieldCount);
		this.guideline = guideline;
		this.headerCloseIcon = headerCloseIcon;
		this.imageView4 = imageView4;
		this.imageViewUpper = imageViewUpper;
		this.ivHeaderSelect = ivHeaderSelect;
		this.layoutProductPageBottomSelectView = layoutProductPageBottomSelectView;
		this.layoutProductPageFact = layoutProductPageFact;
		this.layoutRvPaymentOptionParent = layoutRvPaymentOptionParent;
		this.matchGuaranteeTnc = matchGuaranteeTnc;
		this.nsvSelectProductPage = nsvSelectProductPage;
		this.rvFaq = rvFaq;
		this.rvPaymentOptions = rvPaymentOptions;
		this.rvProductFeature = rvProductFeature;
		this.rvProductStory = rvProductStory;
		this.scrollableParentLayout = scrollableParentLayout;
		this.selectBottomView = selectBottomView;
		this.selectNowHeaderView = selectNowHeaderView;
		this.selectPageShimmer = selectPageShimmer;
		this.tvBuy = tvBuy;
		this.tvHeaderDescription = tvHeaderDescription;
		this.tvHeaderTitle = tvHeaderTitle;
		this.tvNoOfferSelect = tvNoOfferSelect;
		this.tvOfferTitle = tvOfferTitle;
		this.tvSelectNow = tvSelectNow;
		this.tvSelectedPaymentOption = tvSelectedPaymentOption;
		this.tvTimerSelectProductPageHeader = tvTimerSelectProductPageHeader;
	}

	/**
	 * Getters only read the protected fields. They do not trigger a bind, so a value set but not
	 * yet bound is returned as is.
	 */
	@Nullable
	public com.brivonex.android.v4.selectproduct.model.ProductPageHeader getProductPageHeader() {
		return mProductPageHeader;
	}

	@Nullable
	public com.brivonex.android.v4.selectproduct.model.ProductDataFact getProductDataFact() {
		return mProductDataFact;
	}

	/**
	 * Setters are abstract here: the subclass decides how each value marks its dirty bits and
	 * which views it refreshes.
	 */
	public abstract void setDiscount(@Nullable com.brivonex.android.v4.selectproduct.model.Discount Discount);

	@Nullable
	public com.brivonex.android.v4.selectproduct.model.Discount getDiscount() {
		return mDiscount;
	}

	public abstract void setPackageItem(@Nullable com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel PackageItem);

	@Nullable
	public com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel getPackageItem() {
		return mPackageItem;
	}

	public abstract void setProductStories(@Nullable com.brivonex.android.v4.selectproduct.model.ProductStories ProductStories);

	@Nullable
	public com.brivonex.android.v4.selectproduct.model.ProductStories getProductStories() {
		return mProductStories;
	}

	public abstract void setSource(@Nullable String Source);

	@Nullable
	public String getSource() {
		return mSource;
	}

	public abstract void setViewModel(@Nullable com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel ViewModel);

	@Nullable
	public com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Convenience overload that uses the app-wide default binding component set in
	 * DataBindingUtil.
	 */
	@NonNull
	public static FragmentSelectProductPageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentSelectProductPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
		// container itself. The cast relies on the runtime returning this layout's implementation
		// class for the given layout ID.
		return (FragmentSelectProductPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_product_page, null, false, component);
	}

}
