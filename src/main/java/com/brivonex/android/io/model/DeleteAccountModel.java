package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

/**
 * Unlike its sibling models, this one is not Parcelable and offers only POST and cancel.
 */
public class DeleteAccountModel implements Model {
	public static final String TAG = "DeleteAccount";

	public String reason;	
	public String appRate;

	public DeleteAccountModel() {
		//Default Constructor
	}

	/**
	 * Gets the Endpoint URL
	 * @return The Endpoint URL
	 */
	public static String url() {
		return "https://api.datingapp.example/api/user/v1/account-delete";
	}


	/**
	 * POSTs this model to the end point associated with this model.
	 * @param listener A {@code ModelListener<M>} instance that will be notified
	 * of a successful post or a failure.
	 */
	public void postModel(final ModelListener<DeleteAccountModel> listener) {
		// POSTs reason and appRate under TAG, so cancel() can reach this request.
		new Rest<DeleteAccountModel>(TAG).postModel(url(), new TypeToken<DeleteAccountModel>(){}.getType(), this, listener);
	}



	/**
	 * Cancels any requests in flight to this model's end point.
	 */
	public static void cancel() {
		Rest.cancelRequest(TAG);
	}
}
