/*
 * A bottom sheet that warns the user about losing a discount and lets them keep it or drop it.
 * Either choice is logged to analytics, passed to the callback as true or false, and then closes
 * the sheet. The popup content is a PressBack parcelable from the arguments, bound to the layout,
 * and source and product from the arguments are sent with every analytics event. The sheet scrolls
 * to its bottom each time it starts.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.DialogDiscountVanishBinding
import com.brivonex.android.io.model.PressBack
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.scrollBottomSheetToBottom

/**
 * The callback is a constructor parameter with a no-op default, so a sheet rebuilt by the system
 * through the no-arg constructor reports neither choice.
 */
class DiscountVanishDialogFragment(private val callback: (wantDiscount: Boolean) -> Unit = {}) :
    BottomSheetDialogFragment() {

    private lateinit var binding: DialogDiscountVanishBinding
    // Null when the arguments do not contain the popup response, and it is passed to the layout as
    // it is.
    private var pressBack: PressBack? = null
    private val viewModel: TmMainViewModel by activityViewModels()
    private var source: String = ""
    private var product: String = ""

    companion object {
        fun getInstance(
            model: PressBack,
            source: String,
            productName: String,
            callback: (wantDiscount: Boolean) -> Unit
        ): DiscountVanishDialogFragment {
            return DiscountVanishDialogFragment(callback).apply {
                arguments = Bundle().apply {
                    putParcelable(Constants.Bundle.GENERIC_POPUP_RESPONSE, model)
                    putString("source", source)
                    putString("product", productName)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The view exists by onStart, so the sheet scrolls to its bottom on every start, including
        // after returning from the background.
        view?.let { scrollBottomSheetToBottom(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogDiscountVanishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the arguments only after the binding exists, because setPopStyle needs it. The
        // viewed event is logged on every view creation, including after recreation.
        arguments?.let {
            pressBack = it.getParcelable(Constants.Bundle.GENERIC_POPUP_RESPONSE)
            binding.setPopStyle(pressBack)
            source = it.getString("source", "")
            product = it.getString("product", "")
            Analytics.track(
                "discount_vanish_popup_viewed",
                mapOf(
                    "source" to source, "product" to product
                )
            )
        }

        binding.tvNoDiscount.setOnClickListener {
            Analytics.track(
                "discount_vanish_popup_closed", mapOf(
                    "source" to source, "product" to product
                )
            )
            // The callback runs before dismiss, so the caller hears false while the sheet is still
            // attached.
            callback(false)
            dismiss()
        }

        binding.tvWantDiscount.setOnClickListener {
            Analytics.track(
                "discount_vanish_popup_cta_clicked",
                mapOf(
                    "source" to source, "product" to product
                )
            )
            // Same order as the decline path, but it reports true for keeping the discount.
            callback(true)
            dismiss()
        }
    }
}
