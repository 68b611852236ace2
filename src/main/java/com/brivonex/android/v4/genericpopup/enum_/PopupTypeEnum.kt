/*
 * Lists the popup and review styles, each paired with the string key that names it.
 */
package com.brivonex.android.v4.genericpopup.enum_

/**
 * packageName holds that snake-case key, not a Java package name.
 */
enum class PopupTypeEnum(val packageName: String) {
    BottomSheetGeneric("bottom_sheet_generic"), FullScreenGeneric("full_screen_generic")
    , StoreReview("store_review"), CustomStoreReview("custom_store_review"),
    StyleInApp("in_app_review"), StyleExternal("external_review"),
    ThumpsUpWithExternal("thump_up_with_external"),
    ThumpsUpWithInternal("thump_up_with_internal"),
    StarsRatingWithExternal("stars_with_external"),
    StarsRatingWithInternal("stars_with_internal"),
    StarsRatingOnly("stars_only"),
    ThumpsUpRatingOnly ("thumps_up_only")
}
