/*
 * Callback reporting a chosen language, its code, and whether it changed.
 */
package com.brivonex.android.v2.utils

interface LanguageChangeCallback {
    fun onLanguageChanged(language: String, languageCode: String, isChanged: Boolean)
}
