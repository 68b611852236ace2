/*
 * Loads an astro compatibility report for a match and lets the user edit their birth time and
 * birth city, exposing everything as LiveData for the screens to observe. Each network call goes
 * through `fireRequest`: a progress flag is posted true, then the result is wrapped in a
 * `Resource` and posted, and the flag is posted false. After the compatibility report arrives, its
 * payload is split into separate text fields. Button handlers only flip a per-button `STATUS` to
 * `ON_CLICK`, and this class never sets them back to `NO_ACTION`. City lookups and the notice and
 * list visibility flags drive the place-of-birth picker.
 */
package com.brivonex.android.v4.astro.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.astro.data.AstroCompatResponse
import com.brivonex.android.v4.astro.data.Payload
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.Resource

import kotlinx.coroutines.launch

class AstroViewModel : ViewModel() {
    /**
     * One shared Retrofit service from `RetrofitHelper`, used by every network call in this class.
     */
    private val apiService = RetrofitHelper.apiService

    /**
     * Read once, when the ViewModel is built, from the shared preference key `USER_GENDER`; later
     * changes to the preference are not picked up, and nothing in this class reads it.
     */
    val gender = BrivoNexApplication.getInstance().sharedPrefManager.getString("USER_GENDER")

    /**
     * Holds the whole compatibility response as `Resource.success`, or `Resource.error` with a
     * message; the individual text fields below are filled from the same response.
     */
    val astroCompatMLD: MutableLiveData<Resource<AstroCompatResponse>> = MutableLiveData()
    val showStartProcess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Written from two places: `setTimeOfBirthText` puts the server's text here and `showTime`
     * puts the locally formatted picker time here, so whichever runs last is shown.
     */
    val timeOfBirthMLD = MutableLiveData<String>()
    val userImgUrl = MutableLiveData<String>()
    val matchImgUrl = MutableLiveData<String>()
    val yourCompatibilityText = MutableLiveData<String>()
    val subScoreText = MutableLiveData<String>()
    val outOfTotalText = MutableLiveData<String>()
    val scoreText = MutableLiveData<String>()
    val astroLockFlag = MutableLiveData<Boolean>()
    val birthHeadingText = MutableLiveData<String>()
    val placeOfBirthText = MutableLiveData<String>()
    val astroTalkTitleText = MutableLiveData<String>()
    val conclusionText = MutableLiveData<String>()
    val contentText = MutableLiveData<String>()
    val talkToAstroHeadingText = MutableLiveData<String>()
    val talkToAstroContentText = MutableLiveData<String>()

    /**
     * Click flags use `STATUS` rather than `Boolean`; each starts at `NO_ACTION` and is set to
     * `ON_CLICK` by the matching `on…` method.
     */
    val tobClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val pobClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val talkToAstroClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val conclusionBlurIconClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val scoreLockIconClickStatus = MutableLiveData(STATUS.NO_ACTION)

    val apiProgressProcess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shared by `updateTimeOfBirthCall` and `callCityUpdateAPI`, so an observer cannot tell from
     * this value alone which update produced it.
     */
    val responseSuccessMLD: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val saveTOBClickStatus = MutableLiveData(STATUS.NO_ACTION)

    val cancelAstroTobFragmentClickStatus = MutableLiveData(STATUS.NO_ACTION)

    val showPobProcess = MutableLiveData<Boolean>()
    /**
     * The popular-city list and the search results come from the same endpoint but land in
     * separate LiveData, so the two lists can be observed and shown independently.
     */
    val cityV2ResponseMLD: MutableLiveData<Resource<CityV2Response>> = MutableLiveData()
    val searchCityV2ResponseMLD: MutableLiveData<Resource<CityV2Response>> = MutableLiveData()
    val cityName = MutableLiveData<String>()
    val cityId = MutableLiveData<Int>()
    val btnClickState = MutableLiveData<Boolean>()
    val cityListRefresh = MutableLiveData(false)

    val cancelEditLocationClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val saveLocationClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val cityContainerClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val tvNoticeMessage = MutableLiveData<String>()
    val tvNoticeVisibility = MutableLiveData(false)
    val cityListVisibility = MutableLiveData(false)
    val cancelAllCityClickStatus = MutableLiveData(STATUS.NO_ACTION)
    /**
     * `isTOBUpdated` and `isPOBUpdated` start false and are not written anywhere in this class.
     */
    val isTOBUpdated = MutableLiveData(false)
    val isPOBUpdated = MutableLiveData(false)

