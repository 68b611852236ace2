/*
 * Lists the kinds of suggestion action, each with its lowercase string form.
 */
package com.brivonex.android.io.model

enum class SuggestionActionType(val action: String){
    LIKE("like"),
    HIDE("hide"),
    SPARK("spark"),
    ALL("all")
}
