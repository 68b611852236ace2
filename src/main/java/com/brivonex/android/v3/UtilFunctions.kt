/*
 * Static helpers for converting dp to pixels, plus integer type constants.
 */
package com.brivonex.android.v3

import android.content.Context

class UtilFunctions {

    companion object{

        /**
         * Multiplies by display density and truncates, so 10 dp at density 2.75 gives 27; a null
         * context throws.
         */
        fun convertDipToPx(context: Context?, dp: Int): Int {
            val scale = context?.resources?.displayMetrics?.density!!
            return (dp * scale).toInt()
        }

        val TYPE_EDUCATION = 0
        val TYPE_PROFESSION = 1

        val TYPE_EMAIL = 2
    }
}
