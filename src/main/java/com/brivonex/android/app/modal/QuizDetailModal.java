package com.brivonex.android.app.modal;

/**
 * The two players' pictures shown on the common answers of a quiz.
 */
public class QuizDetailModal {
    private String userImageUrl;
    private String matchImageUrl;

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getMatchImageUrl() {
        return matchImageUrl;
    }

    public void setMatchImageUrl(String matchImageUrl) {
        this.matchImageUrl = matchImageUrl;
    }
}
