/*
 * Holds a user's last-seen time as a string, with companion helpers. isOnline treats a null record
 * as offline and is true only under 60 elapsed seconds.
 */
package com.brivonex.android.v4.chat.data.db.entity

import com.brivonex.android.v4.chat.util.DateTimeUtil

data class UserLastSeen(
    var user_id: String,
    val last_seen_at: String
) {

    companion object {

        const val ONLINE = "online"

        // Online means seen within the last 60 seconds
        fun isOnline(seen: UserLastSeen?) =
            seen != null && DateTimeUtil.pastSeconds(seen.last_seen_at) < 60

        fun getLastSeen(seen: UserLastSeen?): String {
            return "Last Seen at "
        }
    }

}
