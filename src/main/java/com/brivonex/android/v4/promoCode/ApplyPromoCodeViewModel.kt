/*
 * Holds the promo sheet's state as LiveData and makes its network calls. Text edits update the
 * trimmed code and the button-enabled flag. A click only flips applyBtnStatus, and the observing
 * view calls applyPromoCode. Each server message, success or failure, goes to errorData, and a
 * success also runs fetchUserData, which posts the result to userData.
 */
package com.brivonex.android.v4.promoCode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.chat.util.fireRequestV2
import com.brivonex.android.v4.promoCode.data.Error
import com.brivonex.android.v4.promoCode.data.PromoCode

class ApplyPromoCodeViewModel : ViewModel() {
    /**
     * A one-shot click signal that starts at NO_ACTION and is reset there by whoever handles
     * ON_CLICK.
     */
    val applyBtnStatus: MutableLiveData<STATUS> = MutableLiveData(STATUS.NO_ACTION)
    /**
     * This flag is computed from the untrimmed text, while promoCodeData holds the trimmed text.
     */
    val applyButtonStatus: MutableLiveData<Boolean> = MutableLiveData()
    val promoCodeData: MutableLiveData<String> = MutableLiveData()
    val errorData: MutableLiveData<String> = MutableLiveData()
    val userData: MutableLiveData<User> = MutableLiveData()

    fun onApplyBtnClicked() {
        applyBtnStatus.value = STATUS.ON_CLICK
    }

    fun onPromoTextChanged(s: CharSequence?) {
        // trim drops leading and trailing characters at or below space, so "  SAVE10\n" becomes
        // "SAVE10". A null s gives the text "null" here, while the flag below becomes false.
        promoCodeData.value = s.toString().trim { it <= ' ' }
        s?.let {
            applyButtonStatus.value = it.toString().isSet()
        } ?: kotlin.run {
            applyButtonStatus.value = false
        }
    }

    fun applyPromoCode(promoCode: String, userId: String) {
        // The callbacks use postValue, which is valid from any thread.
        RetrofitHelper.meProductService.applyPromoCode(PromoCode(userId, promoCode)).fireRequestV2(
            onSuccessRequest = {
                it?.let {
                    // A success message is also posted to errorData, so the view gets text for
                    // both outcomes.
                    if (it.success) {
                        fetchUserData()
                        errorData.postValue(it.message)
                    } else {
                        errorData.postValue(it.message)
                    }
                }
            },
            onFailedRequest = { errBody ->
                val error = JSONParser.fromJSON<Error>(errBody, Error::class.java)
                error?.let { e ->
                    e.message?.let { message ->
                        errorData.postValue(message)
                    }
                }
            }
        )
    }

    fun fetchUserData() {
        // The failure callback is empty, so a failed fetch leaves userData unchanged and the
        // fragment does nothing.
        RetrofitHelper.packageService.getUserData().fireRequest({
                it?.let {
                    userData.postValue(it)
                }
            }, {

            }
        )
    }

    enum class STATUS {
        NO_ACTION, ON_CLICK
    }
}
