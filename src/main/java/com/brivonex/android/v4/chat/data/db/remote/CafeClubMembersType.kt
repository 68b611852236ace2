/*
 * Supplies a Gson TypeToken that describes TMMembers for deserialization.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.TMMembers

internal class CafeClubMembersType : TypeToken<TMMembers>()
