/*
 * Reports either an unread count on success or the exception on failure.
 */
package com.brivonex.android.app.listener;

public interface OnConversationListFetchedInterface {
    void onSuccess(int unreadCount);

    void onFail(Exception ex);
}
