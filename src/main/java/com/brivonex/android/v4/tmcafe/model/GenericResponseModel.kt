package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

//Generic model with a message, a payload and a success flag
@Keep
data class GenericResponseModel<T>(
    val message: String,
    val payload: T,
    val success: Boolean
)
