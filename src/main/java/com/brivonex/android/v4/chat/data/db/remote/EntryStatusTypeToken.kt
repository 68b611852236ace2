/*
 * Names a Gson TypeToken for TMCafeEntryStatus as a reusable class.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus

class EntryStatusTypeToken  : TypeToken<TMCafeEntryStatus>()
