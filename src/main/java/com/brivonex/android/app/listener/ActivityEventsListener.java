/*
 * Declares callbacks that take an untyped listener or an untyped re-initialization payload, plus a
 * back-press notification.
 */
package com.brivonex.android.app.listener;

public interface ActivityEventsListener {

    void registerListener(Object foregroundListener);

    void reInitialize(Object reinitData);

    void onBackPressedActivity();

}
