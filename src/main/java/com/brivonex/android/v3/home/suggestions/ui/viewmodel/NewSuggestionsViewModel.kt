package com.brivonex.android.v3.home.suggestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.R
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.SuggestionData
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v3.home.suggestions.data.repository.SuggestionsRepository
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.data.db.repository.IceBreakerRepository
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.SparkButtonStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the suggestions (discover) tab: the fetched suggestions, the action-button style from the
 * user config, the spark tooltip, toolbar clicks, hides and the direct message after a mutual match.
 */
class NewSuggestionsViewModel(private val repository: SuggestionsRepository) : ViewModel() {

    enum class STATUS { ON_CLICK, NO_ACTION }

    val suggestionsLiveData = MutableLiveData<SuggestionData>()
    val toolbarClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val mysteryMatchClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val sparkNoneClickStatus = MutableLiveData(STATUS.NO_ACTION)

    /** true: like/hide buttons large and spark small (current style); false: the big spark button. */
    val suggestionActionBtnStatus = MutableLiveData(true)
    val sparkBtnIcon = MutableLiveData<Int>()
    val centerSparkTooltipFlag = MutableLiveData(false)
    val tooltipTextForSpark = MutableLiveData<String>()

    val hideLiveData = SingleLiveEvent<Hide>()
    val sendMsgLiveData = SingleLiveEvent<MessagePayload>()
    val sendMsgFailedLiveData = SingleLiveEvent<String>()
    val sendMessageObserver = MutableLiveData<MessagePayload?>()

    /** Ice breakers offered after a mutual match. */
    val iceBreakerData by lazy { IceBreakerRepository().getIceBreakers("match").asLiveData() }

    fun onToolbarClicked() {
        toolbarClickStatus.value = STATUS.ON_CLICK
    }

    fun onMysteryMatchClicked() {
        mysteryMatchClickStatus.value = STATUS.ON_CLICK
    }

    fun onSparkNoneClicked() {
        sparkNoneClickStatus.value = STATUS.ON_CLICK
    }

    /** A failed or non-2xx fetch leaves the last suggestions in place. */
    fun getSuggestionsFromApi() {
        viewModelScope.launch {
            try {
                val result = repository.getSuggestionsData()
                if (result.isSuccessful) suggestionsLiveData.value = result.body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun profileHideApi(hide: Hide) {
        viewModelScope.launch {
            try {
                val result = repository.hideClicked(hide)
                if (result.isSuccessful) hideLiveData.value = result.body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendMsg(message: Message) {
        RetrofitHelper.messageService.sendTextMessage(message).fireRequest(
            { sendMsgLiveData.postValue(it) },
            { sendMsgFailedLiveData.postValue(it.message ?: "") })
    }

    /** Sends an ice breaker as a text message; the result (null on failure) goes to sendMessageObserver. */
    fun sendTextMessage(message: Message) {
        RetrofitHelper.messageService.sendTextMessage(message).fireRequest(
            { sendMessageObserver.postValue(it) },
            { sendMessageObserver.postValue(null) })
    }

    /**
     * Picks the action-button style from the experiment in the user config. The spark tooltip shows
     * once per install, for 8 seconds, with the text for a zero or positive spark balance.
     */
    fun showNewUIButtons(userConfig: UserConfig) {
        val experiment = userConfig.newSuggestionActionExperiment
        if (experiment == null) {
            suggestionActionBtnStatus.value = true
            centerSparkTooltipFlag.value = false
            return
        }
        when {
            experiment.style.equals(SparkButtonStyle.BIG_SPARK_BUTTON_WITH_SPARK_TEXT.styleName, true) -> {
                suggestionActionBtnStatus.value = false
                sparkBtnIcon.value = R.drawable.ic_spark_with_text_btn
            }
            experiment.style.equals(SparkButtonStyle.BIG_SPARK_BUTTON_WITHOUT_TEXT.styleName, true) -> {
                suggestionActionBtnStatus.value = false
                sparkBtnIcon.value = R.drawable.ic_big_spark_btn_without_text
            }
            else -> {
                suggestionActionBtnStatus.value = true
                sparkBtnIcon.value = R.drawable.ic_spark_new_suggestion_btn
            }
        }
        val context = BrivoNexApplication.getInstance()
        if (SPHandler.getBool(context, "SUGGESTION_SPARK_TOOLTIP_SEEN_FIRST")) {
            centerSparkTooltipFlag.value = false
            return
        }
        SPHandler.setBool(context, "SUGGESTION_SPARK_TOOLTIP_SEEN_FIRST", true)
        val sparkCount = context.appState.user.sparkCounter?.sparkCount?.toInt() ?: 0
        tooltipTextForSpark.value =
            if (sparkCount > 0) experiment.tooltip_text else experiment.tooltip_text_for_zero_sparks
        centerSparkTooltipFlag.value = true
        viewModelScope.launch {
            delay(8000)
            centerSparkTooltipFlag.value = false
        }
    }

    fun hideSparkTooltip() {
        centerSparkTooltipFlag.value = false
    }
}
