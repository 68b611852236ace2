/*
 * One value type carries every kind of request to the chat socket service: mType says which kind,
 * and each constructor fills only its own group of fields. The JSONObject constructors carry an
 * emit name, data, an ack, a timeout flag and a retry count. The JSONArray one carries an emit
 * name, array data, an ack and a timeout flag. The match-id one pairs an array with a metadata
 * callback, and the string one carries a time stamp. Fields a constructor leaves unset stay null,
 * false or 0, and nothing ties the type argument to the constructor used.
 */
package com.brivonex.android.app.bus;

import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.listener.GetMetaDataCallbackInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import io.socket.client.Ack;

/**
 * A request to the chat socket service: emit an event (with one object or an array, and an ack),
 * fetch the metadata of matches, or fetch the messages missed since a time stamp.
 */
public class ServiceEvent {

    public enum SERVICE_EVENT_TYPE {
        EMIT, EMIT_ARRAY, GET_META_DATA, GET_MISSED_MESSAGES, CHECK_CONNECTING
    }

    /**
     * The only final field; every constructor sets it.
     */
    private final SERVICE_EVENT_TYPE mType;
    private ConstantsSocket.EMITS_SOCKET mEmit;
    private JSONObject mData;
    private JSONArray mDataArray;
    private Ack mAck;
    private boolean isTimeoutRequired;
    /**
     * Stays 0 unless the six-argument constructor sets it.
     */
    private int mMaxRetries;
    private String mTstamp;
    private GetMetaDataCallbackInterface mMetaDataCallback;

    /**
     * An event that carries nothing but its type, such as CHECK_CONNECTING.
     */
    public ServiceEvent(SERVICE_EVENT_TYPE type) {
        mType = type;
    }

    public ServiceEvent(SERVICE_EVENT_TYPE type, ConstantsSocket.EMITS_SOCKET emit, JSONObject data,
                        Ack ack) {
        // Delegates with no timeout and 0 retries.
        this(type, emit, data, ack, false, 0);
    }

    public ServiceEvent(SERVICE_EVENT_TYPE type, ConstantsSocket.EMITS_SOCKET emit, JSONObject data,
                        Ack ack, boolean isTimeoutRequired, int maxRetries) {
        mType = type;
        mEmit = emit;
        mData = data;
        mAck = ack;
        this.isTimeoutRequired = isTimeoutRequired;
        mMaxRetries = maxRetries;
    }

    /**
     * Leaves mData null and mMaxRetries 0.
     */
    public ServiceEvent(SERVICE_EVENT_TYPE type, ConstantsSocket.EMITS_SOCKET emit, JSONArray data,
                        Ack ack, boolean isTimeoutRequired) {
        mType = type;
        mEmit = emit;
        mDataArray = data;
        mAck = ack;
        this.isTimeoutRequired = isTimeoutRequired;
    }

    public ServiceEvent(SERVICE_EVENT_TYPE type, JSONArray matchIds,
                        GetMetaDataCallbackInterface callback) {
        mType = type;
        // The match ids reuse mDataArray; mEmit, mAck and mData stay null.
        mDataArray = matchIds;
        mMetaDataCallback = callback;
    }

    /**
     * Carries only the time stamp and the timeout flag; every other field keeps its default.
     */
    public ServiceEvent(SERVICE_EVENT_TYPE type, String tstamp, boolean isTimeoutRequired) {
        mType = type;
        mTstamp = tstamp;
        this.isTimeoutRequired = isTimeoutRequired;
    }

    public SERVICE_EVENT_TYPE getmType() {
        return mType;
    }

    public ConstantsSocket.EMITS_SOCKET getmEmit() {
        return mEmit;
    }

    public JSONObject getmData() {
        return mData;
    }

    public JSONArray getmDataArray() {
        return mDataArray;
    }

    public Ack getmAck() {
        return mAck;
    }

    public boolean isTimeoutRequired() {
        return isTimeoutRequired;
    }

    public int getmMaxRetries() {
        return mMaxRetries;
    }

    public String getmTstamp() {
        return mTstamp;
    }

    public GetMetaDataCallbackInterface getmMetaDataCallback() {
        return mMetaDataCallback;
    }
}
