package com.brivonex.test.app.ui.notifications

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.ui.notifications.NotificationsListAdapter

/**
 * Binding adapter that FragmentNotificationsBindingImpl calls for the users list, in the package
 * that binding names.
 */
@BindingAdapter("notifications")
fun bindNotificationsList(listView: RecyclerView, list: List<User>?) {
    // A null list is ignored and the current items stay. The RecyclerView must already hold a
    // NotificationsListAdapter.
    list?.let {
        (listView.adapter as NotificationsListAdapter).submitList(list)
    }
}
