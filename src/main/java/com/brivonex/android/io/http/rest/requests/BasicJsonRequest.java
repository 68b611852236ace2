/*
 * Sends a Volley JSON request and turns its response into a model of a type chosen at runtime, so
 * one class serves any endpoint. The caller's ModelListener receives both success and error
 * delivery. Parsing goes through ResponseHelper with the stored Type. Errors are logged with the
 * URL, plus the body for POST and PUT, and then passed on.
 */
package com.brivonex.android.io.http.rest.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.ResponseHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class BasicJsonRequest<T> extends JsonRequest<T> {

	private String requestBody;
	/**
	 * Runtime type that parses the response, such as a TypeToken type for a list, since the
	 * generic T alone is erased.
	 */
	private final Type mType;
	private Map<String, String> mHeaders;

	public BasicJsonRequest(int method, String url, Type type, String requestBody,
			ModelListener<T> listener) {
		super(method, url, requestBody, listener, listener);
		Logr.d("ResponseHelper", "url = " + url + " body = " + requestBody);
		// This is a read-only empty map until setHeaders replaces it, so callers must not add
		// entries to what getHeaders returns.
		mHeaders = Collections.emptyMap();
		this.mType = type;
		this.requestBody = requestBody;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		ResponseHelper<T> responseHelper = new ResponseHelper<>();
		return responseHelper.parseModel(response, mType);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return mHeaders;
	}

	public void setHeaders(Map<String, String> mHeaders) {
		this.mHeaders = mHeaders;
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		String eMsg = ErrorHelper.getMsg(volleyError);
		if (getMethod() == Request.Method.POST || getMethod() == Request.Method.PUT) {
			Logr.e("BasicJsonRequest",
					getUrl() + " PostBody: " + (requestBody == null ? "null" : requestBody)
							+ " Error: " + eMsg);
		} else {
			Logr.e("BasicJsonRequest", getUrl() + " Error: " + eMsg);
		}
		// Returned unchanged, so the error listener receives the original Volley error.
		return volleyError;
	}

}
