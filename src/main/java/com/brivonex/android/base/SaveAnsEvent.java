package com.brivonex.android.base;

/**
 * An additional-details answer was saved; position is the question to show.
 */
public class SaveAnsEvent extends BaseEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
