/*
 * Holds one favorite entry (id, name, category, image) plus display flags, and carries it between
 * Android components as a Parcelable. The public constructor stores id and category first, then
 * derives the image URL, the Facebook-image flag and the placeholder drawable from them.
 * writeToParcel and the Parcel constructor move every field, derived ones included, in one shared
 * order, so a rebuilt copy does not rerun the derivation. Equality and hashing use id and name
 * only, and getImageUrl can append the current Facebook access token to a derived image URL.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;

public class FavoriteDataModal implements Parcelable {


    String id;
    String name;
    String category;
    String imageUrl;
    boolean isSelected = false;
    boolean isSelectable = false;
    boolean isMutualFavorite = false;
    boolean isSuggestion = false;
    /**
     * Set only when no image URL was passed and the id carries the "fid:" prefix; getImageUrl
     * checks it before appending a token.
     */
    boolean isFacebookImage = false;
    boolean isShowMoreItem = false;
    boolean isEdit = false;
    /**
     * Drawable resource chosen from category at construction; the last branch covers every other
     * category, null included, so it is never left unset.
     */
    int placeHolderResId;

    public FavoriteDataModal(String id, String name, String category, String imageUrl, boolean isSelected, boolean isSelectable, boolean isMutualFavorite, boolean isSuggestion, boolean isEdit) {
        this.id = id;
        this.name = name;
        this.category = category;
        // Must run after id and category are assigned because it reads both; placed above them, it
        // would always fall to the null-URL and generic-placeholder branches.
        setImageAndPlaceHolder(imageUrl);
        this.isSelected = isSelected;
        this.isSelectable = isSelectable;
        this.isMutualFavorite = isMutualFavorite;
        this.isSuggestion = isSuggestion;
        this.isEdit = isEdit;
    }


    @Override
    public int describeContents() {

        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor exactly; booleans
        // travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back as true.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.imageUrl);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMutualFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSuggestion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFacebookImage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowMoreItem ? (byte) 1 : (byte) 0);
        dest.writeByte(isEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.placeHolderResId);
    }

    protected FavoriteDataModal(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.category = in.readString();
        this.imageUrl = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isSelectable = in.readByte() != 0;
        this.isMutualFavorite = in.readByte() != 0;
        this.isSuggestion = in.readByte() != 0;
        this.isFacebookImage = in.readByte() != 0;
        this.isShowMoreItem = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        this.placeHolderResId = in.readInt();
    }

    public static final Creator<FavoriteDataModal> CREATOR = new Creator<FavoriteDataModal>() {
        @Override
        public FavoriteDataModal createFromParcel(Parcel source) {
            return new FavoriteDataModal(source);
        }

        @Override
        public FavoriteDataModal[] newArray(int size) {
            return new FavoriteDataModal[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Equality rests on id and name only; category, image and the flags
        // are ignored.
        if (!(o instanceof FavoriteDataModal)) {
            return false;
        }
        FavoriteDataModal other = (FavoriteDataModal) o;
        return (id == null ? other.id == null : id.equals(other.id))
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Combines id, then name, with multiplier 31, with null counting as 0, so objects equal
        // under equals always hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((id == null) ? 0 : id.hashCode());
        result = prime * result
                + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    /**
     * With addFacebookToken true on a derived Facebook URL, the current token is added as an extra
     * query parameter; the derived URL already has a query string, so the ampersand joins
     * correctly. Without a current token, or with one Utility.isSet rejects, the plain URL is
     * returned.
     */
    public String getImageUrl(boolean addFacebookToken) {
        if (addFacebookToken && isFacebookImage) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            return (accessToken != null && Utility.isSet(accessToken.getToken())) ? imageUrl + "&access_token=" + accessToken.getToken() : imageUrl;
        } else {
            return imageUrl;
        }
    }

    private void setImageAndPlaceHolder(String imageUrl) {
        // A caller-given URL wins. Otherwise an id like "fid:12345" loses its four-character
        // prefix, leaving "12345", which goes into a Facebook Graph picture URL asking for height
        // 200; any other case leaves imageUrl null.
        if (Utility.isSet(imageUrl)) {
            this.imageUrl = imageUrl;
        } else if (Utility.isSet(id) && id.startsWith("fid:")) {
            isFacebookImage = true;
            this.imageUrl = "https://graph.facebook.com/" + id.substring(4) + "/picture?height=200";

        } else {
            this.imageUrl = null;
        }
        // Matching is exact and case-sensitive, so "Movies" or null gets the generic placeholder.
        if ("movies".equals(category)) {
            placeHolderResId = R.drawable.ic_favorites_places_holder_movie;
        } else if ("music".equals(category)) {
            placeHolderResId = R.drawable.ic_favorites_placeholder_music;
        } else if ("books".equals(category)) {
            placeHolderResId = R.drawable.ic_favorites_placeholder_book;
        } else if ("food".equals(category)) {
            placeHolderResId = R.drawable.ic_favorites_placeholder_food;
        } else {
            placeHolderResId = R.drawable.ic_favorites_place_holder_placeholder; // others
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isShowMoreItem() {
        return isShowMoreItem;
    }

    public void setShowMoreItem(boolean showMoreItem) {
        isShowMoreItem = showMoreItem;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isMutualFavorite() {
        return isMutualFavorite;
    }

    @Override
    public String toString() {
        return getName();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSuggestion() {
        return isSuggestion;
    }
}
