package com.brivonex.android.v2.utils

object CollectionUtil {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** Null, blank or the text "null" count as empty. */
    @JvmStatic
    fun isEmptyValue(value: String?): Boolean = value.isNotSet()
}
