/*
 * Represents a received spark with its sender, fetched as a list or a single object from one REST
 * address and posted back through Rest under TAG so it can be cancelled. getExpireValue formats
 * ttl into a label, and getStartTime picks a start timestamp by comparing status against the
 * SPARK_STATUS names. Instances move between Android components as Parcelables, with the sender
 * parceled as a nested Parcelable.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Spark implements Model, Parcelable {
    public static final String TAG = Spark.class.getSimpleName();
    public static final Creator<Spark> CREATOR = new Creator<Spark>() {
        @Override
        public Spark createFromParcel(Parcel source) {
            return new Spark(source);
        }

        @Override
        public Spark[] newArray(int size) {
            return new Spark[size];
        }
    };
    public String message;
    public String userSparkId;
    public String status;
    public String sparkType;
    public String expiredDate;
    public String ttl;
    public com.brivonex.android.v2.models.User sender;
    public String messageUrl;


    public static void asList(final ModelListener<ArrayList<Spark>> listener) {
        final Rest<ArrayList<Spark>> rest = new Rest<>(Spark.TAG);
        final Type type = new TypeToken<ArrayList<Spark>>() {
        }.getType();
        rest.getModel(Spark.url(), type, listener);
    }

    public static void asModel(final ModelListener<Spark> listener) {
        final Rest<Spark> rest = new Rest<>(Spark.TAG);
        final Type type = new TypeToken<Spark>() {
        }.getType();
        rest.getModel(Spark.url(), type, listener);
    }

    public void postModel(final ModelListener<Spark> listener) {
        final Rest<Spark> rest = new Rest<>(Spark.TAG);
        final Type type = new TypeToken<Spark>() {
        }.getType();
        rest.postModel(Spark.url(), type, this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(Spark.TAG);
    }

    public static String url(String id) {
        return "https://api.service.example/api/v1/spark/received/list/" + id;
    }

    public static String url() {
        return "https://api.service.example/api/v1/spark/received/list";
    }

    /**
     * Parses ttl twice and splits it by 60: the middle figure is (ttl/60)%60 and the leading one
     * is ttl/3600. Example: ttl "7260" gives 7260/60 = 121, 121%60 = 1 and 121/60 = 2, so the
     * result is "Expires in 2:1hrs". The middle figure is not zero-padded, and a null or
     * non-numeric ttl makes Integer.parseInt throw.
     */
    public String getExpireValue(){
        int hrs_  =  (Integer.parseInt(ttl) / 60) % 60;
        String expireMessage = "Expires in "+(Integer.parseInt(ttl) / 60) / 60+":"+hrs_+"hrs";
        return  expireMessage;
    }

    /**
     * Returns the current system time in milliseconds when status equals "seen", ignoring case,
     * and 0 for any other status.
     */
    public long getStartTime(){
        if(status.equalsIgnoreCase(SPARK_STATUS.seen.name()))
            return TimeUtils.getSystemTimeInMiliSeconds();
        else
            return 0l;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userSparkId);
        dest.writeString(this.status);
        dest.writeString(this.sparkType);
        dest.writeString(this.message);
        dest.writeString(this.expiredDate);
        dest.writeString(this.ttl);
        // messageUrl is not written here, so it comes back null after unparceling. Adding it needs
        // a matching read in the Parcel constructor at the same position.
        dest.writeParcelable(this.sender, flags);
    }
    public Spark() {
    }

    protected Spark(Parcel in) {
        this.userSparkId = in.readString();
        this.status = in.readString();
        this.sparkType = in.readString();
        this.message = in.readString();
        this.expiredDate = in.readString();
        this.ttl = in.readString();
        this.sender = in.readParcelable(com.brivonex.android.v2.models.User.class.getClassLoader());
    }

    /**
     * The constants are lowercase so that name() yields the exact strings compared against status.
     */
    public enum SPARK_STATUS {
        sent, seen, accept, reject
    }

}
