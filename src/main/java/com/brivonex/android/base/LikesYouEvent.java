/*
 * Event carrying two independent boolean flags, likesYouActive and isBuySelectPlus, both false
 * until set.
 */
package com.brivonex.android.base;

public class LikesYouEvent extends BaseEvent {
    private boolean likesYouActive;
    private boolean isBuySelectPlus;

    public boolean isLikesYouActive() {
        return likesYouActive;
    }

    public void setLikesYouActive(boolean likesYouActive) {
        this.likesYouActive = likesYouActive;
    }

    public boolean isBuySelectPlus() {
        return isBuySelectPlus;
    }

    /**
     * The setter drops the is prefix but writes isBuySelectPlus, the same field that
     * isBuySelectPlus() returns.
     */
    public void setBuySelectPlus(boolean buySelectPlus) {
        isBuySelectPlus = buySelectPlus;
    }
}
