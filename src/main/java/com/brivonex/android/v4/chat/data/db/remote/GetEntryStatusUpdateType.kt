/*
 * Captures TMCafeEntryStatus as a Gson type token for entry status parsing.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus

internal class GetEntryStatusUpdateType: TypeToken<TMCafeEntryStatus>()
