/*
 * Callback handed the ActiveConversationModal whose user picture was clicked.
 */
package com.brivonex.android.app.listener;

import com.brivonex.android.app.modal.ActiveConversationModal;

public interface ShareEventUserPicClickedInterface {
    public void onShareEventUserPicClicked(ActiveConversationModal oActiveConversationModalFromPos);
}
