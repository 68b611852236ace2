/*
 * Holds a heading, result text and a score pair, both scores kept as strings.
 */
package com.brivonex.android.v4.astro.data

import androidx.annotation.Keep

@Keep
data class Result(val heading: String,
                  val compatibility_result: String,
                  val my_score: String,
                  val out_of_score: String)
