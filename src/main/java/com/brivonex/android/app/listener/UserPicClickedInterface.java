/*
 * Callback invoked with a user's info when that user's picture is clicked.
 */
package com.brivonex.android.app.listener;

import com.brivonex.android.app.modal.UserInfoModal;

public interface UserPicClickedInterface {

	void onUserPicClicked(UserInfoModal userInfoModal);

}
