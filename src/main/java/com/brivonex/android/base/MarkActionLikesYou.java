package com.brivonex.android.base;

/**
 * A profile at position of the likes-you list was acted on and leaves the list.
 */
public class MarkActionLikesYou extends BaseEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
