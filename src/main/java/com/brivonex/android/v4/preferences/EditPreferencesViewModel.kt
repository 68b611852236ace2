/*
 * Fetches the user's edit-preference settings from the server when the ViewModel is created. It
 * exposes them, along with per-control UI state, as LiveData that the screen observes. UI handlers
 * set values directly, while fireRequest callbacks use postValue. Similar, NRI and location
 * changes only update local state and enable the save button. Profile visibility instead goes to
 * the server at once through setStealth, after a confirmation dialog when switching off, or raises
 * showPackagesStatus when SetStealth.isValidForStealthSwitch() is false.
 */
package com.brivonex.android.v4.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.SetStealth
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.preferences.data.EditPrefModel

class EditPreferencesViewModel : ViewModel() {
  /**
   * Becomes success only when the fetch returns a non-null body; a null body posts nothing, and a
   * failure posts Resource.error().
   */
  val editPrefData = MutableLiveData<Resource<EditPrefModel>>()
  val showNearbyStatus = MutableLiveData<Boolean>()
  val showSimilarStatus = MutableLiveData<Boolean>()
  val showNriCheckStatus = MutableLiveData<Boolean>()
  val showProfileVisibilityStatus = MutableLiveData<Boolean>()
  val minMaxAgeData = MutableLiveData<String>()
  val showAgeNarrowStatus = MutableLiveData<Boolean>()
  val nriVisibleStatus = MutableLiveData<Boolean>()
  val profileVisibleStatus = MutableLiveData<Boolean>()
  val nriClickStatus = MutableLiveData<Boolean>()
  val locationClickStatus = MutableLiveData<Boolean>()
  val locationVisibleStatus = MutableLiveData<Boolean>()
  /**
   * One-shot click signals for the view; they start at NO_ACTION, and the handlers below only ever
   * set ON_CLICK.
   */
  val saveClickStatus = MutableLiveData(STATUS.NO_ACTION)
  val backClickStatus = MutableLiveData(STATUS.NO_ACTION)
  val profileVisibleClickStatus = MutableLiveData(STATUS.NO_ACTION)
  val savePrefStatus = MutableLiveData<Boolean>()
  /**
   * Starts false and turns true after any local edit or after a stealth change the server accepts.
   */
  val saveBtnEnableStatus = MutableLiveData(false)
  val showStealthDialogStatus = MutableLiveData(false)
  val showPackagesStatus = MutableLiveData(false)

  init {
    getPreferences()

    // Read synchronously from app state, so profileVisibleStatus is set before the getPreferences
    // response arrives; with no stealthConfig it stays unset.
    val stealthConfig = BrivoNexApplication.getInstance().appState.userConfig.stealthConfig
    if (stealthConfig != null) {
      profileVisibleStatus.value = stealthConfig.enableStealth
    }
  }

  private fun getPreferences() {
    RetrofitHelper.meProductService.getEditPref().fireRequest({
      if (it != null) {
        editPrefData.postValue(Resource.success(it))
      }
    }, {
      editPrefData.postValue(Resource.error())
    })
  }

  fun savePreferences(editPrefModel: EditPrefModel) {
    // Posts true on a non-null response and false on failure; the save button state is not touched
    // here.
    RetrofitHelper.meProductService.savePreferences(editPrefModel).fireRequest({
      if (it != null) {
        savePrefStatus.postValue(true)
      }
    }, {
      savePrefStatus.postValue(false)
    })
  }

  fun setStealth(checked: Boolean) {
    RetrofitHelper.meProductService.setStealthState(SetStealth(checked)).fireRequest({
      if (it != null) {
        // The switch state changes only after the server accepts. On failure the previous state
        // is posted back.
        // Analytics logs the server's stealthMode, not the requested value.
        showProfileVisibilityStatus.postValue(checked)
        if (it.stealthMode) {
          Analytics.profileVisibilityClicked("on")
        } else {
          Analytics.profileVisibilityClicked("off")
        }
        saveBtnEnableStatus.postValue(true)
      }
    }, {
      showProfileVisibilityStatus.postValue(!checked)
    })
  }

  fun onSimilarProfileCheckedChanged(checked: Boolean) {
    // The comparison is against the current LiveData value, which starts null, so the first call
    // counts as a change even with false and enables saving.
    if (checked != showSimilarStatus.value) {
      showSimilarStatus.value = checked
      saveBtnEnableStatus.value = true
      if (checked) Analytics.similarToMyPreferences("on") else Analytics.similarToMyPreferences("off")
    }
  }

  fun onProfileVisibilityChanged(checked: Boolean) {
    // showProfileVisibilityStatus only moves when setStealth's request returns, so until then the
    // same requested value still counts as a change.
    if (checked != showProfileVisibilityStatus.value) {
      if (SetStealth.isValidForStealthSwitch()) {
        // Switching visibility off needs confirmation in a dialog first
        if (!checked) {
          // Nothing is sent here; setStealth(false) has to be called separately to apply it.
          showStealthDialogStatus.value = true
        } else {
          setStealth(checked)
        }
      } else {
        showPackagesStatus.value = true
      }
    }
  }

  fun onNriCheckedChanged(checked: Boolean) {
    if (checked != showNriCheckStatus.value) {
      showNriCheckStatus.value = checked
      saveBtnEnableStatus.value = true
      if (checked) Analytics.nriProfiles("on") else Analytics.nriProfiles("off")
    }
  }

  fun profileVisibleClicked() {
    profileVisibleClickStatus.value = STATUS.ON_CLICK
  }

  fun onSaveClicked() {
    saveClickStatus.value = STATUS.ON_CLICK
  }

  fun onNearMeClicked() {
    // There is no check against the current value, so picking the same option again still enables
    // saving and logs the event.
    showNearbyStatus.value = true
    saveBtnEnableStatus.value = true
    Analytics.locationPreference("near_me")
  }

  fun onSmartLocationClicked() {
    showNearbyStatus.value = false
    saveBtnEnableStatus.value = true
    Analytics.locationPreference("doesnot_matter")
  }

  fun onBackClicked() {
    backClickStatus.value = STATUS.ON_CLICK
  }

  enum class STATUS {
    NO_ACTION, ON_CLICK
  }
}
