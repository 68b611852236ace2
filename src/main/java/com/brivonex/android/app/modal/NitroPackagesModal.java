/*
 * Holds the texts and the package list of the Nitro purchase page; every field is null until its
 * setter runs.
 */
package com.brivonex.android.app.modal;

import java.util.ArrayList;

/**
 * The Nitro buy page: its texts and the packages on sale.
 */
public class NitroPackagesModal {
    private String titleText;
    private String descriptionText;
    private String infoSubText;
    private String tncText;
    private ArrayList<NitroPackage> mNitroPackages;

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getInfoSubText() {
        return infoSubText;
    }

    public void setInfoSubText(String infoSubText) {
        this.infoSubText = infoSubText;
    }

    public String getTncText() {
        return tncText;
    }

    public void setTncText(String tncText) {
        this.tncText = tncText;
    }

    public ArrayList<NitroPackage> getmNitroPackages() {
        return mNitroPackages;
    }

    /**
     * Stores the given list itself, and the getter returns that same object, so later changes to
     * the list by callers show up here.
     */
    public void setmNitroPackages(ArrayList<NitroPackage> mNitroPackages) {
        this.mNitroPackages = mNitroPackages;
    }
}
