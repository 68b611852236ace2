/*
 * Holds profile-screen state and exposes click events as LiveData. The user, user config and
 * gender are read once from the application instance when the view model is constructed. The init
 * block derives the first profile photo and a select-plus flag from these. Each click handler sets
 * exactly one MutableLiveData<STATUS> to ON_CLICK for observers, and nothing here resets it to
 * NO_ACTION.
 */
package com.brivonex.android.v4

import androidx.lifecycle.MutableLiveData
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.models.User
import com.brivonex.android.v4.chat.ui.DefaultViewModel

class ProfileViewModel : DefaultViewModel() {
    val preferencesClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val sparksClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val notificationClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val settingsClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val rateUsClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val profileImageData = MutableLiveData<String>()
    val maybeLaterClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val selectContainerClickStatus = MutableLiveData(STATUS.NO_ACTION)
    private val isSelectPlusStatus = MutableLiveData<Boolean>()
    val userProfileClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val applyPromoClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val influencerClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val languageClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val languageTextData = MutableLiveData<String>()

    /**
     * user is assigned only in init and is read-only from outside.
     */
    var user: User? = null
        private set
    private var userConfig: UserConfig? = null
    
    val gender: String

    init {
        user = BrivoNexApplication.getInstance().appState.user
        userConfig = BrivoNexApplication.getInstance().appState.userConfig
        // gender is read once under the USER_GENDER key and does not track later changes to the
        // preference.
        gender =  BrivoNexApplication.getInstance().sharedPrefManager.getString("USER_GENDER")
        // Both appState.user and userConfig must be non-null, or the !! assertions throw. When
        // hasPictures is true, photos must be non-empty, because first() throws
        // NoSuchElementException on an empty list.
        if (user!!.hasPictures) {
            val pictures: List<String> = user!!.photos
            profileImageData.setValue(pictures.first())
        } else {
            // An empty string stands for "no profile image" for observers of profileImageData.
            profileImageData.setValue("")
        }
        val select = userConfig!!.select
        // The flag is true only when a select object exists and reports isSelectPlus. A null
        // select gives false.
        isSelectPlusStatus.setValue(select != null && select.isSelectPlus)
    }

    fun onPreferencesClicked() {
        preferencesClickStatus.value = STATUS.ON_CLICK
    }

    fun onSparksClicked() {
        sparksClickStatus.value = STATUS.ON_CLICK
    }

    fun onNotificationClicked() {
        notificationClickStatus.value = STATUS.ON_CLICK
    }

    fun settingsClicked() {
        settingsClickStatus.value = STATUS.ON_CLICK
    }

    fun rateUsClicked() {
        rateUsClickStatus.value = STATUS.ON_CLICK
    }

    fun onSelectContainerClicked() {
        selectContainerClickStatus.value = STATUS.ON_CLICK
    }

    fun userProfileClicked() {
        userProfileClickStatus.value = STATUS.ON_CLICK
    }

    fun onInfluencerClicked() {
        influencerClickStatus.value = STATUS.ON_CLICK
    }

    fun onLanguageClicked(){
        languageClickStatus.value = STATUS.ON_CLICK

    }

    fun onPromoClicked() {
        applyPromoClickStatus.value = STATUS.ON_CLICK
    }

    /**
     * Every click LiveData starts at NO_ACTION and moves to ON_CLICK when its handler runs.
     */
    enum class STATUS {
        NO_ACTION, ON_CLICK
    }
}
