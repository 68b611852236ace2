/*
 * Describes one notice deserialized from JSON: text such as header, title, subtitles, message and
 * button label, presentation settings such as colours and full-screen or cancellable flags, and
 * action details. Gson maps each snake_case key to a field; three flag fields go through
 * BooleanTypeAdapter, and five loosely typed fields stay as Object. The notice travels between
 * Android components as a Parcelable. writeToParcel, readFromParcel and the Parcel constructor
 * must walk the same 25-value sequence. Getters return fields exactly as stored, so absent keys
 * come back as null.
 */
package com.brivonex.android.v2.app.newonboarding.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.http.rest.listeners.BooleanTypeAdapter;
import com.brivonex.android.io.model.Model;

public class Notice implements Model, Parcelable {

    /**
     * Every numeric and flag field is a boxed Integer, so a key absent from the JSON leaves null.
     * Callers that unbox a getter result to int must check for null first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("subtitle_1")
    @Expose
    private String subtitle_1;

    @SerializedName("subtitle_2")
    @Expose
    private String subtitle_2;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("button")
    @Expose
    private String button;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives: a String, a Double for any
     * number, a Boolean, a List for an array, or a Map for a nested object. The same holds for
     * buttonColor, bgColor, status and notchColor, and callers must check the runtime type before
     * casting.
     */
    @SerializedName("skip")
    @Expose
    private Object skip;
    @SerializedName("button_color")
    @Expose
    private Object buttonColor;
    @SerializedName("bg_color")
    @Expose
    private Object bgColor;
    /**
     * Parsed through BooleanTypeAdapter instead of Gson's default Integer handling, as are
     * fullScreen and cancellable. Whatever Integer the adapter yields is what writeToParcel later
     * stores.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("is_html")
    @Expose
    private Integer isHtml;
    @SerializedName("status")
    @Expose
    private Object status;
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("full_screen")
    @Expose
    private Integer fullScreen;
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("cancellable")
    @Expose
    private Integer cancellable;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("notch_color")
    @Expose
    private Object notchColor;
    /**
     * Unlike cancellable, this field and showButton use Gson's default Integer parsing, so the
     * JSON must hold a number or numeric string here. A JSON true or false makes deserialization
     * throw.
     */
    @SerializedName("android_cancellable")
    @Expose
    private Integer androidCancellable;
    @SerializedName("show_button")
    @Expose
    private Integer showButton;
    @SerializedName("cancellable_button_text")
    @Expose
    private String cancellableButtonText;
    @SerializedName("action_count")
    @Expose
    private Integer actionCount;
    @SerializedName("action_type")
    @Expose
    private String actionType;
    @SerializedName("display_type")
    @Expose
    private String displayType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle_1() {
        return subtitle_1;
    }

    public void setSubtitle_1(String subtitle_1) {
        this.subtitle_1 = subtitle_1;
    }

    public String getSubtitle_2() {
        return subtitle_2;
    }

