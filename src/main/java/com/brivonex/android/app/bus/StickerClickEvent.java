/*
 * Carries the sticker the user picked to whatever sends it; it is set once in the constructor and
 * only read afterwards.
 */
package com.brivonex.android.app.bus;

import com.brivonex.android.app.modal.StickerData;

/**
 * A sticker was picked to send.
 */
public class StickerClickEvent {
    private StickerData sticker;

    public StickerClickEvent(StickerData sticker) {
        this.sticker = sticker;
    }

    public StickerData getSticker() {
        return sticker;
    }
}
