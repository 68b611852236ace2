package com.brivonex.android.app.bus;

/**
 * The conversation list changed; reload it.
 */
public class TriggerConversationListUpdateEvent {

}
