/*
 * A choice with an id, a name and a mutable selected flag. Multi-select is off unless set.
 */
package com.brivonex.android.v4.genericpopup.model

import androidx.annotation.Keep

@Keep
data class Option(
    val id: String,
    val name: String,
    var isSelected: Boolean,
    val isMultiSelectEnabled: Boolean = false
)
