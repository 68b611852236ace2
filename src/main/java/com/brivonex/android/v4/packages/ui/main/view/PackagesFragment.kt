/*
 * Shows a full-screen dialog that offers purchasable packages for one package type and source,
 * lets the user pick a payment method, and runs the purchase through Google billing, a Setu UPI
 * intent, Paytm or CRED. onCreate reads the arguments and asks PackagesViewModel for eligibility
 * and package data. The packageData observer then calls setPackageData, which filters the methods,
 * selects one, and fills the package list, carousel and timers. A package tap calls
 * paymentInitiate, and the paymentInitiateData observer launches the gateway named in the
 * response. Gateway results come back through onPaymentStatus or onActivityResult and go to
 * makeValidateRequest. Its observer then shows PaymentStatusDialogV2, using the product, sku,
 * paymentUuid, paymentMethodCode and methodName stored along the way.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.baseui.BaseCountDownTimer
import com.brivonex.android.app.databinding.FragmentPackagesBinding
import com.brivonex.android.app.json.ConstantsUrls
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.io.model.Carousal
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.PackageData
import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.io.model.PaytmPurchaseData
import com.brivonex.android.io.model.PreferredGateway
import com.brivonex.android.io.model.PressBack
import com.brivonex.android.v2.app.mvploginflow.WebViewFragment
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.isNotSet
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.billing.GoogleBillingControllerV2
import com.brivonex.android.v4.billing.PaymentStatusDialogV2
import com.brivonex.android.v4.billing.PaymentStatusListenerV2
import com.brivonex.android.v4.billing.PaytmBillingControllerV2
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.PaywallTypeEnum
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.GATEWAYS
import com.brivonex.android.v4.other.PackageParams
import com.brivonex.android.v4.other.PaymentApp
import com.brivonex.android.v4.other.PaymentErrorMessages
import com.brivonex.android.v4.other.PaymentMethod
import com.brivonex.android.v4.other.PaymentStatus
import com.brivonex.android.v4.other.PaytmResponseCodes
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.STATUS
import com.brivonex.android.v4.other.SubscriptionType
import com.brivonex.android.v4.other.UpiApp
import com.brivonex.android.v4.packages.adapter.CarouselAdapter
import com.brivonex.android.v4.packages.adapter.PackagesAdapter
import com.brivonex.android.v4.packages.data.callbacks.PaymentModesSelected
import com.brivonex.android.v4.packages.data.callbacks.PromoCodeApplied
import com.brivonex.android.v4.packages.data.model.PayloadPaymentInitiateResponse
import com.brivonex.android.v4.packages.data.model.PaymentInitiateRequest
import com.brivonex.android.v4.packages.data.model.PaymentInitiateResponse
import com.brivonex.android.v4.packages.data.model.PaymentValidateResponse
import com.brivonex.android.v4.packages.data.model.Paywall
import com.brivonex.android.v4.packages.ui.main.viewmodel.PackagesViewModel
import com.brivonex.android.v4.packages.utils.PackageCommonUtils

import java.util.Locale

/**
 * Implements the three callback interfaces so the bottom sheets and billing controllers report
 * back into this instance; initialize stores this in the interface-typed fields that are handed
 * out.
 */
class PackagesFragment : DialogFragment(), PaymentModesSelected, PromoCodeApplied, PaymentStatusListenerV2 {
  companion object {
    /**
     * Puts all seven strings into the arguments under PackageParams keys; onCreate reads every key
     * back with "" as default, so any value left at its default arrives as "".
     */
    fun newInstance(
      source: String, type: String, fname: String = "", imageUrl: String = "",
      header: String = "", ttl: String = "", feature: String = ""
    ): PackagesFragment {
      val packagesFragment = PackagesFragment()
      val args = Bundle()
      args.putString(PackageParams.SOURCE.param, source)
      args.putString(PackageParams.PACKAGE.param, type)
      args.putString(PackageParams.FNAME.param, fname)
      args.putString(PackageParams.IMAGEURL.param, imageUrl)
      args.putString(PackageParams.HEADER.param, header)
      args.putString(PackageParams.TTL.param, ttl)
      args.putString(PackageParams.FEATURE.param, feature)
      packagesFragment.arguments = args
      return packagesFragment
    }

    /**
     * Stores only source, package type and feature; onCreate then reads fname, image URL, header,
     * ttl and text as "".
     */
    @JvmStatic
    fun newInstance(source: String, type: String, feature: String): PackagesFragment {
      val packagesFragment = PackagesFragment()
      val args = Bundle()
      args.putString(PackageParams.SOURCE.param, source)
      args.putString(PackageParams.PACKAGE.param, type)
      args.putString(PackageParams.FEATURE.param, feature)
      packagesFragment.arguments = args
      return packagesFragment
    }

    /**
     * Stores text and ttl alongside source and type; ttl must be a number string, because it is
     * parsed with toInt wherever it is not empty.
     */
    fun newInstance(source: String, type: String, text: String, ttl: String)
        : PackagesFragment {
      val packagesFragment = PackagesFragment()
      val args = Bundle()
      args.putString(PackageParams.SOURCE.param, source)
      args.putString(PackageParams.PACKAGE.param, type)
      args.putString(PackageParams.TEXT.param, text)
      args.putString(PackageParams.TTL.param, ttl)
      packagesFragment.arguments = args
      return packagesFragment
    }

    /**
     * Lives in the companion, so it is shared by every instance; only the packageData observer
     * writes it, as the discount value turned into a string.
     */
    var DISCOUNT = ""
      private set
    /**
     * Companion-level, so all instances share one list; setPackageData clears and refills it with
     * the filtered methods, and openChangeMethod casts it to ArrayList, which holds because
     * mutableListOf builds an ArrayList on the JVM.
     */
    private var paymentMethods = mutableListOf<PaymentMethods>()
    /**
     * Companion-level name of the selected payment method; it is sent with the initiate request
     * and every validate request, and openUpiApp uses it to pick the target UPI app.
     */
    private var methodName = ""

  }

  private lateinit var binding: FragmentPackagesBinding

