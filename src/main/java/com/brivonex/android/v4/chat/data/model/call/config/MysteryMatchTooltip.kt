package com.brivonex.android.v4.chat.data.model.call.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Tooltip text the chat config sends for mystery matches; shown by the tool_tip_mystery_match layout.
 */
@Keep
@Parcelize
data class MysteryMatchTooltip(
    val title: String?
) : Parcelable
