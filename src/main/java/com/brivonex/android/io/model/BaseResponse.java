package com.brivonex.android.io.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the upload calls (selfie, photo id): the outcome, the message to show and, for a
 * selfie, its verification status. T is the type of the optional payload.
 */
public class BaseResponse<T> implements Model {
    private boolean success;
    private String message;
    @SerializedName("selfie_status")
    private SelfieStatus selfieStatus;
    private T payload;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public SelfieStatus getSelfieStatus() {
        return selfieStatus;
    }
}
