/*
 * Shows a full-screen, dismissible dialog that lists a product's benefits, then starts
 * post-payment processing when the user taps its button. A caller builds it with newInstance,
 * which packs the benefits, user, package and gateway into arguments. onCreateView inflates the
 * data-bound layout, and initialize reads those arguments back, fills the adapter and pushes the
 * description texts into the view model, whose live data the layout observes. onViewCreated then
 * attaches the filled adapter to the list. A tap logs an event, runs PostPaymentProcessing with
 * the user and package type, closes the dialog and posts an UpdatePackageEvent.
 */
package com.brivonex.android.v4.journeyafterbuying.main.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentProductBenefitsBinding
import com.brivonex.android.base.UpdatePackageEvent
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.app.billing.PostPaymentProcessing
import com.brivonex.android.v2.models.User
import com.brivonex.android.v4.journeyafterbuying.adapter.ProductBenefitsAdapter
import com.brivonex.android.v4.journeyafterbuying.data.model.ProductBenefits
import com.brivonex.android.v4.journeyafterbuying.main.viewmodel.ProductBenefitsViewModel

class ProductBenefitsFragment : DialogFragment() {

    private lateinit var binding: FragmentProductBenefitsBinding
    private val productBenefitsViewModel: ProductBenefitsViewModel by viewModels()
    private lateinit var productBenefitsAdapter: ProductBenefitsAdapter
    private var productBenefits: ProductBenefits? = null
    private var product: Package? = null
    private var userConfig: UserConfig? = null
    /**
     * Stays empty until the arguments are read, and is handed to PostPaymentProcessing as it is.
     */
    private var gateway: String = ""
    private var user: User? = null

    companion object {
        fun newInstance(
            productBenefits: ProductBenefits,
            user: User?,
            product: Package,
            gateway: String
        ) =
            ProductBenefitsFragment().apply {
                // These keys must match the ones read back in initialize, and user may be stored
                // as null.
                arguments = Bundle().apply {
                    putParcelable("productBenefits", productBenefits)
                    putParcelable("user", user)
                    putParcelable("product", product)
                    putString("gateway",gateway)
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen each time the fragment starts, on top of the
        // layout set in onCreateDialog.
        dialog?.window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must be requested before the dialog gets its content, which happens only after this
        // method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductBenefitsBinding.inflate(inflater, container, false)
        binding.viewModel = productBenefitsViewModel
        // Without a lifecycle owner, the layout would not see changes to the view model's live
        // data.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs after binding is assigned, because it sets the click listener on binding.btnGo.
        initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter was created and filled in initialize during onCreateView, so it is ready by
        // now.
        binding.rvBenifits.adapter = productBenefitsAdapter
    }

    private fun initialize() {
        arguments?.let {
            productBenefits = it.getParcelable("productBenefits")
            product = it.getParcelable("product")
            user = it.getParcelable("user")
            gateway = it.getString("gateway","")
                ?: ""
        }
        userConfig = BrivoNexApplication.getInstance().appState.userConfig
        productBenefitsAdapter = ProductBenefitsAdapter()
        // If no benefits were passed, the list stays empty and the view model's texts stay unset.
        productBenefits?.let {
            productBenefitsAdapter.assignList(it.productBenefitsItem)
            productBenefitsViewModel.setData(it.productDesc)
        }
        Analytics.track("product_feature_list_page_viewed")
        binding.btnGo.setOnClickListener {
            Analytics.track("product_feature_list_page_next_button_clicked")
            val postPaymentProcessing =
                PostPaymentProcessing(requireContext(), activity, gateway)
            postPaymentProcessing.processV2(user,product!!.type)
            dismiss()
            UpdatePackageEvent().apply {
                setEventValues(true)
                postEvent()
            }
        }

    }
}
