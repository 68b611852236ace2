/*
 * Carries the three optional strings for the eligibility screen and rebuilds them from a
 * navigation Bundle. fromBundle reads the same keys the landing screen's eligibility action
 * writes, so each string passed there arrives unchanged. Equality and hashing cover all three
 * fields, so instances holding the same strings compare and hash alike.
 */
package com.brivonex.android.v4.tmcafe.ui.hype

import android.os.Bundle

import androidx.navigation.NavArgs

class TMHypeEligibilityFragmentArgs(
        val title: String? = null,
        val subTitle: String? = null,
        val tagLine: String? = null
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match: a null or a subclass instance is never equal.
        if (javaClass != other?.javaClass) return false

        other as TMHypeEligibilityFragmentArgs

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (tagLine != other.tagLine) return false

        return true
    }

    override fun hashCode(): Int{
        // Null fields count as 0; e.g. title hash 1 with the others null gives 1, then 31, then
        // 961.
        var __result = title?.hashCode() ?: 0
        __result = 31 * __result + (subTitle?.hashCode() ?: 0)
        __result = 31 * __result + (tagLine?.hashCode() ?: 0)
        return __result
    }

    override fun toString(): String{
        return "TMHypeEligibilityFragmentArgs(title=$title, subTitle=$subTitle, tagLine=$tagLine)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TMHypeEligibilityFragmentArgs {
            bundle.classLoader = TMHypeEligibilityFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                 __title = null
            }
            val __subTitle : String?
            if (bundle.containsKey("subTitle")) {
                __subTitle = bundle.getString("subTitle")
            } else {
                 __subTitle = null
            }
            val __tagLine : String?
            if (bundle.containsKey("tagLine")) {
                __tagLine = bundle.getString("tagLine")
            } else {
                 __tagLine = null
            }
            return TMHypeEligibilityFragmentArgs(__title, __subTitle, __tagLine)
        }
    }
}
