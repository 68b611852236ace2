/*
 * ViewModel for a screen listing users who liked the current user, exposing everything the UI
 * observes as LiveData. Construction immediately loads either a preview list or a full paged list,
 * chosen by a subscription check made once. Paging, filtering and swipes all feed the same shared
 * profile list: new pages are appended to it, filter changes clear it first, and each swipe
 * removes one entry locally while sending a like or hide request. When a swipe request returns and
 * the list has become empty, the same loading path runs again.
 */
package com.brivonex.android.v4.likesyou.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.Like
import com.brivonex.android.io.model.TrialPackage
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.chat.util.fireRequestV2
import com.brivonex.android.v4.likesyou.api.BottomBanner
import com.brivonex.android.v4.likesyou.api.LikesMeUser
import com.brivonex.android.v4.likesyou.api.LikesYouService
import com.brivonex.android.v4.likesyou.model.ClaimSelectPlus
import com.brivonex.android.v4.likesyou.model.filter.FilterOption
import com.brivonex.android.v4.likesyou.model.filter.LikesMeRequest
import com.brivonex.android.v4.likesyou.model.filter.LikesMeResponseV2
import com.brivonex.android.v4.likesyou.model.filter.NoProfileScreen
import com.brivonex.android.v4.likesyou.model.filter.PackageSubscription
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.CtaAction
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.handleServerError
import com.brivonex.android.v4.promoCode.data.Error
import kotlinx.coroutines.launch

class LikesYouViewModel : ViewModel() {

    /**
     * Latest server response; updateLikeCount edits its payload in place rather than posting a new
     * value.
     */
    val likesYouResponse = MutableLiveData<LikesMeResponseV2>()
    /**
     * The list instance is mutated in place when paging or removing items, then re-set so
     * observers are notified.
     */
    var likesYouProfileList = MutableLiveData<List<LikesMeUser>>()
        private set
    private var userConfig = isSelectPlusUser()
    private val likesMeService: LikesYouService = RetrofitHelper.likesYouService
    val likesYouHeaderTitle = MutableLiveData<String>()
    val selectedFilterCount = MutableLiveData(0)
    val ctaClickAction = MutableLiveData("")
    val openProductPage = MutableLiveData(false)
    val openProductPageSource = MutableLiveData("")
    var showLoading = MutableLiveData(true)
        private set
    val showUnlockButton = MutableLiveData(false)
    val likesYouExpiryText = MutableLiveData("")
    val likesYouExpiryHeader = MutableLiveData("")
    var showNoLikesYouView = MutableLiveData(false)
        private set
    val noLikesTitleData = MutableLiveData<String>()
    val noLikesSubTitleData = MutableLiveData<String>()
    val noLikesCtaData = MutableLiveData<String>()
    val noLikesCtaActionData = MutableLiveData<String>()
    val noLikesImageData = MutableLiveData<String>()
    val numberOfLikes = MutableLiveData<Int>()
    val showFiltersOptions = MutableLiveData(false)
    val showBottomBanner = MutableLiveData<BottomBanner>()
    val expiryClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val removeFilterClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val claimSelectPlusMLD = MutableLiveData<Resource<TrialPackage>>()

    /**
     * Falls back to 99 when the user config or its likes-count setting is null.
     */
    val maxDisplayCount: Int =
        BrivoNexApplication.getInstance().appState.getUserConfig()?.total_likes_count_v2?.max_display_count_limit
            ?: 99

    /**
     * Evaluated once at construction, so this instance keeps the endpoint it started with even if
     * the subscription changes later.
     */
    val isValidForLikesYou = isSelectPlusUser()

    val showMatchMakerView = MutableLiveData(false)

    /**
     * Starts loading immediately, which is why showLoading starts as true.
     */
    init {
        callLikesYouApi()
    }

