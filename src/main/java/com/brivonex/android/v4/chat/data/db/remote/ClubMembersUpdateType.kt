/*
 * Carries the full TMMembers type that Gson needs for parsing.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.google.gson.reflect.TypeToken
import com.brivonex.android.v4.tmcafe.model.TMMembers

internal class ClubMembersUpdateType : TypeToken<TMMembers>()
