/*
 * Shows the payment methods passed in its arguments as a bottom sheet of grouped categories, and
 * reports the method the user taps. onCreate reads the method list, display mode and banner text
 * from the arguments; onViewCreated then calls sortData to build dataList as header and content
 * rows, and hands them to the adapter. UPI entries are reduced to apps found by the package
 * manager. A tap goes from the adapter to onMethodItemClickListener, which passes the method to
 * the PaymentModesSelected callback and closes the sheet.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentPaymentModesBottomSheetBinding
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.chat.ui.chats.ChatListItem
import com.brivonex.android.v4.chat.util.EqualSpacingItemDecoration
import com.brivonex.android.v4.chat.util.dp
import com.brivonex.android.v4.other.GATEWAYS
import com.brivonex.android.v4.other.GATEWAYS_METHODS
import com.brivonex.android.v4.other.PackageParams
import com.brivonex.android.v4.other.SHOWGATEWAYS
import com.brivonex.android.v4.other.UpiApp
import com.brivonex.android.v4.packages.adapter.MultiplePaymentModeAdapter
import com.brivonex.android.v4.packages.data.callbacks.PaymentModesSelected
import com.brivonex.android.v4.packages.ui.main.viewmodel.PaymentModesBottomSheetViewModel
import com.brivonex.android.v4.packages.utils.PackageCommonUtils

class PaymentModesBottomSheetFragment() : BottomSheetDialogFragment() {
    private lateinit var paymentModesSelected: PaymentModesSelected

    /**
     * Used by newInstance. When the system recreates the fragment it uses the no-argument
     * constructor, so this field stays unset and onCreate takes the callback from parentFragment
     * instead.
     */
    constructor(paymentModesSelected: PaymentModesSelected) : this() {
        this.paymentModesSelected = paymentModesSelected
    }

    private lateinit var binding: FragmentPaymentModesBottomSheetBinding
    private val modesViewModel: PaymentModesBottomSheetViewModel by viewModels()
    /**
     * lazy delays building the adapter until populatePaymentMethods first uses it. By then
     * onMethodItemClickListener, which is declared further down and initialized later, already
     * holds its value.
     */
    private val paymentModesAdapter: MultiplePaymentModeAdapter by lazy { MultiplePaymentModeAdapter(onMethodItemClickListener) }
    private var packageName = ""
    private val dataList: MutableList<ChatListItem> = mutableListOf()
    private var type = ""
    /**
     * Starts at -1 so the first pre-increment gives 0. Each category takes two positions in a row,
     * header then content, so two categories use 0,1 and 2,3.
     */
    private var headerPosition = -1
    private var paymentMethods = ArrayList<PaymentMethods>()
    private var showMethods = ""
    private var credBannerText = ""
    private var filteredApps = ArrayList<PaymentMethods>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With skipCollapsed set, the sheet opens half expanded at 40% of the parent
                // height and skips the collapsed state when it closes.
                behavior.halfExpandedRatio = 0.4f
                behavior.skipCollapsed = true
                behavior.peekHeight =
                    resources.getDimension(R.dimen._250sdp).toInt()
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Recreated by the system, it reports to the packages fragment that showed it.
        if (!::paymentModesSelected.isInitialized) paymentModesSelected = parentFragment as PaymentModesSelected
        arguments?.apply {
            // The method list argument must be present, because !! throws otherwise; newInstance
            // always puts it.
            paymentMethods = getParcelableArrayList<PaymentMethods>(PackageParams.METHOD_LIST.param)!!
            // If no mode is given, every category is shown.
            showMethods = getString(PackageParams.SHOW_METHODS.param, SHOWGATEWAYS.ALL.param)
            credBannerText = getString(PackageParams.CRED_BANNER_TEXT.param, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentModesBottomSheetBinding.inflate(inflater, container, false).apply {
            viewModel = modesViewModel
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!Utility.isNetworkAvailable(activity)) {
            ToastUtil.error(activity, getString(R.string.network_error))
            dismiss()
        }
        sortData()
        populatePaymentMethods(dataList)


    }

    private fun sortData() {
        // count is the number of distinct non-null typePosition values plus one. For positions {1,
        // 2, 4}, count is 4, so the loop checks positions 1 to 4 and finds 1, 2 and 4.
        val count =
            paymentMethods.map { it.typePosition }.toHashSet().mapNotNull { paymentMethods ->
                paymentMethods?.let {
                    paymentMethods
                }
            }.size + 1
        if (showMethods == SHOWGATEWAYS.ALL.param) {
            if (paymentMethods.isNotEmpty()) {
                for (i in 1..count) {
                    // The first method at this position supplies the category type. An empty
                    // result means no method has this position, so the position is skipped.
                    val data = paymentMethods.find { it.typePosition == i }?.type ?: ""
                    if (data.isNotEmpty()) {
                        // filteredApps is a field, so it ends up holding the list of the last
                        // category that was processed.
                        filteredApps = ArrayList(paymentMethods.filter { it.type == data })
                        if (data == GATEWAYS_METHODS.UPI.param)
                            filteredApps = filterInstalledUpiApps(filteredApps)
                        // A category with no entries left, such as UPI with no installed apps,
                        // gets neither a header nor a content row.
                        if (filteredApps.isNotEmpty()) {
                            PackageCommonUtils.setHeader(++headerPosition, data)
                            dataList.add(ChatListItem(getHeader(data), headerPosition))
                            PackageCommonUtils.setAppContentSection(++headerPosition, data)
                            dataList.add(ChatListItem(filteredApps, headerPosition))
                            modesViewModel.getIndex(data, headerPosition)//header index
                        }
                    }
                }
            }
        } else if (showMethods == SHOWGATEWAYS.NO_CRED_PAY.param) {
            // This mode checks one position further than the ALL mode.
            for (i in 1..count + 1) {
                val data = paymentMethods.find { it.typePosition == i }?.type ?: ""
                if (data.isNotEmpty()) {
                    var filteredList = ArrayList(paymentMethods.filter { it.type == data })
                    if (data == GATEWAYS_METHODS.UPI.param)
                        filteredList = filterInstalledUpiApps(filteredList)
                    // In this mode the CREDPAY category is always left out, along with any
                    // category that ends up empty.
                    if (data != GATEWAYS.CREDPAY.param && filteredList.isNotEmpty()) {
                        headerPosition++
                        dataList.add(ChatListItem(getHeader(data), headerPosition))
                        headerPosition++
                        if (data == GATEWAYS.UPI.param) {
                            dataList.add(ChatListItem(filteredList, headerPosition))
                        } else dataList.add(
                            ChatListItem(
                                ArrayList(paymentMethods.filter { it.type == data }),
                                headerPosition
                            )
                        )
                    }
                }
            }
        } else {
            // In any other mode only UPI apps are shown, under a fixed "UPI Apps" header with
            // fixed row positions instead of headerPosition.
            type = GATEWAYS_METHODS.UPI.param
            filteredApps =
                ArrayList(paymentMethods.filter { it.type == type })
            if (type == GATEWAYS_METHODS.UPI.param)
                filteredApps = filterInstalledUpiApps(filteredApps)
            if (paymentMethods.isNotEmpty() && filteredApps.isNotEmpty()) {
                dataList.add(ChatListItem("UPI Apps", PackageCommonUtils.HEADER_UPI_APPS))
                dataList.add(ChatListItem(filteredApps, PackageCommonUtils.UPI_APPS))
            }
        }
    }

    /**
     * Asks the view model for the header of this type, then reads its value straight back. If that
     * value is null, toString returns the text "null".
     */
    private fun getHeader(type: String): String {
        modesViewModel.getHeader(type)
        return modesViewModel.header.value.toString()
    }

    /**
     * Keeps the input order and returns a new list; the list passed in is left unchanged.
     */
    private fun filterInstalledUpiApps(upiApps: ArrayList<PaymentMethods>): ArrayList<PaymentMethods> {

        val installedApps = ArrayList<PaymentMethods>()
        for (app in upiApps) {
            if (isAppPresent(app)) {
                installedApps.add(app)
            }
        }

        return installedApps
    }

    /**
     * The view model resolves the app's package name, which is stored in the shared packageName
     * field before the lookup.
     */
    private fun isAppPresent(app: PaymentMethods): Boolean {
        modesViewModel.getPackageName(app)
        packageName = modesViewModel.packageName.value.toString()
        return try {
            // The OTHER_UPI entry counts as present whatever its package name.
            if (app.name == UpiApp.OTHER_UPI.app) {
                return true
            }
            // getApplicationInfo throws NameNotFoundException for a package that is not installed.
            // If activity is null, the safe calls skip the lookup and the app counts as present.
            activity?.packageManager?.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    private fun populatePaymentMethods(categoryList: List<ChatListItem>) {

        // The decoration is added once per call. onViewCreated calls this method once each time
        // the view is created.
        binding.rrPaymentModesLayout.addItemDecoration(
            EqualSpacingItemDecoration(
                dp(7),
                3
            )
        )
        binding.rrPaymentModesLayout.adapter = paymentModesAdapter
        Log.e(TAG, categoryList.toString())
        // The banner text from the arguments goes to the adapter together with the rows.
        paymentModesAdapter.assignDataList(categoryList, credBannerText)
    }

    companion object {
        private const val TAG = "PaymentModesBottomSheet"
        /**
         * The method list, mode and banner text go in the arguments bundle, so they survive
         * recreation. The callback goes only to the constructor.
         */
        fun newInstance(
            paymentModesSelected: PaymentModesSelected,
            list: ArrayList<PaymentMethods>,
            showMethods: String,
            credBannerText: String
        ): PaymentModesBottomSheetFragment {
            val args = Bundle()
            args.putParcelableArrayList(PackageParams.METHOD_LIST.param, list)
            args.putString(PackageParams.SHOW_METHODS.param, showMethods)
            args.putString(PackageParams.CRED_BANNER_TEXT.param, credBannerText)
            val instance = PaymentModesBottomSheetFragment(paymentModesSelected)
            instance.arguments = args
            return instance
        }
    }

    private val onMethodItemClickListener = object : OnMethodItemClickListener {
        override fun onMethodItemClicked(model: PaymentMethods) {
            // The selected method is reported before the sheet is dismissed.
            paymentModesSelected.onPaymentModeSelected(model)
            dismiss()
        }
    }

    /**
     * Implemented by onMethodItemClickListener and handed to MultiplePaymentModeAdapter to report
     * taps.
     */
    interface OnMethodItemClickListener {
        fun onMethodItemClicked(model: PaymentMethods)
    }


}
