/*
 * Groups fixed keys and values shared across screens: query parameters, statuses, product and
 * screen sources, bundle and navigation-result keys, and the catalogue of payment options with
 * their icons.
 */
package com.brivonex.android.v4.other

import com.brivonex.android.app.R
import com.brivonex.android.v4.selectproduct.model.PaymentOption

object Constants {
    /**
     * Properties declared var with private set can be read anywhere but reassigned only inside
     * their object; as they are not const, they cannot be used where a compile-time constant is
     * required, such as annotation arguments.
     */
    object QueryParams {
        var SELECT_PRODUCT_TYPE = "select"
            private set
        var ANDROID_PLATFORM = "android"
            private set
    }

    /**
     * Lowercase status strings; comparison with == is case-sensitive, so "Success" would not match
     * ST_SUCCESS.
     */
    object Status {
        var ST_PROCESSING = "processing"
            private set
        var ST_REJECTED = "rejected"
            private set
        var ST_FAILED = "failed"
            private set
        var ST_SUCCESS = "success"
            private set
        var ST_PENDING = "pending"
            private set
    }

    /**
     * Values mix casing, e.g. likesyou_withlikeCTA, so they must be used exactly as written
     * wherever they are compared or sent.
     */
    object PRODUCT_PACKAGE_SOURCE {
        var LIKES_YOU_SCROLL = "likesyou_scroll"
            private set
        var LIKES_YOU_UNLOCK_PROFILE = "likesyou_unlockprofile"
            private set
        var LIKES_YOU_HEADER_FILTER = "likesyou_header_filter"
            private set
        var LIKES_YOU_WITH_LIKE_CTA = "likesyou_withlikeCTA"
            private set
    }

    /**
     * Plain vals rather than const; some values are lowercase identifiers and others upper-case
     * screen names, so each must be used verbatim.
     */
    object Source {
        val TM_CAFE: String = "tmcafe"
        val AV_CHAT: String = "avChat"
        val CAFE_MATCH = "CAFE_MATCH"
        val DATING_COACH: String = "dating_coach"
        val SPEED_DATE_SEARCH_SCREEN = "SPEED_DATE_SEARCH"
        val REPORT_SCREEN_FROM_SPEED_DATE_SCREEN_CAFE = "REPORT_SCREEN_FROM_SPEED_DATE_SCREEN_CAFE"
        val REPORT_SCREEN_FROM_DATING_COACH_SCREEN = "REPORT_SCREEN_FROM_DATING_COACH_SCREEN"
        val REPORT_SCREEN_FROM_LIKE_HIDE_SCREEN_CAFE = "REPORT_SCREEN_FROM_LIKE_HIDE_SCREEN_CAFE"
        private val SPEED_DATE_STARTED_SCREEN = "SPEED_DATE_STARTED"
    }

    object ReadReceiptConstants {
        val NAME_PLACEHOLDER = "@name"
        val READ_RECEIPT = "read_receipts"
    }

    /**
     * Stored as an Int, so it can be compared only with Int ids, not with their text form.
     */
    object MissTM {
        val MISS_TM_USER_ID = 1126423
    }

    object PermissionFirstTimeDenied {
        val AUDIO_RECORD_PERMISSION_NEVER_ASK = "AUDIO_RECORD_PERMISSION_NEVER_ASK"
        val VIDEO_PERMISSION_NEVER_ASK = "VIDEO_PERMISSION_NEVER_ASK"
        val BLUETOOTH_PERMISSION_NEVER_ASK = "BLUETOOTH_PERMISSION_NEVER_ASK"
    }

    /**
     * Keys are case-sensitive: SOURCE ("SOURCE") and SOURCE_SM ("source") are distinct entries, so
     * the writer and the reader of a Bundle must use the same constant.
     */
    object Bundle {
        val SOURCE = "SOURCE"
        val GENERIC_POPUP_RESPONSE = "GENERIC_POPUP_RESPONSE"
        /**
         * Private keys are visible only inside this object.
         */
        private val OTHER_USER_ID = "OTHER_USER_ID"
        private val ACTION_CALLBACK = "ACTION_CALLBACK"
        val CALL_CONFIG_RESPONSE = "CALL_CONFIG_RESPONSE"

        val USER_ID = "userId"
        val CALL_ID = "callId"
        val IS_AV_CHAT_CALL = "isAvChatCall"
        val IS_FROM_RATE_CALL = "isFromRateCall"
        val SOURCE_SM = "source"
        val CHAT_REPORT = "chat_report"
        val CAFE_REPORT = "cafe_report"
        val SPEED_DATE_REPORT = "speed_date_report"
    }

    object BottomSheetDialogTag {
        var APPLY_COUPON_BOTTOM_SHEET = "APPLY_COUPON_BOTTOM_SHEET"
            private set
    }

    /**
     * Keys for navigation results; NavResultValue.TRUE is the string "true", not a Boolean, so
     * results are compared as text.
     */
    object NavResultObject {
        var CLOSE_SPEED_DATE_POPUP = "CLOSE_SPEED_DATE_POPUP"
            private set
        var IS_OPT_OUT_FROM_CAFE = "IS_OPT_OUT_FROM_CAFE"
            private set
    }

    object NavResultValue {
        var TRUE = "true"
            private set
    }

    /**
     * Six options, each an icon resource paired with a code; the codes paytm, upi and google equal
     * GATEWAYS.param values, while the card and net banking codes have no GATEWAYS counterpart.
     */
    val LIST_OF_ALL_AVAILABLE_PAYMENT_OPTIONS: List<PaymentOption> = listOf(
        PaymentOption(
            paymentTypeImage = R.drawable.ic_payment_paytm,
            code = "paytm"
        ),
        PaymentOption(
            paymentTypeImage = R.drawable.ic_payment_upi,
            code = "upi"
        ),
        PaymentOption(
            paymentTypeImage = R.drawable.ic_payment_credit_card,
            code = "credit_card"
        ),
        PaymentOption(
            paymentTypeImage = R.drawable.ic_payment_debit_card,
            code = "debit_card"
        ),
        PaymentOption(
            paymentTypeImage = R.drawable.ic_payment_net_banking,
            code = "net_banking"
        ),
        PaymentOption(
            paymentTypeImage = R.drawable.ic_payment_google_play,
            code = "google"
        )
    )
}
