package com.brivonex.android.app.modal;

/**
 * Whether the new-spark blooper shows on the matches screen, whether it animates, and the match of
 * the newest spark.
 */
public class SparkBlooperModal {
    private boolean blooperRequired;
    private boolean blooperAnimationRequired;
    private String mNewSparkMatchId;

    public boolean isBlooperRequired() {
        return blooperRequired;
    }

    public boolean isBlooperAnimationRequired() {
        return blooperAnimationRequired;
    }

    public String getmNewSparkMatchId() {
        return mNewSparkMatchId;
    }

    public SparkBlooperModal(boolean blooperRequired, boolean blooperAnimationRequired,
                             String newSparkMatchId) {
        this.blooperRequired = blooperRequired;
        this.blooperAnimationRequired = blooperAnimationRequired;
        this.mNewSparkMatchId = newSparkMatchId;
    }
}
