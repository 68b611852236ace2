/*
 * Holds user state for the notifications screen, where usersInfoList merges each User emitted by
 * updatedUserInfo through addNewItem.
 */
package com.brivonex.android.v4.chat.ui.notifications

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.db.entity.UserNotification
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.addNewItem

class NotificationsViewModel(
    private val myUserID: String
) : DefaultViewModel() {

    // User info liveData
    private val updatedUserInfo = MutableLiveData<User>()
    private val userNotificationsList = MutableLiveData<List<UserNotification>>()
    val usersInfoList = MediatorLiveData<List<User>>()

    init {
        // MediatorLiveData observes its sources only while it has an active observer, so Users
        // posted while none is attached arrive later, and then only the latest one.
        usersInfoList.addSource(updatedUserInfo) {
            usersInfoList.addNewItem(it)
        }
        loadNotifications()
    }

    private fun loadNotifications() {

    }


}
