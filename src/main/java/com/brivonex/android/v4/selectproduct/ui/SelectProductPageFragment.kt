/*
 * Shows a product purchase page backed by a shared ProductViewModel: onCreate requests package
 * info, and each response fills the data-binding variables, the package list, the coupon area and
 * the tax note. Choosing a package, by tap or by default preselection, requests that package's
 * payment methods. Their arrival narrows a fixed list of payment options to the gateways the
 * server returned and makes the first one current. Buy then passes the selected package, that
 * option and the returned uuid to a Google billing controller. EventBus registration spans
 * onCreateView to onDestroyView, and package events trigger a refetch or a confetti burst.
 */
package com.brivonex.android.v4.selectproduct.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.billing.PaymentMode
import com.brivonex.android.app.databinding.FragmentSelectProductPageBinding
import com.brivonex.android.base.BaseEvent
import com.brivonex.android.base.PackageUpdateEvent
import com.brivonex.android.base.UpdatePackageEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.v2.app.billing.GoogleBillingController
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.CouponApplyType
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.registerBackPressListenerInFragment
import com.brivonex.android.v4.other.scrollToView
import com.brivonex.android.v4.other.setDrawable
import com.brivonex.android.v4.other.setStatusBarColor
import com.brivonex.android.v4.other.setVisibility
import com.brivonex.android.v4.other.show
import com.brivonex.android.v4.other.unregisterBackPressListenerInFragment
import com.brivonex.android.v4.selectproduct.model.AppliedCoupon
import com.brivonex.android.v4.selectproduct.model.PaymentOption
import com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel
import com.brivonex.android.v4.selectproduct.ui.adapter.PaymentOptionsRecyclerAdapter
import com.brivonex.android.v4.selectproduct.ui.adapter.ProductPagePackagesAdapter
import com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The no-argument constructor serves system recreation; the other one puts source into the
 * arguments and injects the view model.
 */
class SelectProductPageFragment() : Fragment() {
    // Kept in the arguments, so it comes back when the system recreates the fragment.
    val source: String get() = requireArguments().getString("source", "")
    /**
     * Assigned only by the secondary constructor or, failing that, in onCreate.
     */
    lateinit var viewModel: ProductViewModel
        private set

    constructor(source: String, viewModel: ProductViewModel) : this() {
        arguments = bundleOf("source" to source)
        this.viewModel = viewModel
    }

    private lateinit var binding: FragmentSelectProductPageBinding
    /**
     * Log tag used by the EventBus handlers.
     */
    private var TAG = "SelectProductPageFragment"

    //Recycler View Adapter
    private val adapter = ProductPagePackagesAdapter(
        { packageInfo: Package?, position: Int ->
            packageInfo?.let {
                // Package-click callback: a null package is ignored; otherwise its payment methods
                // are requested and it becomes the current selection read by Buy.
                viewModel.getPaymentMethodList(it.sku, source)
                selectedPackage = packageInfo
                selectedPackagePosition = position
            }
        },
        {
            // Second adapter callback: toggles the terms view once, then lets a tap on the terms
            // view itself toggle it again.
            binding.run {
                showOrHideTNC()
                matchGuaranteeTnc.setOnClickListener {
                    showOrHideTNC()
                }

            }

        }
    )

    /**
     * Any visibility other than VISIBLE counts as hidden, so an INVISIBLE terms view is shown on
     * the next call.
     */
    private fun showOrHideTNC() {
        binding.run {
            if (matchGuaranteeTnc.visibility == VISIBLE) {
                matchGuaranteeTnc.hide()
            } else {
                matchGuaranteeTnc.show()
            }
        }
    }

    /**
     * Latest package response; setUpSelectPackagesRecyclerviewAdapter and getCommonEventParams
     * read it.
     */
    private var productResponseModel: ProductPageResponseModel? = null
    private var selectedPackage: Package? = null
    /**
     * Index into the response's packages list; stays 0 until a response or a tap sets it.
     */
    var selectedPackagePosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, it takes the package screen's view model from the activity.
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(requireActivity()).get(ProductViewModel::class.java)
        // Requested before any view exists; the response is observed in onCreateView with the
        // view lifecycle, so a value that arrives earlier is delivered when observation starts.
        viewModel.getProductPackagesInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let { it.setStatusBarColor(R.color.light_blue) }
        binding = FragmentSelectProductPageBinding.inflate(inflater)
        // Paired with the unregister in onDestroyView, so the subscribers below, which touch
        // binding, run only while a view exists.
        EventBus.getDefault().register(this)