    fun getAstroCompatibilityCall(
        matchId: String
    ) {
        // The progress flag goes up before the request; both callbacks post it false again, except
        // a null success body, which posts nothing.
        showStartProcess.postValue(true)
        apiService.getAstroCompatibilityData(matchId).fireRequest(
            { resource ->
                resource?.let {
                    astroCompatMLD.postValue(Resource.success(it))
                    showStartProcess.postValue(false)
                    // The setters below assign `.value`, which LiveData allows only on the main
                    // thread; `viewModelScope` runs on the main dispatcher, so launching there
                    // makes these assignments legal whatever thread the callback uses, and the
                    // work is cancelled if the ViewModel is cleared.
                    viewModelScope.launch {
                        setAstroLock(it.payload)
                        setCompatibilityText(it.payload)
                        setSubScoreText(it.payload)
                        setOutOfTotalText(it.payload)
                        setScoreText(it.payload)
                        setBirthHeadingText(it.payload)
                        setTimeOfBirthText(it.payload)
                        setPlaceOfBirthText(it.payload)
                        setAstroTalkTitleText(it.payload)
                        setConclusionText(it.payload)
                        setContentText(it.payload)
                        setTalkToAstroHeadingText(it.payload)
                        setTalkToAstroContentText(it.payload)
                    }
                }
            },
            { throwable ->
                (throwable.message ?: throwable.toString()).let {
                    showStartProcess.postValue(false)
                    astroCompatMLD.postValue(Resource.error(null, it))
                }
            }
        )
    }


    fun updateTimeOfBirthCall(timeOfBirth: String) {
        // A new request object is built for each call, and only `birthTime` is assigned on it
        // here.
        val request = NewRegistrationModelRequest()

        request.birthTime = timeOfBirth

        // Uses `apiProgressProcess`, whereas the city update uses `showPobProcess`, so the time
        // and place editors show separate spinners.
        apiProgressProcess.postValue(true)

        apiService.updateUserdata(request).fireRequest(
            { resource ->
                resource?.let {
                    apiProgressProcess.postValue(false)
                    responseSuccessMLD.postValue(Resource.success(it))
                }
            },
            { error ->
                (error.message ?: error.toString()).let {
                    apiProgressProcess.postValue(false)
                    responseSuccessMLD.postValue(Resource.error(null, it))
                }
            }
        )
    }


    fun callPopularCitiesAPI(searchText: String, countryName: String) {

        showPobProcess.postValue(true)
        // Note the argument order: `countryName` comes first here, the reverse of this method's
        // parameters.
        apiService.getNewCities(countryName, searchText).fireRequest(
            { data ->
                data?.let {
                    showPobProcess.postValue(false)
                    cityV2ResponseMLD.postValue(Resource.success(data))
                }
            },
            { throwable ->
                (throwable.message ?: throwable.toString()).let {
                    showPobProcess.postValue(false)
                    cityV2ResponseMLD.postValue(Resource.error(null, it))
                }
            }
        )
    }


    /**
     * Same endpoint and arguments as `callPopularCitiesAPI`; the only difference is that results
     * go to `searchCityV2ResponseMLD`.
     */
    fun callSearchCitiesAPI(searchText: String, countryName: String) {
        showPobProcess.postValue(true)
        apiService.getNewCities(countryName, searchText).fireRequest(
            { data ->
                data?.let {
                    showPobProcess.postValue(false)
                    searchCityV2ResponseMLD.postValue(Resource.success(data))
                }
            },
            { throwable ->
                (throwable.message ?: throwable.toString()).let {
                    showPobProcess.postValue(false)
                    searchCityV2ResponseMLD.postValue(Resource.error(null, it))
                }
            }
        )
    }


    /**
     * The parameter `cityId` shadows the `cityId` LiveData property, so this sends the given value
     * and does not read or change the property.
     */
    fun callCityUpdateAPI(cityId: Int) {

        val request = NewRegistrationModelRequest()

        request.birthCity = cityId

        showPobProcess.postValue(true)

        apiService.updateUserdata(request).fireRequest(
            { result ->
                result?.let {
                    showPobProcess.postValue(false)
                    responseSuccessMLD.postValue(Resource.success(it))
                }
            },
            { throwable ->
                (throwable.message ?: throwable.toString()).let {
                    showPobProcess.postValue(false)
                    responseSuccessMLD.postValue(Resource.error(null, it))
                }
            }
        )
    }


    /**
     * Unlike the other setters, this one assigns without an `isSet()` check, so the lock flag
     * always follows the latest payload.
     */
    private fun setAstroLock(payload: Payload) {
        astroLockFlag.value = payload.astro_compatibility_lock
    }

    private fun setCompatibilityText(payload: Payload) {
        // The field is written only when `isSet()` holds; otherwise it keeps its previous value.
        // The same pattern is used in every setter down to `setTalkToAstroContentText`.
        if (payload.result.heading.isSet())
            yourCompatibilityText.value = payload.result.heading
    }

    private fun setSubScoreText(payload: Payload) {
        if (payload.result.my_score.isSet())
            subScoreText.value = payload.result.my_score
    }

    private fun setOutOfTotalText(payload: Payload) {
        if (payload.result.out_of_score.isSet())
            outOfTotalText.value = payload.result.out_of_score
    }

    private fun setScoreText(payload: Payload) {
        if (payload.result.compatibility_result.isSet())
            scoreText.value = payload.result.compatibility_result
    }

    private fun setBirthHeadingText(payload: Payload) {
        if (payload.birth_details.heading.isSet())
            birthHeadingText.value = payload.birth_details.heading
    }

    private fun setTimeOfBirthText(payload: Payload) {
        if (payload.birth_details.time_of_birth.isSet())
            timeOfBirthMLD.value = payload.birth_details.time_of_birth
    }

