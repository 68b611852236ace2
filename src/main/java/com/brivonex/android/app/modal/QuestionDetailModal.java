/*
 * Plain mutable holder for one quiz question and both players' answers, with text and image URL
 * fields side by side; every field is null until set.
 */
package com.brivonex.android.app.modal;

/**
 * One question of a quiz with the user's and the match's answer (text, or image when the option
 * type is not "text").
 */
public class QuestionDetailModal {
    /**
     * The class does not check optionType against which answer fields are filled, so the text and
     * image fields can both be set or both be null.
     */
    private String optionType;
    private String questionText;
    private String userOptionText;
    private String matchOptionText;
    private String userOptionImageUrl;
    private String matchOptionImageUrl;

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getUserOptionText() {
        return userOptionText;
    }

    /**
     * The user and match answers are set separately, so one side can be filled while the other
     * stays null.
     */
    public void setUserOptionText(String userOptionText) {
        this.userOptionText = userOptionText;
    }

    public String getMatchOptionText() {
        return matchOptionText;
    }

    public void setMatchOptionText(String matchOptionText) {
        this.matchOptionText = matchOptionText;
    }

    public String getUserOptionImageUrl() {
        return userOptionImageUrl;
    }

    public void setUserOptionImageUrl(String userOptionImageUrl) {
        this.userOptionImageUrl = userOptionImageUrl;
    }

    public String getMatchOptionImageUrl() {
        return matchOptionImageUrl;
    }

    public void setMatchOptionImageUrl(String matchOptionImageUrl) {
        this.matchOptionImageUrl = matchOptionImageUrl;
    }
}
