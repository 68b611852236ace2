/*
 * Two plain constants, NO_ACTION and ON_CLICK, with no attached values.
 */
package com.brivonex.android.v4.other

enum class STATUS {
    NO_ACTION,
    ON_CLICK
}
