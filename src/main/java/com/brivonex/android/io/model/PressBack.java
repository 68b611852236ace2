/*
 * Holds the texts, image url and button labels of the leave-page dialog, filled by Gson from keys
 * matching the field names and passed along as a Parcelable. writeToParcel and the Parcel
 * constructor handle the five strings in one fixed order: title, subtitle, url, skip, cta.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "discount will vanish" dialog shown when a purchase page is left: texts, image url, and the
 * labels of its skip and keep-discount buttons.
 */
public class PressBack implements Model, Parcelable {
    /**
     * Private with getters only, so after parsing or unparcelling the values cannot be changed by
     * callers.
     */
    private String title;
    private String subtitle;
    private String url;
    private String skip;
    private String cta;

    public PressBack() {
    }

    /**
     * A mismatch with the write order would, for example, put the skip label into url with no
     * error, since all five are strings.
     */
    protected PressBack(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.url = in.readString();
        this.skip = in.readString();
        this.cta = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getSkip() {
        return skip;
    }

    public String getCta() {
        return cta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.url);
        dest.writeString(this.skip);
        dest.writeString(this.cta);
    }

    public static final Parcelable.Creator<PressBack> CREATOR = new Parcelable.Creator<PressBack>() {
        @Override
        public PressBack createFromParcel(Parcel source) {
            return new PressBack(source);
        }

        @Override
        public PressBack[] newArray(int size) {
            return new PressBack[size];
        }
    };
}