        viewModel.run {
            // Tied to the view lifecycle, so a recreated view gets its own observer; a null
            // response is skipped and the shimmer keeps running.
            productPackagesResponseInfo.observe(viewLifecycleOwner) { response ->
                response?.let {
                    binding.selectPageShimmer.stopShimmer()

                    // Must be stored before the adapter setup, which looks up the selected package
                    // through this field.
                    productResponseModel = it
                    setUpBindingVariables(it)
                    setUpSelectPackagesRecyclerviewAdapter(it)
                    updateCouponViews(it.applied_coupon)
                    showTaxExclusive(it.tax_exclusive)
                }
            }
        }
        // LiveData delivers only once the view owner is started, after this method returns, so the
        // shimmer always starts before the observer stops it.
        binding.selectPageShimmer.startShimmer()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region listners
        binding.layoutProductPageBottomSelectView.tvOpenAddCouponBottomSheet.setOnClickListener {
            // The bottom sheet gets the same view model, so a coupon applied there flows back
            // through this fragment's observers.
            val addCouponBottomSheet =
                AddCouponBottomSheetFragment.addCouponBottomSheetInstance(
                    viewModel
                )
            bottomSheetCouponDialogFragment = addCouponBottomSheet
            addCouponBottomSheet.show(
                childFragmentManager,
                Constants.BottomSheetDialogTag.APPLY_COUPON_BOTTOM_SHEET
            )
        }

        binding.tvSelectedPaymentOption.setOnClickListener {
            // Logged on every tap, including a tap that closes the list.
            Analytics.paymentModesViewed(
                selectedPackage,
                source,
                "vertical_select",
                ""
            )
            // Passes true only when the list is GONE, so GONE opens it and VISIBLE or INVISIBLE
            // closes it.
            binding.layoutRvPaymentOptionParent.setVisibility(
                (binding.layoutRvPaymentOptionParent.visibility == GONE)
            )
        }

        binding.tvBuy.setOnClickListener {
            // The option list is closed before payment starts, whether or not a purchase is
            // launched.
            binding.layoutRvPaymentOptionParent.hide()
            selectBillingControllersAndDoPayment()
            Analytics.productBuyClicked(selectedPackage, source, "vertical_select", "")
            // Three seconds after Buy, the page scrolls to the bottom selection view on the main
            // thread.
            Handler().postDelayed({
                binding.nsvSelectProductPage.scrollToView(binding.selectBottomView)
            }, 3000)

        }

        binding.headerCloseIcon.setOnClickListener {
            // Closes the whole hosting activity, not just this fragment.
            activity?.finish()
        }
        //endregion

        //region scroll to bottom select payment view functions
        scrollToSelectPackageViewClickListener()
        filterPaymentOptionsAndSetAdapter()

        var isFirstTimeScrolled = false
        binding.nsvSelectProductPage.viewTreeObserver.addOnScrollChangedListener {
            if (!isFirstTimeScrolled && binding.nsvSelectProductPage.scrollY > (binding.nsvSelectProductPage.measuredHeight - binding.nsvSelectProductPage.measuredHeight) * 0.95
            ) {
                isFirstTimeScrolled = true
            }
        }