    private fun setPlaceOfBirthText(payload: Payload) {
        if (payload.birth_details.place_of_birth.isSet())
            placeOfBirthText.value = payload.birth_details.place_of_birth
    }

    private fun setAstroTalkTitleText(payload: Payload) {
        // The title comes from `conclusion.heading`, not from `contact_astro`, while the two
        // talk-to-astro fields below read `contact_astro`.
        if (payload.conclusion.heading.isSet())
            astroTalkTitleText.value = payload.conclusion.heading
    }

    private fun setConclusionText(payload: Payload) {
        if (payload.conclusion.sub_heading.isSet())
            conclusionText.value = payload.conclusion.sub_heading
    }

    private fun setContentText(payload: Payload) {
        if (payload.conclusion.text.isSet())
            contentText.value = payload.conclusion.text
    }

    private fun setTalkToAstroHeadingText(payload: Payload) {
        if (payload.contact_astro.heading.isSet())
            talkToAstroHeadingText.value = payload.contact_astro.heading
    }

    private fun setTalkToAstroContentText(payload: Payload) {
        if (payload.contact_astro.sub_heading.isSet())
            talkToAstroContentText.value = payload.contact_astro.sub_heading
    }

    /**
     * Two-state click signal; `ON_CLICK` marks a pending click for an observer to act on.
     */
    enum class STATUS {
        NO_ACTION, ON_CLICK
    }


    /**
     * Each `on…Click` method only sets its own flag and does no other work.
     */
    fun onTobClick() {
        tobClickStatus.value = STATUS.ON_CLICK
    }

    fun onPobClick() {
        pobClickStatus.value = STATUS.ON_CLICK
    }

    fun onTalkToAstroClick() {
        talkToAstroClickStatus.value = STATUS.ON_CLICK
    }

    fun onConclusionBlurIconClick() {
        conclusionBlurIconClickStatus.value = STATUS.ON_CLICK
    }


    fun onScoreLockIconClick() {
        scoreLockIconClickStatus.value = STATUS.ON_CLICK
    }

    fun onSaveTOBClickStatus() {
        saveTOBClickStatus.value = STATUS.ON_CLICK
    }

    fun onCancelAstroTobFragmentClickStatus() {
        cancelAstroTobFragmentClickStatus.value = STATUS.ON_CLICK
    }

    fun onCancelEditLocationClickStatus() {
        cancelEditLocationClickStatus.value = STATUS.ON_CLICK
    }

    fun onSaveLocationClickStatus() {
        saveLocationClickStatus.value = STATUS.ON_CLICK
    }

    fun onCityContainerClickStatus() {
        cityContainerClickStatus.value = STATUS.ON_CLICK
    }

    fun onCancelAllCityClickStatus() {
        cancelAllCityClickStatus.value = STATUS.ON_CLICK
    }


    /**
     * Same body as `showStartingViewNotice`: sets the message, shows the notice and hides the city
     * list; `hideNotice` reverses both visibility flags.
     */
    fun showNullViewNotice(message: String) {
        tvNoticeMessage.value = message
        tvNoticeVisibility.value = true
        cityListVisibility.value = false
    }

    fun showStartingViewNotice(message: String) {
        tvNoticeMessage.value = message
        tvNoticeVisibility.value = true
        cityListVisibility.value = false
    }

    fun hideNotice() {
        tvNoticeVisibility.value = false
        cityListVisibility.value = true
    }

    // Formats a 24-hour time as "hh:mm AM/PM".
    fun showTime(hour: Int, min: Int) {
        var hourOfDay = hour
        var AM_PM = "AM"

        // Hour mapping examples: 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1 PM, and 9 stays 9
        // AM. Inputs are expected in the range 0–23.
        if (hourOfDay == 0) {
            hourOfDay += 12
        } else if (hourOfDay == 12) {
            AM_PM = "PM"
        } else if (hourOfDay > 12) {
            hourOfDay -= 12
            AM_PM = "PM"
        }
        // Zero-padding is based on string length, so 1 becomes "01" and 10 stays "10".
        val hourText: String = if (hourOfDay.toString().length < 2)
            "0$hourOfDay"
        else
            hourOfDay.toString()

        // Minutes are padded the same way, for example 5 becomes "05".
        val minText: String = if (min.toString().length < 2)
            "0$min"
        else
            min.toString()

        // Example: `hour` 18 and `min` 5 give "06:05 PM". This overwrites any time of birth text
        // loaded from the server.
        timeOfBirthMLD.value = "$hourText:$minText $AM_PM"
    }


    fun setUserImage(url: String) {
        userImgUrl.value = url
    }

    fun setMatchImage(url: String) {
        matchImgUrl.value = url
    }

    fun setCityName(city: String) {
        cityName.value = city
    }

    fun setCityId(cityID: Int) {
        cityId.value = cityID
    }

    /**
     * Stores the given flag as-is in `btnClickState`; the method name does not change the value.
     */
    fun isClickable(clicked: Boolean) {
        btnClickState.value = clicked
    }

    companion object
}
