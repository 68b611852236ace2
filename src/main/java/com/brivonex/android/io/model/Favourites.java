/*
 * Holds a user's favourite items as seven string lists, one per category, filled by Gson from the
 * matching JSON keys and copied through Parcels. writeToParcel and the Parcel constructor walk the
 * categories in the same fixed order: music, books, food, movies, travel, sports, others. Changing
 * the order in one without the other shifts every list into the wrong field.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Favourites implements Model, Parcelable {

    @SerializedName("music")
    public ArrayList<String> music;

    @SerializedName("books")
    public ArrayList<String> books;

    @SerializedName("food")
    public ArrayList<String> food;

    @SerializedName("movies")
    public ArrayList<String> movies;

    @SerializedName("travel")
    public ArrayList<String> travel;

    @SerializedName("sports")
    public ArrayList<String> sports;

    @SerializedName("others")
    public ArrayList<String> others;

    public static final Parcelable.Creator<Favourites> CREATOR = new Parcelable.Creator<Favourites>() {
        @Override
        public Favourites createFromParcel(Parcel source) {
            return new Favourites(source);
        }

        @Override
        public Favourites[] newArray(int size) {
            return new Favourites[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList records a null list as a length of -1, which createStringArrayList turns
        // back into null, so absent categories stay null rather than becoming empty.
        dest.writeStringList(this.music);
        dest.writeStringList(this.books);
        dest.writeStringList(this.food);
        dest.writeStringList(this.movies);
        dest.writeStringList(this.travel);
        dest.writeStringList(this.sports);
        dest.writeStringList(this.others);
    }

    public Favourites() {
    }

    protected Favourites(Parcel in) {
        // Each read builds a new ArrayList, not the list instance that was written.
        this.music = in.createStringArrayList();
        this.books = in.createStringArrayList();
        this.food = in.createStringArrayList();
        this.movies = in.createStringArrayList();
        this.travel = in.createStringArrayList();
        this.sports = in.createStringArrayList();
        this.others = in.createStringArrayList();
    }
}
