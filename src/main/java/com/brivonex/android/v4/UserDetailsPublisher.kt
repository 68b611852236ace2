/*
 * Posts the profile given at construction to the view model's user profile detail LiveData.
 */
package com.brivonex.android.v4

import com.brivonex.android.io.model.SuggestionProfile

internal class UserDetailsPublisher(private val model: TmMainViewModel, private val profile: SuggestionProfile) {

    fun publish() {
        model.userProfileDetailMLD.postValue(profile)
    }

}
