/*
 * Fetch outcome callbacks: success gives the edit-profile page type with its UserData, and failure
 * gives the exception.
 */
package com.brivonex.android.app.listener;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.modal.UserData;

public interface OnDataFetchedInterface {
    void onSuccess(Constants.EditProfilePageType pageType, UserData userData);

    void onFailure(Exception ex);
}
