/*
 * Groups favorites by category, one list per JSON key, as Gson reads them.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Lists of Any hold Gson's generic values; an absent key stays null, not empty.
 */
data class Favorites (

	@SerializedName("movies") val movies : List<Any>? = null,
	@SerializedName("music") val music : List<Any>? = null,
	@SerializedName("books") val books : List<Any>? = null,
	@SerializedName("travel") val travel : List<Any>? = null,
	@SerializedName("food") val food : List<Any>? = null,
	@SerializedName("others") val others : List<Any>? = null
)
