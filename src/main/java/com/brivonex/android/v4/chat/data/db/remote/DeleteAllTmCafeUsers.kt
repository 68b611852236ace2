/*
 * Suspends while it calls deleteAll on the tmCafeUserDao from the application's database.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.app.BrivoNexApplication

suspend fun deleteAllTmCafeUsers() {

    val tmCafeUserDb = BrivoNexApplication.getInstance().appDatabase.tmCafeUserDao()
    tmCafeUserDb.deleteAll()

}
