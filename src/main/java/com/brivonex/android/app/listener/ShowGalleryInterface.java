/*
 * Single no-argument callback, showBlooper, for the implementer to act on.
 */
package com.brivonex.android.app.listener;

public interface ShowGalleryInterface {
    void showBlooper();
}
