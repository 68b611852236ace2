/*
 * Represents one page of SuggestionProfile users from the likes you endpoints, together with
 * paging counters and like totals. asList, asModel and postModel all pass their paging arguments
 * to url, which uses showAll to choose between a preview path and a full list path. The page is
 * carried between Android components as a Parcelable. Every request uses TAG, so cancel() can hand
 * it to Rest.cancelRequest.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class LikesMeModel implements Model, Parcelable {

    public static final String TAG = "LikesMeModel";
    public static final Creator<LikesMeModel> CREATOR = new Creator<LikesMeModel>() {
        @Override
        public LikesMeModel createFromParcel(Parcel source) {
            return new LikesMeModel(source);
        }

        @Override
        public LikesMeModel[] newArray(int size) {
            return new LikesMeModel[size];
        }
    };
    public ArrayList<SuggestionProfile> users;
    /**
     * The paging counters start at 0 and are boxed Integers. They are written with writeValue and
     * read with readValue, which also keeps a null that the JSON may set.
     */
    public Integer perPage = 0;
    public Integer offset = 0;
    public Integer total = 0;
    @SerializedName("total_likes_display")
    public String totalLikesDisplay;
    @SerializedName("total_likes_count")
    public int totalLikesCount;
    public boolean next;
    @SerializedName("last_user_id")
    public int lastUserId;

    public LikesMeModel() {
    }

    protected LikesMeModel(Parcel in) {
        this.users = in.createTypedArrayList(SuggestionProfile.CREATOR);
        // readValue returns Object, hence the cast. The class loader argument lets it resolve the
        // stored type.
        this.perPage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalLikesDisplay = in.readString();
        this.totalLikesCount = in.readInt();
        this.next = in.readByte() != 0;
        this.lastUserId = in.readInt();
    }


    public static void asList(final ModelListener<ArrayList<LikesMeModel>> modelListener, Integer perPage, Integer offset, Integer total, boolean showAll, Integer lastUserId) {
        new Rest<ArrayList<LikesMeModel>>(TAG).getModel(url(perPage, offset, total, showAll, lastUserId), new TypeToken<ArrayList<LikesMeModel>>() {
        }.getType(), modelListener);
    }

    public static void asModel(final ModelListener<LikesMeModel> modelListener, Integer perPage, Integer offset, Integer total, boolean showAll, Integer lastUserId) {
        new Rest<LikesMeModel>(TAG).getModel(url(perPage, offset, total, showAll, lastUserId), new TypeToken<LikesMeModel>() {
        }.getType(), modelListener);
    }

    public void postModel(final ModelListener<LikesMeModel> modelListener, Integer perPage, Integer offset, Integer total, boolean showAll, Integer lastUserId) {
        new Rest<LikesMeModel>(TAG).postModel(url(perPage, offset, total, showAll, lastUserId), new TypeToken<LikesMeModel>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Without showAll, only perPage and offset go into the preview query. With showAll, lastUserId
     * is added for the full list. For example, perPage 20, offset 40, showAll true and lastUserId
     * 7 give the all path with ?per_page=20&offset=40&last_user_id=7. A null Integer is written as
     * the text null.
     */
    public static String url(Integer perPage, Integer offset, Integer total, boolean showAll, Integer lastUserId) {
        if (!showAll) {
            return "https://app.service.example/api/explore-profile/v1/likes-you/preview" + "?per_page=" + perPage + "&offset=" + offset;
        }
        return "https://app.service.example/api/explore-profile/v1/likes-you/all" + "?per_page=" + perPage + "&offset=" + offset + "&last_user_id=" + lastUserId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.users);
        dest.writeValue(this.perPage);
        dest.writeValue(this.offset);
        dest.writeValue(this.total);
        dest.writeString(this.totalLikesDisplay);
        dest.writeInt(this.totalLikesCount);
        dest.writeByte(this.next ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lastUserId);
    }
}
