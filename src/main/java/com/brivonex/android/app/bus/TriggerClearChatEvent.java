package com.brivonex.android.app.bus;

/**
 * The chat was cleared.
 */
public class TriggerClearChatEvent {

}
