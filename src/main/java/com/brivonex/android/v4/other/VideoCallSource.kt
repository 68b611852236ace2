/*
 * Video call origins; CHAT_AV uses camelCase "avChat", unlike the others.
 */
package com.brivonex.android.v4.other

enum class VideoCallSource(val action:String) {
    CAFE("cafe"),
    CHAT_AV("avChat"),
    SPEED_DATE("speed_date"),
    DATING_COACH("dating_coach")
}
