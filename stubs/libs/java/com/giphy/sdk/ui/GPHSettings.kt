// Stand-in for the Giphy UI SDK (com.giphy.sdk:ui, not served): GIF search is a Giphy service, so no GIF is ever found or shown.
package com.giphy.sdk.ui

import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType

// Kotlin because the callers use named arguments and the data-class copy().
data class GPHSettings(
    var gridType: GridType = GridType.waterfall,
    var theme: GPHTheme = GPHTheme.Light,
    var stickerColumnCount: Int = 2,
    var selectedContentType: GPHContentType = GPHContentType.gif,
    var showAttribution: Boolean = false
)