    /**
     * True only when select is non-null and its type is exactly "selectplus" or "vip". The config
     * is re-read on every call.
     */
    fun isSelectPlusUser(): Boolean {
        return BrivoNexApplication.getInstance().appState.getUserConfig().select != null &&
                (BrivoNexApplication.getInstance().appState.getUserConfig().select.type == "selectplus" ||
                        BrivoNexApplication.getInstance().appState.getUserConfig().select.type == "vip")
    }

    /**
     * Non-qualifying users get the preview endpoint; the others get the first page of the full
     * list (cursor "0", no filters).
     */
    fun callLikesYouApi() {
        if (!isValidForLikesYou)
            getLikeMePreview()
        else
            getLikeMeAllV2()
    }

    /**
     * Only sets ON_CLICK; nothing in this class resets it to NO_ACTION.
     */
    fun onExpiryStatusClicked() {
        expiryClickStatus.value = STATUS.ON_CLICK
    }

    fun onFilterIconClicked() {
        removeFilterClickStatus.value = STATUS.ON_CLICK
    }

    /**
     * ctaClickAction is always updated. For a Select Plus or claim action, the product-page source
     * is remapped only when source is "likesyou_isprofile_withlikeCTA" and z is false; with z true
     * the raw source is kept.
     */
    fun onCtaClicked(ctaAction: String, source: String, z: Boolean) {
        ctaClickAction.value = ctaAction
        if (ctaAction == CtaAction.SELECT_PLUS.action || ctaAction == CtaAction.CLAIM_SELECT_PLUS.action) {
            if (source == "likesyou_isprofile_withlikeCTA" && !z)
                openProductPageSource.value = Constants.PRODUCT_PACKAGE_SOURCE.LIKES_YOU_WITH_LIKE_CTA
            else
                openProductPageSource.value = source

            // For a Select Plus or VIP user tapping a Select Plus action, this non_paid event and
            // the paid event below both fire in the same call.
            Analytics.track("zero_profiles_cta_clicked", mapOf("action" to "non_paid"))
        }

        // This runs for any CTA action, not only Select Plus, whenever the user is Select Plus
        // or VIP.
        if (!isNonSelectPlusOrVipUser())
            Analytics.track("zero_profiles_cta_clicked", mapOf("action" to "paid"))

        if (source == "likesyou_isprofile_withlikeCTA") {
            Analytics.track(
                "likes_you_preview_cta_clicked",
                mapOf("is_profile_cta" to "${z}")
            )
        }
    }


    /**
     * Marks the like as a mutual match from the LIKES_YOU source. On success the response body is
     * ignored.
     */
    fun postActionLike(signature: String, isSponsored: Boolean, profileId: String) {
        val likeRequest = Like().apply {
            this.signature = signature
            this.isSponsored = isSponsored
            this.mutualMatch = true
            this.profileId = profileId
            this.source = "LIKES_YOU"
        }
        likesMeService.postActionLike(likeRequest).fireRequest({
            // Reload only once the loaded list has been emptied
            if (likesYouProfileList.value?.isEmpty() == true)
                callLikesYouApi()

        }, {
            // Failures are reported through handleServerError, tagged with the endpoint path.
            it.handleServerError("https://app.example/api/v1/user/action/like"
            )
        }
        )
    }

    fun postActionHide(
        signature: String,
        isSponsored: Boolean,
        profileId: String
    ): MutableLiveData<Hide> {
        val hideRequest = Hide()
        val hideObject = MutableLiveData<Hide>()
        hideRequest.signature = signature
        hideRequest.isSponsored = isSponsored
        hideRequest.profileId = profileId
        hideRequest.source = "LIKES_YOU"
        // Unlike the like path, the empty-list reload check runs only when the response body is
        // non-null.
        likesMeService.postActionHide(hideRequest).fireRequest({
            it?.let {
                if (likesYouProfileList.value?.isEmpty() == true)
                    callLikesYouApi()
            }
        }, {
            it.handleServerError("https://app.example/api/v1/user/action/hide"
            )
        }
        )
        return hideObject
    }

