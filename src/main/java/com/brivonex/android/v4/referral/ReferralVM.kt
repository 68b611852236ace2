/*
 * Holds the referral code field and selected tab, and runs the four referral calls. Each method
 * fires a Call from RetrofitHelper.referralService through fireRequest. It posts the result as a
 * Resource on its own SingleLiveEvent: success with the parsed body, or error with null data and a
 * message from Utils.parseApiError.
 */
package com.brivonex.android.v4.referral

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.referral.model.RedeemCashResponse
import com.brivonex.android.v4.referral.model.RedeemDetail
import com.brivonex.android.v4.referral.model.ReferralDetail

class ReferralVM : ViewModel() {

    val referCode = ObservableField<String>()
    private var selectedTabValue = 1

    /**
     * Set to 1 when the ViewModel is built, so it holds a value before any caller sets it.
     */
    val selectedTab = ObservableField<Int>().apply {
        set(1)
    }

    val referralPageDetail = SingleLiveEvent<Resource<ReferralDetail>>()

    val redeemPageDetail = SingleLiveEvent<Resource<RedeemDetail>>()

    val redeemCashObserver = SingleLiveEvent<Resource<RedeemCashResponse>>()

    val applyReferCodeObserver = SingleLiveEvent<Resource<RedeemCashResponse>>()

    fun fetchReferralData() {
        RetrofitHelper.referralService.referralPageDetail.fireRequest(
            {
                // A null body posts nothing, so referralPageDetail gets neither success nor error
                // for that call; the other three methods behave the same way.
                it?.let {
                    referralPageDetail.postValue(Resource.success(it))
                }
            },
            { err ->
                referralPageDetail.postValue(Resource.error(null, Utils.parseApiError(err.message)))
            }
        )
    }

    fun fetchRedeemData() {
        RetrofitHelper.referralService.redeemPageDetail.fireRequest(
            {
                it?.let {
                    redeemPageDetail.postValue(Resource.success(it))
                }
            },
            {
                // Every error branch passes only the throwable's message to Utils.parseApiError,
                // with null as the Resource data.
                redeemPageDetail.postValue(Resource.error(null, Utils.parseApiError(it.message)))
            }
        )
    }

    /**
     * Sends no request body; the result goes only to redeemCashObserver.
     */
    fun doRedeemCash() {
        RetrofitHelper.referralService.redeemCash().fireRequest(
            {
                it?.let {
                    redeemCashObserver.postValue(Resource.success(it))
                }
            },
            {
                redeemCashObserver.postValue(Resource.error(null, Utils.parseApiError(it.message)))
            }
        )
    }

    /**
     * The referCode parameter shadows the referCode field, and this method neither reads nor
     * writes that field.
     */
    fun applyReferCode(referCode: String) {

        // Wraps the code in a one-entry map under the key referral_code, sent as the POST body. An
        // empty string is passed on unchanged.
        val paramMap = hashMapOf("referral_code" to referCode)
        RetrofitHelper.referralService.applyReferCode(paramMap).fireRequest(
            {
                it?.let {
                    applyReferCodeObserver.postValue(Resource.success(it))
                }
            },
            {
                applyReferCodeObserver.postValue(Resource.error(null, Utils.parseApiError(it.message)))
            }
        )
    }
}
