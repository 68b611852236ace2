package com.brivonex.android.app.modal;

/**
 * Request data for the commonalities shown with an insta spark: the match and the commonalities
 * text already known ("" when none).
 */
public class CommonalitiesModal {
    private final String matchId;
    private final String commonalities;

    public CommonalitiesModal(String matchId, String commonalities) {
        this.matchId = matchId;
        this.commonalities = commonalities;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getCommonalities() {
        return commonalities;
    }
}
