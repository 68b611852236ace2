package com.brivonex.android.app.modal;

/**
 * One page of the insta spark introduction: title and description.
 */
public class IntroMessagesItem {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
