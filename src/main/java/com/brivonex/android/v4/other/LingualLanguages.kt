/*
 * Lists Indian languages, each paired with a lowercase name in langauge.
 */
package com.brivonex.android.v4.other

enum class LingualLanguages(val langauge: String) {
    TELGU("telgu"),
    TAMIL("tamil"),
    MALAYALI("malayali"),
    KANNADA("kannada"),
    HINDI("hindi"),
    MARATHI("marathi"),
    PUNJABI("punjabi"),
    GUJRATI("gujrati"),
    BENGALI("bengali")
}