    public void setSubtitle_2(String subtitle_2) {
        this.subtitle_2 = subtitle_2;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public Integer getActionCount() {
        return actionCount;
    }

    public void setActionCount(Integer actionCount) {
        this.actionCount = actionCount;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getSkip() {
        return skip;
    }

    public void setSkip(Object skip) {
        this.skip = skip;
    }

    public Object getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(Object buttonColor) {
        this.buttonColor = buttonColor;
    }

    public Object getBgColor() {
        return bgColor;
    }

    public void setBgColor(Object bgColor) {
        this.bgColor = bgColor;
    }

    public Integer getIsHtml() {
        return isHtml;
    }

    public void setIsHtml(Integer isHtml) {
        this.isHtml = isHtml;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Integer getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(Integer fullScreen) {
        this.fullScreen = fullScreen;
    }

    public Integer getCancellable() {
        return cancellable;
    }

    public void setCancellable(Integer cancellable) {
        this.cancellable = cancellable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Object getNotchColor() {
        return notchColor;
    }

    public void setNotchColor(Object notchColor) {
        this.notchColor = notchColor;
    }

    public Integer getAndroidCancellable() {
        return androidCancellable;
    }

    public void setAndroidCancellable(Integer androidCancellable) {
        this.androidCancellable = androidCancellable;
    }

    public Integer getShowButton() {
        return showButton;
    }

    public void setShowButton(Integer showButton) {
        this.showButton = showButton;
    }

    public String getCancellableButtonText() {
        return cancellableButtonText;
    }

    public void setCancellableButtonText(String cancellableButtonText) {
        this.cancellableButtonText = cancellableButtonText;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }


    /**
     * Writes 25 values in a fixed order that readFromParcel and the Parcel constructor both repeat
     * exactly. Inserting, removing or reordering one value in any of the three without the others
     * shifts every later read, giving wrong fields or a ClassCastException. Strings use
     * writeString; everything else uses writeValue, which tags each value with its type so nulls
     * and the Object fields survive.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.header);
        dest.writeString(this.title);
        dest.writeString(this.subtitle_1);
        dest.writeString(this.subtitle_2);
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.button);
        dest.writeString(this.action);
        // writeValue accepts only types Parcel can marshal. The String, Double, Boolean, List or
        // Map values Gson puts in the Object fields all qualify, but another object type set
        // through a setter would throw here.
        dest.writeValue(this.skip);
        dest.writeValue(this.buttonColor);
        dest.writeValue(this.bgColor);
        dest.writeValue(this.isHtml);
        dest.writeValue(this.status);
        dest.writeValue(this.fullScreen);
        dest.writeValue(this.cancellable);
        dest.writeString(this.imageUrl);
        dest.writeValue(this.notchColor);
        dest.writeValue(this.androidCancellable);
        dest.writeValue(this.showButton);
        dest.writeString(this.cancellableButtonText);
        // displayType is written before actionCount and actionType, unlike the field declaration
        // order. Both readers follow this write order, not the declarations.
        dest.writeString(this.displayType);
        dest.writeValue(this.actionCount);
        dest.writeString(this.actionType);
    }

    /**
     * Refills an existing instance from the parcel's current position using the writeToParcel
     * sequence, overwriting all 25 fields. It mirrors the Parcel constructor line for line, so a
     * change to either must be copied to the other.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.name = source.readString();
        this.header = source.readString();
        this.title = source.readString();
        this.subtitle_1 = source.readString();
        this.subtitle_2 = source.readString();
        this.message = source.readString();
        this.url = source.readString();
        this.button = source.readString();
        this.action = source.readString();
        // Object fields are read back without a cast, so each returns as whatever type writeValue
        // tagged, such as a String or Double.
        this.skip = source.readValue(Object.class.getClassLoader());
        this.buttonColor = source.readValue(Object.class.getClassLoader());
        this.bgColor = source.readValue(Object.class.getClassLoader());
        this.isHtml = (Integer) source.readValue(Integer.class.getClassLoader());
        this.status = source.readValue(Object.class.getClassLoader());
        this.fullScreen = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cancellable = (Integer) source.readValue(Integer.class.getClassLoader());
        this.imageUrl = source.readString();
        this.notchColor = source.readValue(Object.class.getClassLoader());
        this.androidCancellable = (Integer) source.readValue(Integer.class.getClassLoader());
        this.showButton = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cancellableButtonText = source.readString();
        this.displayType = source.readString();
        this.actionCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.actionType = source.readString();
    }

    public Notice() {
    }

    /**
     * Called by CREATOR.createFromParcel. It reads the same 25-value sequence as readFromParcel
     * into a fresh instance.
     */
    protected Notice(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.header = in.readString();
        this.title = in.readString();
        this.subtitle_1 = in.readString();
        this.subtitle_2 = in.readString();
        this.message = in.readString();
        this.url = in.readString();
        this.button = in.readString();
        this.action = in.readString();
        this.skip = in.readValue(Object.class.getClassLoader());
        this.buttonColor = in.readValue(Object.class.getClassLoader());
        this.bgColor = in.readValue(Object.class.getClassLoader());
        this.isHtml = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readValue(Object.class.getClassLoader());
        this.fullScreen = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cancellable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageUrl = in.readString();
        this.notchColor = in.readValue(Object.class.getClassLoader());
        this.androidCancellable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showButton = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cancellableButtonText = in.readString();
        this.displayType = in.readString();
        this.actionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actionType = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild Notice objects from parcels.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
