// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.core.internal.utils

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.AccountMeta

// Kotlin because the callers import these as top-level and extension functions.
fun currentMillis(): Long = System.currentTimeMillis()

fun String.getEncodedDeepLinkString(): String = replace(" ", "%20")

fun SdkInstance.accountMetaForInstance(): AccountMeta = AccountMeta(instanceMeta.instanceId)
