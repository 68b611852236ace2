/*
 * Gson-mapped profile attributes, all nullable and defaulting to null. Income arrives both as a
 * string and as numeric start and end bounds.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Institute and company lists are typed as Any, so Gson fills them with maps, strings or doubles,
 * depending on the JSON.
 */
data class UserData(
        @SerializedName("income") val income: String? = null,
        @SerializedName("education") val education: String? = null,
        @SerializedName("institute_details") val instituteDetails: List<Any>? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("company_name") val companyName: List<Any>? = null,
        @SerializedName("highest_degree") val highestDegree: String? = null,
        @SerializedName("designation") val designation: String? = null,
        @SerializedName("income_start") val incomeStart: Int? = null,
        @SerializedName("age") val age: Int? = null,
        @SerializedName("income_end") val incomeEnd: Int? = null,
        @SerializedName("height") val height: Int? = null
)
