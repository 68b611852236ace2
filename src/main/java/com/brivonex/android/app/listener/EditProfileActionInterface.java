/*
 * Host callbacks for profile-edit pages: set a header string, receive a saved page's type with its
 * Bundle, and hear that the view was created.
 */
package com.brivonex.android.app.listener;

import android.os.Bundle;

import com.brivonex.android.app.json.Constants;

public interface EditProfileActionInterface {
    void setHeaderText(String header);

    void processFragmentSaved(Constants.EditProfilePageType pageType, Bundle data);

    void onViewCreated();
}
