/*
 * Carries the result of a UPI payment as five strings, filled by Gson from JSON keys or by the
 * five-argument constructor. The Parcelable members let an instance pass between Android
 * components: writeToParcel writes the fields in one fixed sequence and the Parcel constructor
 * reads them back in that same sequence.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UPIPurchaseData implements Model, Parcelable {

    public static final String TAG = "UPIPurchaseData";

    /**
     * The JSON keys are fixed by the annotations and mix cases ("txnId" next to "ApprovalRefNo"
     * and "Status"), so a rename of the Java fields keeps the wire format.
     */
    @SerializedName("txnId")
    public String txnId;
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("ApprovalRefNo")
    public String ApprovalRefNo;
    @SerializedName("Status")
    public String Status;
    @SerializedName("txnRef")
    public String txnRef;

    /**
     * The argument approvalRefNo is stored in ApprovalRefNo and status in Status.
     */
    public UPIPurchaseData(String txnId, String responseCode, String approvalRefNo, String status, String txnRef) {
        this.txnId = txnId;
        this.responseCode = responseCode;
        this.ApprovalRefNo = approvalRefNo;
        this.Status = status;
        this.txnRef = txnRef;
    }

    public UPIPurchaseData() {
        
    }

    /**
     * The sequence written here must match the reads in the Parcel constructor, since a parcel
     * carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.txnId);
        dest.writeString(this.responseCode);
        dest.writeString(this.ApprovalRefNo);
        dest.writeString(this.Status);
        dest.writeString(this.txnRef);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UPIPurchaseData(Parcel in) {
        this.txnId = in.readString();
        this.responseCode = in.readString();
        this.ApprovalRefNo = in.readString();
        this.Status = in.readString();
        this.txnRef = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<UPIPurchaseData> CREATOR = new Creator<UPIPurchaseData>() {
        @Override
        public UPIPurchaseData createFromParcel(Parcel source) {
            return new UPIPurchaseData(source);
        }

        @Override
        public UPIPurchaseData[] newArray(int size) {
            return new UPIPurchaseData[size];
        }
    };

}