    fun postClaimSelectPlus() {
        // Only a non-null success body produces a Resource.success; failures are reported but
        // never posted to claimSelectPlusMLD.
        likesMeService.postClaimTrial(ClaimSelectPlus("selectplus")).fireRequestV2(
            {
                it?.let {
                    claimSelectPlusMLD.postValue(Resource.success(it))
                }
            }, {
                // Parses the error body into Error and reports its message. If parsing fails or
                // the message is null, the !! throws, and the catch reports that exception
                // instead.
                try {
                    val error =
                        JSONParser.fromJSON(it, Error::class.java)
                    Throwable(error?.message!!).handleServerError("https://app.example/api/v1/trailpackage/claim"
                    )
                } catch (ex: Exception) {
                    ex.handleServerError("https://app.example/api/v1/trailpackage/claim")
                }
            }
        )
    }

    /**
     * The default request asks for the first page with no filters; callNextLikeApi passes a cursor
     * and filters for later pages.
     */
    fun getLikeMeAllV2(likesMeRequest: LikesMeRequest = LikesMeRequest("0")) {
        likesMeService.getLikeMeAllV2(likesMeRequest).fireRequest({
            it?.also {
                showLoading.postValue(false)
                likesYouResponse.postValue(it)
                it.payload.users?.let { userList ->
                    if (likesYouProfileList.value.isNullOrEmpty())
                        likesYouProfileList.postValue(userList)
                    else {
                        (likesYouProfileList.value as MutableList<LikesMeUser>?).also {
                            it?.addAll(userList)
                        }.also {
                            likesYouProfileList.postValue(it)
                        }
                    }
                }
            }
            // Posted on every success callback, including one with a null body.
            showMatchMakerView.postValue(true)
        }, {
            showLoading.postValue(false)
            it.handleServerError("https://app.example/api/explore-profile/v1/likes-you/all"
            )
        }
        )
    }

    private fun getLikeMePreview() {
        likesMeService.getLikeMePreviewAllV2().fireRequest({
            // viewModelScope runs on the main dispatcher, which is what allows showBottomBanner to
            // be set through value while the other fields use postValue.
            viewModelScope.launch {
                it?.also {
                    Analytics.likesYouPreviewViewed(
                        "${it.payload?.totalLikesCount}", "${it.payload.users?.size}"
                    )
                    showLoading.postValue(false)
                    likesYouProfileList.postValue(it.payload.users)
                    showBottomBanner.value = it.payload.bottomBanner
                    likesYouResponse.postValue(it)
                    it.payload.users?.let { userList -> likesYouProfileList.postValue(userList) }
                }
            }
        }, {
            showLoading.postValue(false)
            it.handleServerError("https://app.example/api/explore-profile/v1/likes-you/preview"
            )
        }
        )
    }

    fun clearLikedUsersList() {
        // A fresh empty list makes the next getLikeMeAllV2 response replace the contents instead
        // of appending.
        likesYouProfileList.value = mutableListOf()
    }


    fun removeLikedUsersItemFromList(likesMeUser: LikesMeUser?) {
        // Removes the first equal entry in place. Reassigning the same list to itself afterwards
        // is what makes LiveData notify observers, because the in-place removal alone does not.
        likesYouProfileList.value?.let { (it as MutableCollection<LikesMeUser?>).remove(likesMeUser) }
        likesYouProfileList.value = likesYouProfileList.value
    }

    fun resetValuesAndApplyFilter(filterListOption: List<FilterOption>) {
        // Clearing first keeps filtered results from being appended onto the previously loaded
        // profiles.
        clearLikedUsersList()
        if (filterListOption.isEmpty()) {
            getLikeMeAllV2()
        } else getLikeMeAllV2(
            LikesMeRequest("0", filterListOption)
        )
    }

