/*
 * Holds a paywall popup's texts, icon string and integer timer as separate observable LiveData
 * fields. They start empty and have no logic of their own.
 */
package com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatPaywallPopupViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<String>()
    val icon = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    val ctaText = MutableLiveData<String>()
    val hintDontWant = MutableLiveData<String>()
    val timer = MutableLiveData<Int>()
}