  /**
   * Scoped to this fragment; sharedVM and tmMainVM are scoped to the activity, so their LiveData
   * is shared with other screens and keeps its last value across instances.
   */
  private val packagesViewModel: PackagesViewModel by viewModels()
  private val sharedVM: SharedViewModel by activityViewModels()
  private val tmMainVM: TmMainViewModel by activityViewModels()
  /**
   * Posts runnable to auto-advance the carousel; onPageSelected reschedules it on every page
   * change.
   */
  private var sliderHandler = Handler()
  /**
   * Holds the timer returned by BaseCountDownTimer.startCountDownTimer and is passed back in on
   * the next start.
   */
  private var hookDownTimer: CountDownTimer? = null
  private lateinit var carouselAdapter: CarouselAdapter
  private lateinit var packageAdapter: PackagesAdapter
  private var product = Package()
  private var packageData = PackageData()
  /**
   * Currently selected payment method; it is set by setDefaultGateway or setPreferredGateway and
   * keeps its previous value when neither finds a match.
   */
  private var method: PaymentMethods? = null
  /**
   * Written only by the Paytm eligibility observer; setPackageData reads whatever value has
   * arrived by the time package data is delivered.
   */
  private var isPostpaidEnabled: Boolean = false

  private var hostActivity = ""
  private var packageActivity = ""

  /**
   * Seconds until the discount offer ends; it is updated only when the data carries offerEndAt.
   */
  private var diffTime: Long = 0
  private var carouselListSize: Int = 0
  /**
   * The request code that onActivityResult treats as a Paytm result; 111 is the CRED launch and
   * any other code is a UPI app.
   */
  private var activityRequestCode = 2
  /**
   * Debounce timestamp shared by openChangeMethod (500 ms) and paymentInitiate (1000 ms); both
   * refresh it on every call, even an ignored one, so steady rapid tapping stays ignored.
   */
  private var mLastClickTime: Long = 0
  /**
   * Gateway code of the selected method, sent in the initiate and validate requests.
   */
  private var paymentMethodCode = ""
  /**
   * Set from the initiate response; the CRED, UPI and cancel paths validate against it.
   */
  private var paymentUuid = ""

  var sku = ""

  private var packageType = ""
  var source = ""
    private set
  private var fname = ""
  private var header = ""
  private var imageUrl = ""
  /**
   * Countdown length in seconds as a string; it is parsed with toInt wherever it is not empty.
   */
  var ttl: String = ""
    private set
  /**
   * Discount name from the package data, sent with the initiate request.
   */
  private var discountName = ""
  private var feature = ""
  private var text = ""
  /**
   * Package type to reopen when this dialog closes; empty means nothing is reopened.
   */
  private var lastPackage = ""
  private var setuBaseUrl: String = ""
  private var uri: String = ""
  private lateinit var googleBillingController: GoogleBillingControllerV2
  private lateinit var paytmBillingController: PaytmBillingControllerV2
  private lateinit var paymentStatusListener: PaymentStatusListenerV2
  private lateinit var paymentModesSelected: PaymentModesSelected
  private lateinit var promoCodeApplied: PromoCodeApplied

  /**
   * Read once when the fragment is created; when it is null, both eligibility checks are skipped
   * and phoneNumber goes into the initiate request as null.
   */
  private var phoneNumber: String? = BrivoNexApplication.getInstance().appState.user.phoneNumber
  private var currency = "INR"
  /**
   * Starts false and becomes true only through the CRED eligibility observer; setPackageData drops
   * the CRED method while it is false.
   */
  private val showCredPay = MutableLiveData(false)
  private var credBannerText = ""

  var subscriptionType: String = ""
    private set

  /**
   * Tells the payment mode sheet whether to list CRED: "all" or "no_credpay".
   */
  private var showMethods = ""
  /**
   * Reads the arguments, requests eligibility, then requests package data. The answers arrive
   * through the observers registered in onViewCreated, which receive the latest LiveData value
   * when they attach.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      packageType = it.getString(PackageParams.PACKAGE.param, "")
      source = it.getString(PackageParams.SOURCE.param, "")
      fname = it.getString(PackageParams.FNAME.param, "")
      imageUrl = it.getString(PackageParams.IMAGEURL.param, "")
      header = it.getString(PackageParams.HEADER.param, "")
      ttl = it.getString(PackageParams.TTL.param, "")
      feature = it.getString(PackageParams.FEATURE.param, "")
      text = it.getString(PackageParams.TEXT.param, "")
    }

    // With a phone number, CRED eligibility is requested only when the CRED app is installed, so
    // the install flag passed is always true; Paytm eligibility is requested either way.
    phoneNumber?.let {
      if (isAppInstalled(
          requireActivity().applicationContext,
          PaymentApp.CRED.packageName
        )
      ) {
        packagesViewModel.checkCredEligibility(
          11000, it, isAppInstalled(
            requireActivity().applicationContext,
            PaymentApp.CRED.packageName
          ), currency
        )
      } else {
        showCredPay.value = false
      }
      packagesViewModel.checkPaytmEligibility(it)
    } ?: kotlin.run {
      showCredPay.value = false
    }


    packagesViewModel.getPackagesData(packageType, feature, source)
  }

  /**
   * Chooses the starting method in priority order: Paytm Postpaid (else Other UPI) when postpaid
   * is enabled, then the method configured for CRED when CRED is shown, then an installed-app
   * scan. The first two need more than one method in the list.
   */
  private fun setDefaultGateway(
    list: MutableList<PaymentMethods>,
    defaultMethod: String,
    defaultMethodCredPay: String
  ) {
    if (isPostpaidEnabled && list.size > 1) {
      method = list.firstOrNull { it.name == PaymentMethod.PAYTM_POSTPAID.app }
      if (method == null) {
        method = list.firstOrNull { it.name == PaymentMethod.OTHER_UPI.app }
      }
    } else if (showCredPay.value == true && list.size > 1) {
      // first throws NoSuchElementException when no entry is named defaultMethodCredPay; the same
      // holds for the Google Play lookup in the single-method case.
      method = list.first { it.name == defaultMethodCredPay }
    } else {
      if (list.size > 1) {
        // Every match overwrites method, so the last match in list order wins. For example,
        // [default installed, Google Pay installed] ends on Google Pay, while [Google Pay,
        // default] ends on the default.
        list.forEach {
          if (isAppInstalled(binding.buyText.context, PackageCommonUtils.getPackageName(it))) {
            if (it.name == defaultMethod) {
              method = it
            } else {
              if (it.name == UpiApp.GOOGLE_PAY.app) method = it
            }
          } else {
            // An uninstalled entry counts only when it is Other UPI, which makes that the fallback
            // when its package check fails.
            if (it.name == PaymentMethod.OTHER_UPI.app) method = it
          }
        }
      } else {
        method = list.first { it.name == PaymentMethod.GOOGLE_PLAY.app }
      }
    }

    // Marks the choice in the list, shows its icon and stores its gateway and name for the next
    // initiate request.
    method?.let {
      it.selected = true
      setPaymentIcon(it.iconUrl)
      paymentMethodCode = it.gateway
      methodName = it.name
    }
  }