    /**
     * Pages only for qualifying users and only when the server reports a next page. The last
     * user's id serves as the cursor, and the previous response's filters (or an empty list) are
     * reused.
     */
    fun callNextLikeApi(likesYouResponse: LikesMeResponseV2) {
        if (isValidForLikesYou
            && likesYouResponse.payload.next == true
        ) {
            val filterOptionsList = likesYouResponse.payload?.filters ?: mutableListOf()
            getLikeMeAllV2(LikesMeRequest(likesYouResponse.payload.last_user_id, filterOptionsList))
        }
    }

    /**
     * action true means like and false means hide. Both paths decrement the count, send the
     * request, remove the profile locally and log the swipe. Because the removal happens right
     * after the request is sent, the request callback can see an empty list and trigger a reload.
     */
    fun swipeToRecyclerView(action: Boolean, position: Int) {
        val bundle = mutableMapOf<String, String>()
        val likeDislikeProfileObject = likesYouProfileList.value?.get(position)

        likeDislikeProfileObject?.let {
            if (action) {
                updateLikeCount()
                postActionLike(
                    likeDislikeProfileObject.signature,
                    likeDislikeProfileObject.isSponsored ?: false,
                    likeDislikeProfileObject.user_id ?: ""
                )
                bundle.putAll(mapOf("action" to "like"))
            } else {
                updateLikeCount()
                postActionHide(
                    likeDislikeProfileObject.signature,
                    likeDislikeProfileObject.isSponsored ?: false,
                    likeDislikeProfileObject.user_id ?: ""
                )
                bundle.putAll(mapOf("action" to "hide"))
            }
            removeLikedUsersItemFromList(likeDislikeProfileObject)
            Analytics.track("likes_you_profile_swiped", bundle)
        }
    }

    /**
     * Runs only when numberOfLikes has a value greater than zero; for example, 5 becomes 4, and
     * the stored payload's totalLikesCount also drops by one. At zero, nothing changes.
     */
    fun updateLikeCount() {
        numberOfLikes.value?.let { likesCount ->
            try {
                if (likesCount > 0) {
                    numberOfLikes.value = likesCount - 1
                    likesYouResponse.value?.payload?.let {
                        likesYouResponse.value?.payload?.totalLikesCount =
                            it.totalLikesCount.minus(1)
                    }
                }
            } catch (ex: Exception) {
                // Restores the count read before the attempt if the decrement throws.
                numberOfLikes.value = likesCount
            }
        }
    }

    /**
     * Fills the empty-state texts but, unlike setUpNoLikesView, leaves showNoLikesYouView
     * unchanged.
     */
    fun setUpAppliedFilterNoLikesView(noProfileScreen: NoProfileScreen) {
        noLikesTitleData.value = noProfileScreen.title
        noLikesCtaData.value = noProfileScreen.cta
        noLikesCtaActionData.value = noProfileScreen.cta_action
        noLikesSubTitleData.value = noProfileScreen.sub_title
        noLikesImageData.value = noProfileScreen.image
    }

    /**
     * Shows the empty-state view and fills its texts from the subscription package.
     */
    fun setUpNoLikesView(packageSubscription: PackageSubscription) {
        showNoLikesYouView.value = true
        noLikesCtaData.value = packageSubscription.cta
        noLikesCtaActionData.value = packageSubscription.cta_action
        noLikesSubTitleData.value = packageSubscription.sub_title
        noLikesImageData.value = packageSubscription.image
        noLikesTitleData.value = packageSubscription.title
    }

    fun isNonSelectPlusOrVipUser(): Boolean {
        // Mirrors the flag computed at construction rather than re-reading the config.
        return !isValidForLikesYou
    }

    /**
     * Click state for expiry and filter taps: ON_CLICK signals the UI to react, and NO_ACTION is
     * the initial value.
     */
    enum class STATUS {
        NO_ACTION,
        ON_CLICK
    }
}
