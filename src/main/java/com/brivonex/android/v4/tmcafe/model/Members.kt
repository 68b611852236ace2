package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

/*
* Members list
* */
@Keep
data class Members(
    val is_user_in_club: Boolean,
    val entry_status: Int?,
    val users_list: List<TMCafeMemberResponse>
)