        //endregion
    }

    /**
     * The remove-coupon layout appears only when a coupon is present and its coupon_action equals
     * APPLY's couponName; a null coupon or any other action shows the apply layout.
     */
    private fun updateCouponViews(appliedCoupon: AppliedCoupon?) {
        if ((appliedCoupon == null || appliedCoupon.coupon_action != CouponApplyType.APPLY.couponName)) {
            binding.layoutProductPageBottomSelectView.run {
                layoutRemoveCoupon.hide()
                layoutApplyCoupon.show()
            }
        } else {
            binding.layoutProductPageBottomSelectView.run {
                layoutApplyCoupon.hide()
                layoutRemoveCoupon.show()
            }
        }
    }

    /**
     * Layout expressions read these variables, so the view model and response must be set here
     * before they can render.
     */
    private fun setUpBindingVariables(productPageResponseModel: ProductPageResponseModel) {
        binding.run {
            this.viewModel = this@SelectProductPageFragment.viewModel
            layoutProductPageFact.viewModel = this@SelectProductPageFragment.viewModel
            layoutProductPageBottomSelectView.viewModel = this@SelectProductPageFragment.viewModel
            packageItem = productPageResponseModel
            layoutProductPageFact.productDataFact = productPageResponseModel.product_data_fact
            layoutProductPageBottomSelectView.productItem = productPageResponseModel
            layoutProductPageBottomSelectView.discount = productPageResponseModel.discount
            productStories = productPageResponseModel.product_stories
            discount = productPageResponseModel.discount
            // Sets the binding variable named source, not the fragment property.
            source = this@SelectProductPageFragment.source
        }
    }

    /**
     * Runs on every response and does nothing when packages is null. Example: three packages on
     * first load preselect position 2; a refresh with two packages clamps 2 to 1; an empty list
     * leaves position 0 and no package.
     */
    private fun setUpSelectPackagesRecyclerviewAdapter(productPageResponseModel: ProductPageResponseModel) {
        productPageResponseModel.packages?.let {
            binding.layoutProductPageBottomSelectView.rvSelectPackage.adapter = adapter
            // Only on first load, before any package is chosen, is a default picked. With two or
            // more packages the last one is preselected; with one, the position stays 0. After a
            // refresh the earlier position is kept while it is still within the list.
            if (selectedPackage == null) {
                if (productPageResponseModel.packages.size > 1)
                    selectedPackagePosition = it.size - 1
            }
            // Keeps the index inside the list; for an empty list coerceAtLeast turns -1 into 0.
            if (selectedPackagePosition >= it.size) selectedPackagePosition = (it.size - 1).coerceAtLeast(0)
            // getOrNull yields null for an out-of-range index instead of throwing, which leaves
            // Buy inert.
            selectedPackage = productResponseModel?.packages?.getOrNull(selectedPackagePosition)
            selectedPackage?.let {
                // Requested here because a default selection involves no tap, so the click
                // callback never ran.
                viewModel.getPaymentMethodList(it.sku, source)
            }
            adapter.updateSelectedPosition(selectedPackagePosition)
            // findViewHolderForAdapterPosition returns null when that row isn't laid out yet, and
            // the click is then skipped.
            binding.layoutProductPageBottomSelectView.rvSelectPackage.findViewHolderForAdapterPosition(
                selectedPackagePosition
            )?.itemView?.performClick()
        }
    }

    /**
     * A null or empty method list leaves the previous uuid and payment option untouched.
     */
    private fun filterPaymentOptionsAndSetAdapter() {
        viewModel.availablePaymentMethod.observe(viewLifecycleOwner) {
            it?.let { initiate ->
                if (!initiate.paymentMethods.isNullOrEmpty()) {
                    // uuid is kept only with a non-empty method list; an empty uuid makes Buy do
                    // nothing.
                    uuid = initiate.uuid
                    val filteredList =
                        getFilteredAvailablePaymentOptionList(initiate.paymentMethods)
                    if (filteredList.isNotEmpty()) {
                        // The first option in Constants order becomes current; the bottom
                        // selector's icon changes only when the user taps an option.
                        selectPaymentOption = filteredList[0]
                        setUpPaymentRecyclerviewAdapter(filteredList)
                    }
                }
            }

        }
    }

    private var uuid: String? = null
    /**
     * A new adapter is built for each method list; its callback updates both the current option
     * and the selector icon.
     */
    private fun setUpPaymentRecyclerviewAdapter(availablePaymentOptions: List<PaymentOption>) {
        binding.rvPaymentOptions.let {
            val adapterPayment =
                PaymentOptionsRecyclerAdapter(
                    { option: PaymentOption? ->
                        option?.let { op ->
                            selectPaymentOption = op
                            updateBottomSelectedPayment(op)
                        }
                    }
                )
            adapterPayment.submitList(availablePaymentOptions)
            it.adapter = adapterPayment
        }
    }

    private fun scrollToSelectPackageViewClickListener() {
        // Scrolls to the bottom selection view whenever the event carries non-blank content; null
        // or blank content is ignored.
        viewModel.goToBottomSelectPackagesView
            .observe(viewLifecycleOwner) {
                if (!it.peekContent().isNullOrBlank()) {
                    getCommonEventParams()["position"] = it.peekContent()
                    binding.nsvSelectProductPage.scrollToView(binding.selectBottomView)
                }
            }
    }

    private var selectPaymentOption: PaymentOption? = null
    private var bottomSheetCouponDialogFragment: AddCouponBottomSheetFragment? = null

    /**
     * Start icon follows the option's payment type; the end icon is always the rounded arrow.
     */
    private fun updateBottomSelectedPayment(option: PaymentOption) {
        binding.tvSelectedPaymentOption.setDrawable(
            startDrawableId = option.getPaymentTypeImage(),
            endDrawableId = R.drawable.ic_top_arrow_round_corner
        )
    }

    /**
     * A purchase starts only when an option, a package and a non-empty uuid are all present, and
     * only for the "google" code; otherwise Buy only hides the list, logs and scrolls.
     */
    private fun selectBillingControllersAndDoPayment() {
        if (!(selectPaymentOption == null || selectedPackage == null)) {
            if (uuid.isNullOrEmpty().not()) {
                when (selectPaymentOption!!.getCode()) {
                    "google" -> {
                        // A new controller is built on each tap and bound to the current activity.
                        GoogleBillingController(activity).launchPurchaseFlow(
                            PaymentMode.google, uuid, selectedPackage,
                            null, 6, source, "Google Play",
                            "vertical_select"
                        )
                    }
                    "upi" -> {
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With the option list visible, back closes the list; otherwise it goes to the activity.
        // Either way the listener is removed after one press, until the next onResume.
        registerBackPressListenerInFragment {
            if (binding.layoutRvPaymentOptionParent.visibility == VISIBLE) binding.layoutRvPaymentOptionParent.hide()
            else activity?.onBackPressed()
            unregisterBackPressListenerInFragment()
        }
    }

    //region other util functions
    private fun getFilteredAvailablePaymentOptionList(availablePaymentMethodOptions: List<PaymentMethods>): List<PaymentOption> {
        // Output order follows Constants, not the server, and server duplicates add nothing.
        // Example: server gateways upi and google against constants google then upi give google,
        // upi.
        val availableGateways = availablePaymentMethodOptions.map { it.gateway }
        val filteredAvailablePaymentsList = mutableListOf<PaymentOption>()
        for (pay in Constants.LIST_OF_ALL_AVAILABLE_PAYMENT_OPTIONS) {
            if (availableGateways.contains(pay.getCode())) filteredAvailablePaymentsList.add(pay)
        }
        return filteredAvailablePaymentsList
    }

    private fun getCommonEventParams(): MutableMap<String, String> {
        // With no response yet or no discount, toString on null puts the text "null" under
        // discount.
        return mutableMapOf("product" to "select",
            "discount" to productResponseModel?.discount?.discount.toString(),
            "source" to source)
    }
    //endregion

    //Event Bus
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered here and not in onDestroy, since the handlers need the view binding.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdatePackageEvent) {
        // Only successful events refetch; the new response runs through the same observer, which
        // keeps the current package position while it still fits the list.
        if (BaseEvent.eventSuccessData(event)) {
            Logr.d(TAG, "UpdatePackageEvent")
            viewModel.getProductPackagesInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PackageUpdateEvent) {
        if (BaseEvent.eventSuccessData(event)) {
            Logr.d(TAG, "UpdatePackageEvent")
            // A successful package update fires a confetti burst over the bottom selection view.
            displayKonfetti(binding.layoutProductPageBottomSelectView.viewKonfetti)
        }
    }

    private fun displayKonfetti(view: KonfettiView) {
        // Emits at most 120 particles over one second.
        val emitterConfig = Emitter(duration = 1000, TimeUnit.MILLISECONDS).max(120)
        // Particles spawn along the view's top edge from left to right, spread in all directions,
        // live two seconds and fade out.
        view.start(
            Party(
                speed = 1f,
                maxSpeed = 5f,
                angle = 0,
                spread = 360,
                colors = listOf(0xFFFFFF00.toInt(), 0xFF00FF00.toInt(), 0xFFFF00FF.toInt()),
                emitter = emitterConfig,
                position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
                shapes = listOf(Shape.Circle),
                size = listOf(Size(12)),
                timeToLive = 2000L,
                fadeOutEnabled = true
            )
        )
    }

    /**
     * The tax note is shown only with non-empty text; null or empty text removes it from layout
     * with GONE.
     */
    private fun showTaxExclusive(taxExclusive: String?) {
        if (!taxExclusive.isNullOrEmpty()) {
            binding.layoutProductPageBottomSelectView.taxExclusive.visibility = VISIBLE
            binding.layoutProductPageBottomSelectView.taxExclusive.text = taxExclusive
        } else {
            binding.layoutProductPageBottomSelectView.taxExclusive.visibility = GONE
        }
    }
}
