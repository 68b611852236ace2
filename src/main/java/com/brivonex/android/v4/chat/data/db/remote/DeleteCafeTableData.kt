/*
 * Empties the cafe user table through the application-wide database instance.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.app.BrivoNexApplication

internal suspend fun deleteCafeTableData() {
    BrivoNexApplication.getInstance().appDatabase.tmCafeUserDao().deleteAll()
}
