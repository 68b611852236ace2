/*
 * Marker event with no fields; post() creates and sends a new instance.
 */
package com.brivonex.android.base;

public class RetryPaymentEvent extends BaseEvent {

    public static void post() {
        new RetryPaymentEvent().postEvent();
    }
}
