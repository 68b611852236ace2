/*
 * Immutable single-field request holding a gender string.
 */
package com.brivonex.android.v2.app.mvploginflow.models.genderApi

data class GenderRequest(val gender: String)