  /**
   * Re-applies the full-screen size on every start; -1 is the value of MATCH_PARENT.
   */
  override fun onStart() {
    super.onStart()
    if (dialog != null) {
      var window = dialog?.window
      window?.setLayout(-1, -1)
    }
  }


  /**
   * Builds a borderless, transparent, full-screen dialog; a tap outside cancels it directly,
   * without the back-press flow.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }

  override fun onResume() {
    super.onResume()

    // The root view takes focus so its key listener sees the back key; only the key release is
    // consumed and routed to onBackPressed, which may show the discount dialog instead of closing.
    requireView().isFocusableInTouchMode = true
    requireView().requestFocus()
    requireView().setOnKeyListener { _, keyCode, event ->
      if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
        onBackPressed()
        return@setOnKeyListener true
      }
      return@setOnKeyListener false
    }
  }

  override
  /**
   * Records the host activity's simple name so handleBackPressEvent finishes the activity only
   * when it is PackagesBaseActivity. initialize must run after inflation because it wires
   * listeners on binding views.
   */
  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentPackagesBinding.inflate(inflater, container, false)
    binding.viewModel = packagesViewModel
    binding.lifecycleOwner = viewLifecycleOwner
    this.hostActivity = activity?.javaClass?.simpleName.toString()
    this.packageActivity = PackagesBaseActivity::class.java.simpleName
    initialize()
    return binding.root
  }

  /**
   * Picks the method whose name equals the server's preferred gateway, else Other UPI; if neither
   * exists, the previous selection stays.
   */
  private fun setPreferredGateway(
    gateway: PreferredGateway,
    paymentMethods: MutableList<PaymentMethods>
  ) {
    method = paymentMethods.firstOrNull { it.name == gateway.name }
    if (method == null) {
      method = paymentMethods.firstOrNull { it.name == PaymentMethod.OTHER_UPI.app }
    }
    method?.let {
      it.selected = true
      setPaymentIcon(it.iconUrl)
      paymentMethodCode = it.gateway
      methodName = it.name
    }
  }

  /**
   * Opens the payment mode sheet with the shared list, the CRED visibility mode and the banner
   * text, at most once per 500 ms.
   */
  private fun openChangeMethod() {
    if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
      Analytics.paymentModesViewed(product, source, "", subscriptionType)
      PaymentModesBottomSheetFragment.newInstance(
        paymentModesSelected,
        paymentMethods as ArrayList<PaymentMethods>,
        showMethods,
        credBannerText
      ).show(
        childFragmentManager,
        PaymentModesBottomSheetFragment::class.java.name
      )
    }

    mLastClickTime = SystemClock.elapsedRealtime()
  }

  /**
   * Wires this fragment in as all three listeners and creates both billing controllers; the
   * controllers are created only while an activity is attached.
   */
  private fun initialize() {
    paymentModesSelected = this
    promoCodeApplied = this
    paymentStatusListener = this

    activity?.let {
      paytmBillingController = PaytmBillingControllerV2(it, paymentStatusListener)
      googleBillingController = GoogleBillingControllerV2(it, paymentStatusListener)
    }
    packageAdapter = PackagesAdapter(
      onPackageItemClickListener,
      packageType = packageType
    )
    carouselAdapter = CarouselAdapter()
    binding.ivCross.setOnClickListener {
      onBackPressed()
    }

    // The picker opens only when there is more than one method to choose from.
    binding.viewChangeMethod.setOnClickListener {
      Analytics.paymentModesViewed(product, source, packageType, subscriptionType)
      if (paymentMethods.size > 1) {
        showMethods = if (showCredPay.value == true) "all" else "no_credpay"
        openChangeMethod()
      }
    }

    binding.tvApplyCoupon.setOnClickListener {
      Analytics.sendEventToFirebaseAndMoengage(
        "product_page_promo_code_clicked",
        getCommonEventParams(packageType, source)
      )
      ApplyPromoBottomSheetFragment.newInstance(
        promoCodeApplied, packageType,
        source
      ).show(
        childFragmentManager,
        ApplyPromoBottomSheetFragment::class.java.name
      )

    }

    // Hides the coupon row through the view model flag; the prices already shown are not
    // recomputed here.
    binding.ivCouponCross.setOnClickListener {
      packagesViewModel.couponVisibleStatus.value = false
    }

    // Closes this dialog and opens a new one for package "selectplus". Its source and feature are
    // source, packageType and the UPSELL_CTA name joined by " _", e.g. "home _select _" followed
    // by that name.
    binding.frameUpsellParent.setOnClickListener {
      activity?.let {
        Analytics.upsellCtaCLicked(packageType)
        dismiss()
        newInstance(
          "${source} _${packageType} _${ProductPackages.UPSELL_CTA.packageName}",
          "selectplus",
          fname,
          imageUrl,
          header,
          ttl,
          "${source} _${packageType} _${ProductPackages.UPSELL_CTA.packageName}"
        ).show(
          it.supportFragmentManager,
          PackagesFragment::class.java.simpleName
        )
      }
    }
  }

  /**
   * A package tap stores the product and its sku before paymentInitiate, because the initiate
   * observer and later validate calls read both fields.
   */
  private val onPackageItemClickListener = object : OnPackageItemClickListener {
    override fun onPackageItemClicked(model: Package) {
      product = model
      sku = product.sku
      paymentInitiate(sku)
      Analytics.productBuyClicked(product, source,"",subscriptionType)
    }

    override fun onMatchGuaranteeItemClicked() {
      val dialog = MatchGuaranteeDialog()
      dialog.show(childFragmentManager, MatchGuaranteeDialog::class.java.simpleName)
    }
  }

  /**
   * PackagesAdapter reports package and match-guarantee taps through this interface.
   */
  interface OnPackageItemClickListener {
    fun onPackageItemClicked(model: Package)
    fun onMatchGuaranteeItemClicked()
  }

  /**
   * Hides the terms line when no text is set; otherwise it makes the text from the last "Terms."
   * to the end clickable, opening the terms URL in a WebViewFragment pushed onto the back stack.
   */
  private fun onClickSubscriptionTnC(subscriptionTnC: String?) {
    if (subscriptionTnC.isNotSet()) {
      binding.tvSubsTnC.visibility = View.GONE
    } else {
      val ss = SpannableString(subscriptionTnC)
      val clickableSpan1: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
          BrivoNexApplication.webViewLogin = ConstantsUrls.get_terms_url()
          childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, WebViewFragment(), WebViewFragment::class.java.simpleName).addToBackStack(null)
            .commit()
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          // Underlines the link and colours it with the subscription terms colour.
          ds.color = ContextCompat.getColor(binding.tvSubsTnC.context,R.color.text_color_subscription_tnv)
        }
      }
      subscriptionTnC?.let {
        val index = subscriptionTnC.lastIndexOf("Terms.")
        subscriptionTnC.let {
          ss.setSpan(clickableSpan1, index, subscriptionTnC.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          binding.tvSubsTnC.text = ss
          // LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps.
          binding.tvSubsTnC.movementMethod = LinkMovementMethod.getInstance()
        }
      }
    }
  }

  /**
   * Without a network it shows an error and dismisses; the rest of the setup still runs.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (!Utility.isNetworkAvailable(activity)) {
      ToastUtil.error(activity, getString(R.string.network_error))
      dismiss()
    }

    // The three screen variants are cut to the text before the first underscore, e.g. "x_y"
    // becomes "x", so the later checks see the base type.
    if (packageType == ProductPackages.SPARK_SCREEN.packageName
      || packageType == ProductPackages.SELECT_SCREEN.packageName
      || packageType == ProductPackages.SELECT_PLUS_SCREEN.packageName
    ) {
      packageType = packageType.split("_").first()
    }

    lastPackage = PackageCommonUtils.getBackTrackPackageBySource(source, packageType)

    // Pushes the type into the layout at once so type-dependent bindings are in place before the
    // adapters fill.
    binding.type = packageType
    binding.executePendingBindings()
    binding.rvPackages.adapter = packageAdapter
    binding.carousel.adapter = carouselAdapter

    // On page change the hook timer shows on page 0 when ttl is positive, and always for the eight
    // chat and popup paywall sources; other pages of other sources hide it.
    binding.carousel.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        if (position == 0 && ttl.isNotEmpty() && (ttl.toInt() > 0)) {
          binding.hookTimer.visibility = View.VISIBLE
        } else if (source != "soft_chat_paywall_me"
          && source != "hard_chat_paywall_me"
          && source != "chat_toolbar_hard"
          && source != "chat_toolbar_soft"
          && source != "popup_hard"
          && source != "popup_soft"
          && source != "soft_chat_paywall"
          && source != "hard_chat_paywall"
        ) {
          binding.hookTimer.visibility = View.GONE
        } else {
          binding.hookTimer.visibility = View.VISIBLE
        }
        // restart the auto-scroll to the next slide
        sliderHandler.removeCallbacks(runnable)
        // Removing first keeps only one pending advance, so the carousel moves one slide every 2
        // seconds. ViewPager2 clamps setCurrentItem to the last item, so advancing stops there.
        sliderHandler.postDelayed(runnable, 2000)
      }
    })

    // set button text
    if (packageType.contains(
        ProductPackages.SELECT.packageName,
        ignoreCase = true
      ) && !packageType.contains(ProductPackages.SELECT_PLUS.packageName, ignoreCase = true)
    ) {
      binding.buyText.text = getString(R.string.buy_select)
    } else if (packageType.contains(
        ProductPackages.SPARK.packageName,
        ignoreCase = true
      )
    ) {
      binding.buyText.text = getString(R.string.buy_spark)
    } else if (packageType.contains(
        ProductPackages.SELECT_PLUS.packageName,
        ignoreCase = true
      )
    ) {
      binding.buyText.text = getString(R.string.buy_select_plus)
    } else if (packageType.contains(
        ProductPackages.VIP.packageName,
        ignoreCase = true
      )
    ) {
      binding.buyText.text = getString(R.string.buy_vip)
    } else if (packageType.contains(
        ProductPackages.CALL_CREDIT.packageName,
        ignoreCase = true
      )
    ) {
      binding.buyText.text = getString(R.string.buy_call_credit)
    } else if (packageType.contains(
        "read_receipt",
        ignoreCase = true
      )
    ) {
      binding.buyText.text = getString(R.string.buy_read_receipt)
    }

    // Observers are registered after the adapters are attached, because the first delivery fills
    // them.
    setUpObservers()
  }

  /**
   * Moves the carousel one page forward; onPageSelected posts it again.
   */
  val runnable = Runnable {
    binding.carousel.setCurrentItem(binding.carousel.currentItem + 1)
  }

  private fun setUpObservers() {
    // isRecurring is set before setPackageData, because that call uses it to decide between the
    // preferred and the default gateway.
    packagesViewModel.packageData.observe(viewLifecycleOwner) {
      onClickSubscriptionTnC(it.subscriptionTnc)
      if (it.upsell != null)
        Analytics.upsellCtaViewed(packageType)
      packageData = it
      DISCOUNT = it.discount.discount.toString()
      packagesViewModel.isRecurring.value = it.subscriptionType == SubscriptionType.RECURRING.type
      setPackageData(it, false)
    }

    // On success the purchase starts only when both paymentUuid and the tapped product's sku are
    // set, and the response's paymentGateway picks Google, Setu, Paytm or CRED; an unknown gateway
    // gets an error toast.
    packagesViewModel.paymentInitiateData.observe(viewLifecycleOwner) {
      when (it.status) {
        Resource.Status.ERROR -> {
          ToastUtil.error(
            activity,
            resources.getString(R.string.something_went_wrong_try_again_later)
          )
        }
        Resource.Status.SUCCESS -> {
          val paymentInitiateResponse = it.data as PaymentInitiateResponse?
          if (paymentInitiateResponse != null) {
            paymentUuid = paymentInitiateResponse.payloadPaymentInitiateResponse.paymentUuid
            // Purchase flow is only started when both paymentUuid and sku are set
            if (paymentUuid.isNotSet() || product.sku.isNotSet())
              activity?.let {
                ToastUtil.error(
                  activity,
                  resources.getString(R.string.something_went_wrong_try_again_later)
                )
              }
            else
              when {
                paymentInitiateResponse.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.GOOGLE.param
                -> {
                  // The Google flow gets the recurring flag so it can handle subscription and
                  // one-time purchases.
                  googleBillingController.launchPurchaseFlow(
                    product,
                    source,
                    paymentInitiateResponse.payloadPaymentInitiateResponse,
                    packagesViewModel.isRecurring.value == true
                  )
                }
                paymentInitiateResponse.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.SETU.param
                -> {
                  // Setu needs the chosen method name, so openUpiApp can pin the intent to that
                  // UPI app.
                  launchSetuFlow(
                    paymentInitiateResponse.payloadPaymentInitiateResponse,
                    methodName
                  )
                }
                paymentInitiateResponse.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.PAYTM.param
                -> {
                  paytmBillingController.launchPurchaseFlow(
                    product, source,
                    paymentInitiateResponse.payloadPaymentInitiateResponse, packagesViewModel.isRecurring.value == true
                  )
                }
                paymentInitiateResponse.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.CREDPAY.param
                -> {
                  launchCredPay(paymentInitiateResponse.payloadPaymentInitiateResponse)
                }
                else -> {
                  activity?.let {
                    ToastUtil.error(
                      activity,
                      resources.getString(R.string.something_went_wrong_try_again_later)
                    )
                  }
                }
              }
          }
        }
        else -> {

        }
      }
    }

    // After validation it logs first-payment and revenue events, lets the view model settle
    // success or pending, and shows the result dialog. The dialog uses this fragment's
    // paymentMethodCode and the current packageData's discount and pressBack.
    packagesViewModel.paymentValidateData.observe(viewLifecycleOwner) {
      when (it.status) {
        Resource.Status.ERROR -> {
          activity?.let {
            ToastUtil.error(
              activity,
              resources.getString(R.string.something_went_wrong_try_again_later)
            )
          }
        }
        Resource.Status.SUCCESS -> {
          val paymentValidateResponse = it.data as PaymentValidateResponse?
          if (paymentValidateResponse != null) {
            if (paymentValidateResponse.payloadPaymentResponse.firstPayment) {
              Analytics.paymentFlow("first_payment", product, source, paymentValidateResponse.payloadPaymentResponse.paymentMode,
                paymentValidateResponse.payloadPaymentResponse.gateway,packageType, subscriptionType)
            }
            // Revenue is reported only for a SUCCESS status, keyed by this fragment's paymentUuid.
            if (paymentValidateResponse.payloadPaymentResponse.paymentSuccessful == PaymentStatus.SUCCESS.status)
              Analytics.revenue(
                product,
                paymentUuid,
                paymentValidateResponse.payloadPaymentResponse.sendPaymentEventToMMP
              )

            packagesViewModel.resolveSuccessOrPendingStatus(
              paymentValidateResponse.payloadPaymentResponse.paymentSuccessful,
              product, source, paymentValidateResponse.payloadPaymentResponse.paymentMode,
              paymentValidateResponse.payloadPaymentResponse.gateway, packageType, subscriptionType)

            PaymentStatusDialogV2.newInstance(
              product,
              paymentValidateResponse.payloadPaymentResponse.paymentSuccessful,
              paymentMethodCode,
              null,
              paymentValidateResponse.payloadPaymentResponse.uuid,
              paymentValidateResponse.payloadPaymentResponse.message,
              paymentValidateResponse.payloadPaymentResponse.needHelp,
              paymentValidateResponse.payloadPaymentResponse.paymentMode,
              paymentValidateResponse.payloadPaymentResponse.productBenefits,
              packageData.discount.discount,
              packageData.pressBack
            ).show(
              childFragmentManager,
              PaymentStatusDialogV2::class.java.name
            )
          }
        }
        else -> {

        }
      }
    }

    packagesViewModel.showApiProcess.observe(viewLifecycleOwner) {
      if (it) binding.progress.visibility = View.VISIBLE
      else binding.progress.visibility = View.GONE
    }

    // Updates CRED visibility only when a payload is present; a missing layout leaves the banner
    // text empty.
    packagesViewModel.credEligibilityData.observe(viewLifecycleOwner) {
      it.credEligibilityPayload?.let {
        showCredPay.value = it.eligible
        credBannerText = it.credEligibilityLayout?.bannerText ?: ""
      }
      Log.e("PackagesFragment", "${credBannerText} ${showCredPay.value.toString()}")
    }

    packagesViewModel.paytmEligibilityData.observe(viewLifecycleOwner) {
      isPostpaidEnabled = it.paytmEligibilityPayload.eligible
    }

    // The generic payment error gets the "try again" message; every other message gets the generic
    // oops message.
    packagesViewModel.errorMessage.observe(viewLifecycleOwner) {
      if (it == PaymentErrorMessages.GENERIC_MESSAGE.error) {
        view?.let {
          val msg = binding.buyText.context.getString(R.string.please_try_again_payment)
          it.showSnackBar(msg, Snackbar.LENGTH_LONG)
        }
      } else {
        view?.let {
          val msg = binding.buyText.context.getString(R.string.oops_something_went_wrong)
          it.showSnackBar(msg, Snackbar.LENGTH_LONG)
        }
      }
    }

    // After a successful discount reset it refreshes the user config and the Me section, then runs
    // the close navigation directly, so the discount dialog is not shown again.
    packagesViewModel.resetDiscountObserver.observe(viewLifecycleOwner) {
      when (it.status) {
        Resource.Status.ERROR -> {
          ToastUtil.error(requireContext(), it.message)
        }
        Resource.Status.SUCCESS -> {
          tmMainVM.hitUserConfig(true)
          tmMainVM.updateMeSection.postValue(true)
          handleBackPressEvent()
        }
        else -> {

        }
      }
    }

    // The status is reset to NO_ACTION after dismissing, because the activity-scoped LiveData
    // would otherwise replay ON_CLICK to the next instance and close it at once.
    sharedVM.discountVanishClickStatus.observe(viewLifecycleOwner) {
      if (it == STATUS.ON_CLICK) {
        dismiss()
        sharedVM.discountVanishClickStatus.value = STATUS.NO_ACTION
      }
    }
  }

  /**
   * Logs the start, then opens the CRED intent URL with request code 111, which onActivityResult
   * handles. Any exception, such as no app handling the URI, shows an error toast.
   */
  private fun launchCredPay(payload: PayloadPaymentInitiateResponse) {
    Analytics.paymentFlow(
      "payment_started", product, source,
      payload.serviceUsed, payload.paymentGateway, product.type, subscriptionType
    )
    try {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(payload.intentUrl)
      getActivity()?.startActivityForResult(intent, 111)
    } catch (ex: Exception) {
      ToastUtil.error(
        getActivity(),
        getActivity()?.getString(R.string.something_went_wrong_try_again_later)
      )
    }
  }

  /**
   * Called from the packageData observer (isPromoApplied false) and from onPromoCodeApplied
   * (true); it mutates the given PackageData's method and carousel lists in place.
   */
  private fun setPackageData(it: PackageData, isPromoApplied: Boolean) {
    it.discount?.offerEndAt?.let { offerEndAt ->
      diffTime = DateTimeUtil.getTimeDiffInSec(offerEndAt)
    }

    subscriptionType = it.subscriptionType

    Log.e("PackagesFragment", "isPostpaidEnabled =${isPostpaidEnabled}  showCredPay =${showCredPay.value.toString()}")
    // Drops Paytm Postpaid when not eligible and CRED when not shown, so the picker and gateway
    // selection see only usable methods.
    if (!isPostpaidEnabled) it.paymentMethods.removeIf { it.name == PaymentMethod.PAYTM_POSTPAID.app }
    if (showCredPay.value == false){
      it.paymentMethods.removeIf { it.name == PaymentMethod.CRED_PAY.app }
    }

    Analytics.productPageViewed(packageType, it.discount.discount, source,subscriptionType)
    packagesViewModel.showDropDown.value = it.paymentMethods.size > 1

    // Refills the companion list in place, so the picker and the selection helpers all work on the
    // filtered set.
    paymentMethods.clear()
    paymentMethods.addAll(it.paymentMethods)

    discountName = it.discountName
    // The discount countdown starts only for a live offer with a positive discount outside promo
    // mode, e.g. diffTime 3600 and discount 20 gives a one-hour timer; nothing here hides a timer
    // already shown.
    if (diffTime > 0 && it.discount.discount > 0 && !isPromoApplied) {
      packagesViewModel.timerVisibleStatus.value = true
      packagesViewModel.discountBannerStatus.value = true
      binding.discountTimer = diffTime.toInt()
    }
    packagesViewModel.discountTitleData.value = it.discount.title

    // A server-preferred gateway is honoured only for non-recurring packages; recurring ones
    // always use the default selection.
    if (it.preferredGateway != null && packagesViewModel.isRecurring.value == false) {
      setPreferredGateway(it.preferredGateway!!, paymentMethods)
    } else {
      setDefaultGateway(paymentMethods, it.defaultMethod, it.methodForCredpay)
    }

    packagesViewModel.enablePromoCode.value = it.enableCouponCode
    packageAdapter.assignList(it.packages, it.discount.discount, packType = packageType)

    when (source) {
      "soft_chat_paywall",
      "hard_chat_paywall",
      "popup_hard",
      "popup_soft" -> {
        handlePaywallChanges(it)
      }
    }
    // The source picks the extra carousel slide and timer: chat or popup paywall handling, a
    // profile slide with a ttl countdown, a slide for cafe_profile_screen, or nothing.
    when (source) {
      "soft_chat_paywall",
      "hard_chat_paywall",
      "popup_hard",
      "popup_soft" -> {
        handlePaywallChanges(it)
      }
      "soft_chat_paywall_me",
      "hard_chat_paywall_me",
      "chat_toolbar_hard",
      "chat_toolbar_soft" -> {
        handlePopupPaywallChanges(it)
      }
      else -> {
        when {
          // A positive ttl starts the countdown and puts the profile slide at the front.
          !CollectionUtil.isEmptyValue(ttl) && (ttl.toInt() > 0) -> {
            // set profile
            setUpHookDownTimer()
            carouselListSize = it.carousal.size
            addProfileCarousel(it.carousal)
          }
          source == "cafe_profile_screen" -> {
            carouselListSize = it.carousal.size
            addProfileFromCafe(it.carousal)
          }
        }
      }
    }

    if (it.upsell != null) {
      packagesViewModel.upsellVisibleStatus.value = true
      packagesViewModel.upsellTitle.value = it.upsell.title
      packagesViewModel.upsellSubtitle.value = it.upsell.subTitle
    }

    // The carousel gets its list only after the extra slides are inserted; the mediator adds one
    // indicator tab per page, with no labels.
    carouselAdapter.assignList(it.carousal, packageType)
    TabLayoutMediator(binding.indicator, binding.carousel) { tab, position -> }.attach()
  }

  /**
   * Appends the paywall slide, then reverses the list so it comes first, e.g. [A, B] → [A, B, P] →
   * [P, B, A]. A soft paywall config is cleared from app state so it is used once; the captured
   * value still drives the timer.
   */
  private fun handlePaywallChanges(it: PackageData) {
    carouselListSize = it.carousal.size
    addPaywallCarousel(it.carousal)

    it.carousal.reverse()

    BrivoNexApplication.getInstance().appState.userConfig.chatPaywall?.let {
      if (it.paywall_type == PaywallTypeEnum.SOFT.type) {
        BrivoNexApplication.getInstance().appState.userConfig.chatPaywall = null
      }
      setUpSoftPaywallChanges(it)
    }
  }

  /**
   * Appends the popup slide and reverses the list the same way, so it comes first. A soft config
   * is cleared, and the timer starts whether or not a config exists.
   */
  private fun handlePopupPaywallChanges(it: PackageData) {
    carouselListSize = it.carousal.size
    addPopupPaywallCarousel(it.carousal)

    it.carousal.reverse()

    BrivoNexApplication.getInstance().appState.userConfig.chatPaywall?.let {
      if (it.paywall_type == PaywallTypeEnum.SOFT.type) {
        BrivoNexApplication.getInstance().appState.userConfig.chatPaywall = null
      }
    }
    setupPaywallTimer()
  }

  /**
   * Only starts the paywall timer; the Paywall argument is not read.
   */
  private fun setUpSoftPaywallChanges(it: Paywall) {
    setupPaywallTimer()
  }

  /**
   * Treats ttl as seconds: one day or more shows a singular or plural days-left label, less than a
   * day starts a live countdown, and zero or below shows "expired".
   */
  private fun setupPaywallTimer() {
    if ((ttl.toInt() > 0)&&(ttl != "0")) {
      val daysLeft = DateTimeUtil.convertSecIntoDays(ttl.toLong())
      if (daysLeft >=1 ) {
        if (daysLeft == 1) {
          binding.hookTimer.text = getString(R.string.string_section_paywall_number_of_day_left, "$daysLeft")
        } else {
          binding.hookTimer.text = getString(R.string.string_section_paywall_number_of_days_left, "$daysLeft")
        }
        binding.hookTimer.visibility = View.VISIBLE
      } else {
        // For example, ttl "5400" counts down 5,400,000 ms on hookTimer.
        val milliSeconds = (ttl.toInt() * 1000).toLong()
        binding.hookTimer.visibility = View.VISIBLE
        hookDownTimer =
          BaseCountDownTimer.startCountDownTimer(hookDownTimer, milliSeconds, binding.hookTimer, "")
      }
    } else {
      binding.hookTimer.text = getString(R.string.expired)
      binding.hookTimer.visibility = View.VISIBLE
    }
  }

  /**
   * Starts a live countdown of ttl seconds on hookTimer, e.g. "90" gives 90,000 ms.
   */
  private fun setUpHookDownTimer() {
    val milliSeconds = (ttl.toInt() * 1000).toLong()
    binding.hookTimer.visibility = View.VISIBLE
    hookDownTimer = BaseCountDownTimer.startCountDownTimer(hookDownTimer, milliSeconds, binding.hookTimer, "")
  }

  /**
   * Inserts the profile slide at index 0 so it shows first.
   */
  private fun addProfileCarousel(carouselList: ArrayList<Carousal>) {
    val carousal = Carousal()
    carousal.title = "Don't let $fname Go"
    carousal.description = header
    carousal.url = imageUrl
    carousal.bgcolor = "#0E8EFF"
    carouselList.add(0, carousal)
  }

  private fun addProfileFromCafe(carouselList: ArrayList<Carousal>) {
    val carousal = Carousal()
    carousal.title = "Talk to $fname"
    carousal.description = "About love life & relationship goals"
    carousal.url = imageUrl
    carousal.bgcolor = "#0E8EFF"
    carouselList.add(0, carousal)
  }


  private fun addPaywallCarousel(carouselList: ArrayList<Carousal>) {
    val carousal = Carousal()
    carousal.title = header
    carousal.description = BrivoNexApplication.getInstance().appState?.userConfig?.chatPaywall?.desc?.replace("@name", fname)
    carousal.url = imageUrl
    carousal.bgcolor = "#0E8EFF"
    carouselList.add( carousal)
  }

  /**
   * Title comes from the paywall config or a fallback string; this slide has no image URL.
   */
  private fun addPopupPaywallCarousel(carouselList: ArrayList<Carousal>) {
    val carousal = Carousal()
    carousal.title =BrivoNexApplication.getInstance().appState.userConfig?.chatPaywall?.title ?:  getString(R.string.free_chat_trail_is_about)
    carousal.description = getString(R.string.become_select_member_to_keep_Chatting)
    carousal.bgcolor = "#CA0000"
    carouselList.add(carousal)
  }

  /**
   * Sends the initiate request with the selected gateway, method name and recurring flag, at most
   * once per 1000 ms; the result arrives through paymentInitiateData.
   */
  fun paymentInitiate(sku: String) {
    if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
      Analytics.productBuyClicked(product, source,"",subscriptionType)
      val paymentInitiateRequest = PaymentInitiateRequest(
        source, discountName, sku, paymentMethodCode,
        methodName, phoneNumber, packagesViewModel.isRecurring.value == true
      )
      packagesViewModel.initiatePayment(paymentInitiateRequest)
    }

    mLastClickTime = SystemClock.elapsedRealtime()
  }

  /**
   * Clears every selected flag, marks the entry with the same id, and takes the icon, gateway and
   * name from the passed model.
   */
  override fun onPaymentModeSelected(model: PaymentMethods) {
    for (item in paymentMethods) {
      item.selected = false
    }

    paymentMethods.firstOrNull { it.id == model.id }?.let {
      it.selected = true
    }
    setPaymentIcon(model.iconUrl)
    paymentMethodCode = model.gateway
    methodName = model.name
  }

  /**
   * Rebuilds the screen from the promo-priced data with isPromoApplied true, so the discount timer
   * is not started again. The packageData field keeps the earlier data, so event params and the
   * status dialog still use it.
   */
  override fun onPromoCodeApplied(packageData: PackageData, couponName: String) {
    setPackageData(packageData, true)
    packagesViewModel.couponVisibleStatus.value = true
    binding.tvCouponName.text = couponName
  }

  /**
   * Billing controllers and the polling fragment report results here; validation uses this
   * fragment's methodName, and the product argument is not read.
   */
  override fun onPaymentStatus(
    sku: String,
    token: String,
    paymentMethodCode: String,
    paymentUuid: String,
    status: String,
    product: Package
  ) {
    packagesViewModel.makeValidateRequest(
      sku,
      token,
      paymentMethodCode,
      paymentUuid,
      status,
      methodName
    )
  }

  /**
   * Common event parameters; the discount comes from the stored packageData.
   */
  private fun getCommonEventParams(packageType: String, source: String): MutableMap<String, String> {
    val params: MutableMap<String, String> = HashMap()
    params["product"] = packageType
    params["discount"] = packageData.discount.discount.toString()
    params["source"] = source
    params["subscription"] = subscriptionType
    return params
  }

  /**
   * A configured pressBack offer shows the discount dialog first; otherwise the dialog closes
   * right away.
   */
  private fun onBackPressed() {
    packageData.pressBack?.let {
      openDiscountVanishDialog(it)
    } ?: handleBackPressEvent()
  }

  /**
   * The dialog cannot be cancelled. A false answer resets the discount, and its success runs
   * handleBackPressEvent through resetDiscountObserver; a true answer does nothing here.
   */
  private fun openDiscountVanishDialog(pressBack: PressBack) {
    val dialog =
      DiscountVanishDialogFragment.getInstance(
        pressBack, "product_page_closed",
        packageType
      ) {
        if (!it)
          packagesViewModel.resetDiscount()
      }
    dialog.isCancelable = false
    dialog.show(
      childFragmentManager,
      DiscountVanishDialogFragment::class.java.getSimpleName()
    )
  }

  /**
   * With no package to go back to, it finishes the activity only when hosted by
   * PackagesBaseActivity. Otherwise it opens a new dialog for lastPackage with the same arguments.
   * This dialog is dismissed in both cases.
   */
  private fun handleBackPressEvent() {
    if (lastPackage.isEmpty()) {
      if (hostActivity == packageActivity) activity?.finish()
    } else {
      activity?.let {
        newInstance(source, lastPackage, fname, imageUrl, header, ttl, feature)
          .show(
            it.supportFragmentManager,
            PackagesFragment::class.java.simpleName
          )
      }
    }
    dismiss()
  }


  /**
   * Loads the method icon with the UPI icon as placeholder, also used when the URL is null.
   */
  private fun setPaymentIcon(url: String?) {
    activity?.let {
      Glide.with(it).load(url).placeholder(R.drawable.ic_payment_upi)
        .into(binding.ivPaymentMethodUpi)
    }
  }

  private fun launchSetuFlow(intentData: PayloadPaymentInitiateResponse, methodName: String?) {
    Analytics.paymentFlow(
      "payment_started", product, source,
      intentData.serviceUsed, intentData.paymentGateway, product.type, subscriptionType
    )
    if (activity != null)
      openUpiApp(intentData, methodName)
  }

  /**
   * Pins the UPI intent to the app named by methodName; Other UPI or any unmatched name leaves it
   * open to any app that handles it. Request code 0 falls into the UPI branch of onActivityResult,
   * and launch errors are only logged.
   */
  private fun openUpiApp(payload: PayloadPaymentInitiateResponse, methodName: String?) {
    setuBaseUrl = payload.intentUrl.substring(6, payload.intentUrl.length)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(payload.intentUrl)
    try {
      activity?.let {
        when (methodName) {
          UpiApp.PHONE_PE.app -> {
            intent.setPackage(PaymentApp.PHONE_PE.packageName)
          }
          UpiApp.GOOGLE_PAY.app -> {
            intent.setPackage(PaymentApp.GOOGLE_PAY.packageName)
          }
          UpiApp.PAYTM.app -> {
            intent.setPackage(PaymentApp.PAYTM.packageName)
          }
          UpiApp.CRED.app -> {
            intent.setPackage(PaymentApp.CRED.packageName)
          }
          UpiApp.OTHER_UPI.app -> {
            // no package set, any UPI app may handle the intent
          }
        }
        it.startActivityForResult(intent, 0)
      }
    } catch (e: Exception) {
      Log.e("PackagesFragment", "upiError =  " + e.message)

    }
  }

  /**
   * Dispatches on request code: Paytm, CRED (111) or UPI. A null data intent or an unparsable
   * Paytm response leaves isValidResponse false, so the result is validated as cancelled.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // toString on a missing extra yields the text "null", so only an extra that is present and
    // empty counts as empty.
    val message = data?.getStringExtra("nativeSdkForMerchantMessage").toString()
    var isValidResponse = false
    data?.run {
      if (requestCode == activityRequestCode) {
        Log.e("PackagesFragment", message)
        if (message.isEmpty()) {
          val response = getStringExtra("response").toString()
          val paytmData = JSONParser.fromJSON(response, PaytmPurchaseData::class.java)

          if (paytmData != null) {
            isValidResponse = true
            // Success and pending pass through, and anything else is reported as failure; the
            // Paytm order id replaces paymentUuid for this validation.
            val status =
              when (paytmData.status) {
                PaytmResponseCodes.TXN_SUCCESS.status -> {
                  Analytics.paymentFlow(
                    "payment_success",
                    product,
                    source,
                    "",
                    "paytm",
                    packageType, subscriptionType
                  )
                  PaytmResponseCodes.TXN_SUCCESS.status
                }
                PaytmResponseCodes.TXN_PENDING.status -> {
                  Analytics.paymentFlow(
                    "payment_pending",
                    product,
                    source,
                    "",
                    "paytm",
                    packageType, subscriptionType
                  )
                  PaytmResponseCodes.TXN_PENDING.status
                }
                else -> {
                  Analytics.paymentFlow(
                    "payment_failed",
                    product,
                    source,
                    "",
                    "paytm",
                    packageType, subscriptionType
                  )
                  PaytmResponseCodes.TXN_FAILURE.status
                }
              }
            packagesViewModel.makeValidateRequest(
              sku,
              null,
              paymentMethodCode,
              paytmData.orderid,
              status,
              methodName
            )
          }
        } else {
          // A non-empty SDK message is treated as a cancelled Paytm transaction.
          Analytics.paymentFlow("payment_canceled", product, source, "", "paytm", packageType, subscriptionType)
          packagesViewModel.makeValidateRequest(
            sku,
            null,
            paymentMethodCode,
            paymentUuid,
            PaytmResponseCodes.TXN_CANCELLED.status,
            methodName
          )
          isValidResponse = true
        }
      } else if (requestCode == 111) {
        // With RESULT_OK the polling fragment confirms the CRED payment; commitAllowingStateLoss
        // lets the transaction commit even if state was already saved. Any other result validates
        // as cancelled.
        when (resultCode) {
          Activity.RESULT_OK -> {
            getChildFragmentManager().beginTransaction()
              .add(
                PaymentPollingFragment.newInstance(
                  source,
                  sku,
                  paymentMethodCode,
                  paymentUuid,
                  product,
                  paymentStatusListener,
                  methodName,
                  packagesViewModel.isRecurring.value == true
                ),
                "PaymentPollingFragment"
              )
              .commitAllowingStateLoss()
          }

          else -> {
            packagesViewModel.makeValidateRequest(
              sku,
              null,
              paymentMethodCode,
              paymentUuid,
              PaymentStatus.CANCELLED.status,
              methodName
            )
          }
        }
        isValidResponse = true
      } else {
        val response = getStringExtra("response")
        if (response != null) {
          upiPaymentDataOperation(response)
        } else {
          // no response from the UPI app, e.g. user pressed back
          packagesViewModel.makeValidateRequest(
            sku,
            null,
            paymentMethodCode,
            paymentUuid,
            PaymentStatus.CANCELLED.status,
            methodName
          )
        }
        isValidResponse = true
      }
    }

    if (isValidResponse)
      return

    packagesViewModel.makeValidateRequest(
      sku,
      null,
      paymentMethodCode,
      paymentUuid,
      PaymentStatus.CANCELLED.status,
      methodName
    )
  }

  /**
   * Splits pairs on "&" and each pair on "=", compares keys case-insensitively and keeps the last
   * Status. For example, "txnId=a&Status=SUCCESS" gives "success", which starts polling; any other
   * value validates as cancelled.
   */
  private fun upiPaymentDataOperation(data: String) {
    // the UPI response is a query string; only its Status field decides the result
    var status = ""
    val response = data.split("&")
    for (i in response) {
      val equalStr = i.split("=")
      if (equalStr.size >= 2) {
        if (equalStr[0].lowercase(Locale.getDefault()) == "Status".lowercase(Locale.getDefault())) {
          status = equalStr[1].lowercase(Locale.getDefault())
        }
      }
    }
    if (status == "success") {
      getChildFragmentManager().beginTransaction()
        .add(
          PaymentPollingFragment.newInstance(
            source, sku, paymentMethodCode, paymentUuid, product,
            paymentStatusListener, methodName, packagesViewModel.isRecurring.value == true
          ), "PaymentPollingFragment"
        )
        .commitAllowingStateLoss()
    } else {
      packagesViewModel.makeValidateRequest(
        sku,
        null,
        paymentMethodCode,
        paymentUuid,
        PaymentStatus.CANCELLED.status,
        methodName
      )
    }
  }

  /**
   * Checks the package through PackageManager; a null name skips the lookup and returns true.
   */
  fun isAppInstalled(context: Context, uri: String?): Boolean {
    return try {
      uri?.let { context.packageManager.getApplicationInfo(it, 0) }
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.clear()
  }
}
