package com.brivonex.android.v4.chat.data.model

/*
 * Modes which can span for the read-receipt cell
 */
enum class ReadReceiptMode(private val mode: String) {

    /**
     * ReadReceiptsUI parcels these by constant name, so renaming one makes valueOf fail on read.
     */
    NONE("none"),

    BUY("buy"),

    ACTIVATE("activate"),

    ACTIVATED_STRIP("activated_strip"),

    ACTIVATE_MESSAGE("activated_message"),

    BUY_MESSAGE("buy_message")
}
