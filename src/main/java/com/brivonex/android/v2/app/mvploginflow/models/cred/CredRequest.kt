/*
 * Mutable, Gson-mapped request holding a country code, a locale and a one-time secret code, each
 * null until set.
 */
package com.brivonex.android.v2.app.mvploginflow.models.cred

import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.Model

class CredRequest : Model {

    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("locale")
    var locale: String? = null

    /**
     * Maps the camelCase property to the snake_case JSON key one_time_secret_code.
     */
    @SerializedName("one_time_secret_code")
    var oneTimeSecretCode: String? = null
}
