/*
 * Holds one purchasable package as parsed by Gson: store SKU, price, currency, title, counts and a
 * nested metadata object. Two extra values, discount and diffTime, start at an empty string and
 * zero and have their own setters. The class is Parcelable; it writes the nested metadata through
 * that object's own Parcelable code and the other fields in one shared order.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InstaSparkPackageModal implements Parcelable {
    /**
     * Built by Gson from the "metadata" JSON object and stays null when that key is absent.
     */
    @SerializedName("metadata")
    private InstaSparkMetadataModal mInstaSparkMetadataModal;

    @SerializedName("google_sku")
    private String googleSku;
    @SerializedName("price")
    private String price;
    @SerializedName("description")
    private String description;
    @SerializedName("currency")
    private String currency;
    @SerializedName("package_id")
    private String packageId;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("spark_count")
    private String sparkCount;
    @SerializedName("expiry_days")
    private String expiryDays;

    /**
     * These defaults apply when the public no-argument constructor runs; a Parcel overwrites them
     * with the written values.
     */
    private String discount = "";
    private int diffTime = 0;


    public InstaSparkMetadataModal getInstaSparkMetadataModal() {
        return mInstaSparkMetadataModal;
    }

    public String getGoogleSku() {
        return googleSku;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTitle() {
        return title;
    }

    public String getSparkCount() {
        return sparkCount;
    }

    public String getExpiryDays() {
        return expiryDays;
    }

    /**
     * Left empty so Gson and other callers get the field defaults.
     */
    public InstaSparkPackageModal() {

    }

    protected InstaSparkPackageModal(Parcel in) {
        // Reads the nested metadata with its own class's loader so its CREATOR can be found; this
        // must stay first to match the first write in writeToParcel.
        this.mInstaSparkMetadataModal = in.readParcelable(InstaSparkMetadataModal.class.getClassLoader());
        this.googleSku = in.readString();
        this.price = in.readString();
        this.description = in.readString();
        this.currency = in.readString();
        this.packageId = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.sparkCount = in.readString();
        this.expiryDays = in.readString();
        this.discount = in.readString();
        this.diffTime = in.readInt();
    }

    public static final Parcelable.Creator<InstaSparkPackageModal> CREATOR = new Parcelable.Creator<InstaSparkPackageModal>() {
        @Override
        public InstaSparkPackageModal createFromParcel(Parcel source) {
            return new InstaSparkPackageModal(source);
        }

        @Override
        public InstaSparkPackageModal[] newArray(int size) {
            return new InstaSparkPackageModal[size];
        }
    };

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(int diffTime) {
        this.diffTime = diffTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field: metadata first, then nine
        // strings, then discount and diffTime last.
        dest.writeParcelable(this.mInstaSparkMetadataModal, flags);
        dest.writeString(this.googleSku);
        dest.writeString(this.price);
        dest.writeString(this.description);
        dest.writeString(this.currency);
        dest.writeString(this.packageId);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.sparkCount);
        dest.writeString(this.expiryDays);
        dest.writeString(this.discount);
        dest.writeInt(this.diffTime);

    }
}
