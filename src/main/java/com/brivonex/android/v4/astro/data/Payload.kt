/*
 * Immutable holder for one compatibility response: result, birth details, category list,
 * conclusion, contact section and a lock flag.
 */
package com.brivonex.android.v4.astro.data

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Payload(val result: Result,
                   val birth_details: BirthDetails,
                   val category: ArrayList<Category>,
                   val conclusion: Conclusion,
                   val contact_astro: ContactAstro,
                   val astro_compatibility_lock: Boolean
)
