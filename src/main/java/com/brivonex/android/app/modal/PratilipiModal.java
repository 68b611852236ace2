/*
 * Immutable value holder for one story entry; every field is final and set once by the
 * constructor.
 */
package com.brivonex.android.app.modal;

/**
 * A story listed on the Pratilipi stories screen.
 */
public class PratilipiModal {
    private final String title;
    private final String coverImageUrl;
    private final String pageUrl;
    /**
     * Held as a double with no range check.
     */
    private final double averageRating;
    private final boolean isAuthorBrivoNex;

    /**
     * The argument order differs from the field order: pageUrl comes first and title third, so
     * positional calls must follow this signature, not the field list.
     */
    public PratilipiModal(String pageUrl, String coverImageUrl, String title, double averageRating,
                          boolean isAuthorBrivoNex) {
        this.title = title;
        this.coverImageUrl = coverImageUrl;
        this.pageUrl = pageUrl;
        this.averageRating = averageRating;
        this.isAuthorBrivoNex = isAuthorBrivoNex;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public boolean isAuthorBrivoNex() {
        return isAuthorBrivoNex;
    }
}
