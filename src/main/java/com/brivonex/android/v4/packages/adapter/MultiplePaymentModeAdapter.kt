/*
 * Renders a sectioned payment list in which each ChatListItem's type selects one of three layouts.
 * CREDPAY gets its own row, UPI apps, wallets, others and cards share a list row, and every other
 * type gets a section header. Each method row builds a new nested adapter on bind and passes the
 * outer click listener down, so taps in any section reach the same handler. assignDataList fills
 * the rows and also sets the banner text that the CREDPAY row reads at creation and bind.
 */
package com.brivonex.android.v4.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ListOtherPaymentMethodsBinding
import com.brivonex.android.app.databinding.ListPaymentMethodBinding
import com.brivonex.android.app.databinding.MethodSectionHeaderBinding
import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.v4.chat.ui.chats.ChatListItem
import com.brivonex.android.v4.chat.util.BaseViewHolder
import com.brivonex.android.v4.chat.util.EqualSpacingItemDecoration
import com.brivonex.android.v4.chat.util.dp
import com.brivonex.android.v4.packages.ui.main.view.PaymentModesBottomSheetFragment
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.CARDS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.CREDPAY
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.HEADERS_CARDS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.HEADER_CREDPAY
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.HEADER_OTHERS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.HEADER_UPI_APPS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.HEADER_WALLETS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.OTHERS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.UPI_APPS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.WALLETS
import com.brivonex.android.v4.packages.utils.PackageCommonUtils.setMethodSectionsWithNoCred

class MultiplePaymentModeAdapter(private val onMethodItemClickListener: PaymentModesBottomSheetFragment.OnMethodItemClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Each item's type decides its view type. The item payload is cast to a String for headers and
     * to a MutableList of PaymentMethods for method rows.
     */
    private var dataList = mutableListOf<ChatListItem>()
    /**
     * Starts empty, so a CREDPAY holder created before assignDataList takes the isEmpty branch in
     * onCreateViewHolder.
     */
    private var credBannerText = ""

    companion object {

    }

    fun assignDataList(newList: List<ChatListItem>, credBannerText: String) {
        dataList.clear()
        dataList.addAll(newList)
        this.credBannerText = credBannerText
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // This runs when a holder is created, not on each bind, so it repeats only when a new
        // CREDPAY holder is inflated.
        if (viewType == CREDPAY && credBannerText.isEmpty())
            setMethodSectionsWithNoCred()

        val baseViewHolder: BaseViewHolder
        when (viewType) {
            CREDPAY -> {
                val mBinding = ListOtherPaymentMethodsBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                baseViewHolder = OtherMethodViewHolder(mBinding)
            }

            // These four types share one layout and differ only in the list each one binds.
            UPI_APPS, WALLETS, OTHERS, CARDS -> {
                val mBinding = ListPaymentMethodBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                baseViewHolder = ListPaymentViewHolder(mBinding)
            }

            else -> {
                // Any type not listed above, including all header types, falls through to the
                // header layout.
                val mBinding = MethodSectionHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                baseViewHolder = SectionHeaderViewHolder(mBinding)
            }
        }

        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The raw type is returned as the view type, so it must equal one of the constants matched
        // in onCreateViewHolder.
        return dataList[position].type
    }

    inner class SectionHeaderViewHolder(private val mBinding: MethodSectionHeaderBinding) :
        BaseViewHolder(mBinding.root) {

        override fun clear() {

        }

        override fun onBind(position: Int) {
            super.onBind(position)
            // The test uses the adapter position, not the view type, so these constants act as
            // fixed indices. A header is titled only when its index equals one of them.
            if (position == HEADER_UPI_APPS || position == HEADER_WALLETS || position == HEADER_OTHERS || position == HEADERS_CARDS || position == HEADER_CREDPAY) {
                // A non-String payload at such a position throws ClassCastException.
                val data = dataList[position].item as String
                mBinding.title = data
            }
        }

        override fun onBind(position: Int, item: Any?) {
            super.onBind(position, item)
        }
    }

    inner class ListPaymentViewHolder(private val mBinding: ListPaymentMethodBinding) :
        BaseViewHolder(mBinding.root) {

        override fun clear() {

        }

        override fun onBind(position: Int) {
            super.onBind(position)
            // The same position test applies: the nested list is bound only when the row's index
            // equals one of these constants.
            if (position == UPI_APPS || position == WALLETS || position == CARDS || position == OTHERS) {
                val list = dataList[position].item as MutableList<PaymentMethods>
                // The count check stops a recycled row from adding the same spacing decoration
                // again on each bind.
                if (mBinding.rvMethods.itemDecorationCount == 0) mBinding.rvMethods.addItemDecoration(EqualSpacingItemDecoration(3.dp(), 4))
                // A new adapter is built on each bind, so the nested list is rebuilt rather than
                // updated.
                mBinding.rvMethods.adapter = MethodsAdapter(onMethodItemClickListener).apply {
                    assignList(list)
                }
            }
        }
    }

    inner class OtherMethodViewHolder(private val mBinding: ListOtherPaymentMethodsBinding) :
        BaseViewHolder(mBinding.root) {

        override fun clear() {

        }

        override fun onBind(position: Int) {
            super.onBind(position)
            // Only a row at index CREDPAY gets its nested list.
            if (position == CREDPAY) {
                val list = dataList[position].item as MutableList<PaymentMethods>
                if (mBinding.rvMethods.itemDecorationCount == 0) mBinding.rvMethods.addItemDecoration(EqualSpacingItemDecoration(3.dp(), 4))
                // The banner text from the last assignDataList call is passed to the nested
                // adapter along with the list.
                mBinding.rvMethods.adapter = OtherMethodsAdapter(onMethodItemClickListener)
                    .apply { assignList(list, credBannerText) }
            }
        }
    }
}
