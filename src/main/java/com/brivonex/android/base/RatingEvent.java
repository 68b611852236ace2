package com.brivonex.android.base;

/**
 * Event carrying one boolean, askRating, false unless set through setAskRating.
 */
public class RatingEvent extends BaseEvent {
    private boolean askRating;

    public boolean isAskRating() {
        return askRating;
    }

    public void setAskRating(boolean askRating) {
        this.askRating = askRating;
    }
}
