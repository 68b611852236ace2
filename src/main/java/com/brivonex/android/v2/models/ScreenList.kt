package com.brivonex.android.v2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The registration screens the server asks each gender to pass through, in order.
 */
@Parcelize
class ScreenList(
    @SerializedName("males") var males: ArrayList<ScreenType> = ArrayList(),
    @SerializedName("females") var females: ArrayList<ScreenType> = ArrayList()
) : Parcelable
