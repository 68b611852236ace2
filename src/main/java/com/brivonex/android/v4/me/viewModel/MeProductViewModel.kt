/*
 * Backs a profile ("Me") screen by fetching product info through a Retrofit service and exposing
 * Loading, Success and Error states in LiveData. Taps on screen items record analytics events and
 * set STATUS flags that the view observes. Product-comparison taps become a one-off BtnClicked
 * event, unless the product is deactivated, in which case an error toast is shown instead. A fetch
 * always posts Loading(true) first, then Loading(false) followed by either Success or Error.
 */
package com.brivonex.android.v4.me.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.me.model.MeResponse
import com.brivonex.android.v4.other.ProductActivationStatus
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.ResultWrapper

import kotlinx.coroutines.launch

class MeProductViewModel : ViewModel() {

    private val meProductService = RetrofitHelper.meProductService
    val getMeProductInfoMLD = MutableLiveData<ResultWrapper<MeResponse>>()
    /**
     * This class only ever sets these flags to ON_CLICK, so resetting them to NO_ACTION is left to
     * code outside it.
     */
    val notificationClickStatus = MutableLiveData<STATUS>(STATUS.NO_ACTION)
    val changePhotoClickStatus = MutableLiveData<STATUS>(STATUS.NO_ACTION)
    val editProfileClickStatus = MutableLiveData<STATUS>(STATUS.NO_ACTION)
    val expiryClickStatus = MutableLiveData<STATUS>(STATUS.NO_ACTION)
    val showChatPaywallView = MutableLiveData<Boolean>()
    val showExpiryLayout = MutableLiveData<Boolean>()
    val meExpiryHeader = MutableLiveData<String>("")
    val meExpiryDays = MutableLiveData<String>("")
    val showCurrentOfferView = MutableLiveData<Boolean>()
    val showNewProductView = MutableLiveData<Boolean>()
    /**
     * Posted only by onMeButtonClick, and only when the activation status is not DEACTIVATED.
     */
    val productComparisonButtonClicked: SingleLiveEvent<BtnClicked> = SingleLiveEvent()

    enum class STATUS {
        NO_ACTION, ON_CLICK
    }

    fun getMeProductsAndInfo() {
        // postValue is used so the state can be set from any thread; LiveData delivers only the
        // latest pending posted value.
        getMeProductInfoMLD.postValue(ResultWrapper.Loading(true))
        val meDetailProductInfo = meProductService.getMeDetailProductInfo()
        // The safe call means a null call object sends no request, so the state stays
        // Loading(true).
        meDetailProductInfo?.fireRequest(
            {
                // A null body posts nothing, so observers keep seeing Loading(true).
                if (it != null) {
                    viewModelScope.launch {
                        getMeProductInfoMLD.postValue(ResultWrapper.Loading(false))
                        getMeProductInfoMLD.postValue(ResultWrapper.Success(it))
                    }
                }
            },
            { throwable ->
                throwable.message?.let {
                    getMeProductInfoMLD.postValue(ResultWrapper.Loading(false))
                    getMeProductInfoMLD.postValue(ResultWrapper.Error(it))
                }
            }
        )
    }

    fun onNotificationClick() {
        Analytics.track("me_notifications_clicked")
        notificationClickStatus.value = STATUS.ON_CLICK
    }

    fun onChangePhotoClick() {
        Analytics.track("me_photo_gallery_clicked")
        changePhotoClickStatus.value = STATUS.ON_CLICK
    }

    fun onEditProfileClick() {
        Analytics.track("me_my_profile_clicked")
        editProfileClickStatus.value = STATUS.ON_CLICK
    }

    fun onExpiryStatusClicked() {
        expiryClickStatus.value = STATUS.ON_CLICK

    }

    fun trackClickEvent(action: String) {
        // Maps a menu label to its analytics event name, for example "Referral" becomes
        // me_referral_clicked. Labels not listed here are not tracked.
        when (action) {
            "Language" -> Analytics.track("me_language_screen_clicked")
            "Promo Code" -> Analytics.track("me_promo_code_screen_clicked")
            "Referral" -> Analytics.track("me_referral_clicked")
            "Preferences" -> Analytics.track("me_prefrences_screen_clicked")
            "TM Influencers" -> Analytics.track("me_influencer_screen_clicked")
            "notification_center" -> Analytics.track("me_notifications_clicked")
            "Settings" -> Analytics.track("me_settings_screen_clicked")
        }
    }

    fun trackBtnClickEvent(action: String, ctaText: String) {
        // Matches the action against each package's packageName and sends ctaText as the "value"
        // property. Any other action is ignored.
        when (action) {
            ProductPackages.SELECT.packageName -> Analytics.track(
                "me_select_clicked",
                mapOf("value" to ctaText)
            )
            ProductPackages.SELECT_PLUS.packageName -> Analytics.track(
                "me_selectplus_clicked",
                mapOf("value" to ctaText)
            )
            ProductPackages.VIP.packageName -> Analytics.track(
                "me_vip_clicked",
                mapOf("value" to ctaText)
            )
        }
    }

    /**
     * This overload tracks only "web_page", passing the caller's map through as the event
     * properties.
     */
    fun trackClickEvent(action: String, map: HashMap<String, String>) {
        when (action) {
            "web_page" -> Analytics.track("me_url_clicked", map)
        }
    }

    fun onMeButtonClick(
        type: String,
        ctaText: String,
        clickAction: String,
        isTrailAvailable: Boolean,
        activationStat: String
    ) {
        // A deactivated product shows an error toast and posts no event, so observers never get
        // the tap.
        if (activationStat == ProductActivationStatus.DEACTIVATED.type) {
            ToastUtil.error(
                BrivoNexApplication.getInstance().applicationContext,
                BrivoNexApplication.getInstance().applicationContext.getString(
                    R.string.you_cannot_downgrade_to_lower_subscription
                )
            )
        } else {
            val mLD = BtnClicked(
                type,
                ctaText,
                clickAction,
                isTrailAvailable
            )
            productComparisonButtonClicked.postValue(mLD)
        }

    }


    /**
     * Carries the tapped button's parameters unchanged to whoever observes
     * productComparisonButtonClicked.
     */
    data class BtnClicked(
        val type: String,
        val ctaText: String,
        val clickAction: String,
        val isTrailAvailable: Boolean
    )
}
