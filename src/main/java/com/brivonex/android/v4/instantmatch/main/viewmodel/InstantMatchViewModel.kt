/*
 * Holds the LiveData values that the dialog layout binds to. setData fills the three texts from
 * the config, and the fragment writes otherProfilePic directly.
 */
package com.brivonex.android.v4.instantmatch.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.instantmatch.model.InstantMatchConfig

class InstantMatchViewModel: ViewModel() {
    val title = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    val ctaText = MutableLiveData<String>()
    private val myName = MutableLiveData<String>()
    private val profileDisplayName = MutableLiveData<String>()
    val otherProfilePic = MutableLiveData<String>()
    private val myProfilePic = MutableLiveData<String>()

    companion object

    /**
     * Uses the value setter, so this must be called on the main thread.
     */
    fun setData(instantMatchConfig: InstantMatchConfig) {
        title.value = instantMatchConfig.title
        desc.value = instantMatchConfig.desc
        ctaText.value = instantMatchConfig.ctaText
    }
}
