/*
 * Mutable bean filled through setters: every field starts null or false and is read back
 * unchanged, with no validation.
 */
package com.brivonex.android.app.modal;

/**
 * One date spot/event category of the categories screen.
 */
public class CategoryModal {
    private String id;
    private String banner;
    /**
     * Listings is kept as text, so any count it holds is not parsed here.
     */
    private String listings;
    private String name;
    private String icon;
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getListings() {
        return listings;
    }

    public void setListings(String listings) {
        this.listings = listings;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Stays false until this is called, so a category built without it is not flagged as new.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
