package com.brivonex.android.app.bus;

/**
 * The stored chat changed; reload it.
 */
public class TriggerChatUpdateEvent {

}
