/*
 * Shows a list of User rows in a RecyclerView, with ListAdapter using UserInfoDiffCallback to
 * compare submitted lists. Each row's data-binding layout gets the shared view model and its User,
 * so layout expressions can read both.
 */
package com.brivonex.android.v4.chat.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ListItemNotificationBinding
import com.brivonex.android.v4.chat.data.db.entity.User

class NotificationsListAdapter(private val viewModel: NotificationsViewModel) :
    ListAdapter<User, NotificationsListAdapter.ViewHolder>(
        UserInfoDiffCallback()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ListItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, getItem(position))
    }

    class ViewHolder(private val binding: ListItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            viewModel: NotificationsViewModel, item: User
        ) {
            binding.viewmodel = viewModel
            binding.userinfo = item
            // Applies both variables at once rather than on the next frame, so a recycled row
            // never shows the previous User.
            binding.executePendingBindings()
        }
    }
}
