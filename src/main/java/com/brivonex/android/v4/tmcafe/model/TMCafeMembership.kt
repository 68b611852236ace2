/*
 * Holds one TmCafe in its tm_cafe field, and @Keep stops shrinking from removing or renaming it.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeMembership(val tm_cafe : TmCafe)
