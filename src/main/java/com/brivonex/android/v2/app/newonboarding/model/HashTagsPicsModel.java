package com.brivonex.android.v2.app.newonboarding.model;

/**
 * One hashtag from the hashtags API (id, text and icon url). Two models are equal when their
 * hashtag text is equal, so a pick can be looked up whatever id it carries.
 */
public class HashTagsPicsModel {
    int id;
    String hashtag;
    String icon;

    public HashTagsPicsModel() {
    }

    public HashTagsPicsModel(int id, String hashtag, String icon) {
        this.id = id;
        this.hashtag = hashtag;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getHashtag() {
        return hashtag;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HashTagsPicsModel && java.util.Objects.equals(hashtag, ((HashTagsPicsModel) o).hashtag);
    }

    @Override
    public int hashCode() {
        return hashtag == null ? 0 : hashtag.hashCode();
    }
}
