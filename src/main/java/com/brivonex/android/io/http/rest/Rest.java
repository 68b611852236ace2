package com.brivonex.android.io.http.rest;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.http.rest.requests.BasicJsonRequest;
import com.brivonex.android.io.model.Model;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Rest is a common helper class to do HTTP post & get requests and it is wrapper
 * over the standard Volley Libray.
 * 
 *
 * @param <T>
 *            POJO Class Type that will be used in the request. It can be any
 *            type that can be parsed using GSON, POJO are one example.
 */
public class Rest<T> {

    /**
     * mTag groups requests for cancelRequest; make stamps it on each request.
     */
    private Object mTag;
    private Map<String, String> mHeaders;

	/**
	 * Constructor to instantiate a new HTTP request
	 * 
	 * @param tag
	 *            used to identify that request, when a group of requests
	 *            with same tag can be cancelled at same time
	 */
	public Rest(Object tag) {
		this.mTag = tag;
        // Headers are read once, so every request from this instance carries the headers current
        // at construction.
        this.mHeaders = BrivoNexApplication.getInstance().getNetworkManager().getAuthorizedHeaders();
	}

	/**
	 * Method to perform HTTP Get request
	 * 
	 * @param url
	 *            End point Url
	 * @param type
	 *            TypeToken for correct GSON parsing
	 * @param listeners
	 *            Rest callback listeners
	 */
	public void getModel(String url, Type type, ModelListener<T> listeners) {
		// Throws IllegalArgumentException before any request is built if url is empty or listeners
		// is null.
		checkForArguments(url, listeners);

		BasicJsonRequest<T> jsonRequest = new BasicJsonRequest<T>(
				Request.Method.GET, url, type, null, listeners);
        jsonRequest.setHeaders(mHeaders);
		make(jsonRequest);
	}

	/**
	 * Method to perform HTTP POST Request
	 * 
	 * @param url
	 *            End point URL
	 * @param type
	 *            TypeToken for correct GSON parsing
	 * @param body
	 *            POJO Body that will be passed to the HTTP post request
	 * @param listeners
	 *            Rest callback listeners
	 */
	public void postModel(String url, Type type, Model body,
			ModelListener<T> listeners) {
        // A null body is passed on as a null string, not the text null.
        postModel(url, type, body == null ? null : body.toJson(), listeners);
	}

    public void postModel(String url, Type type, String body, ModelListener<T> listeners) {
        checkForArguments(url, listeners);

        BasicJsonRequest<T> jsonRequest = new BasicJsonRequest<T>(
                Request.Method.POST, url, type, body, listeners);
        jsonRequest.setHeaders(mHeaders);
        make(jsonRequest);
    }

    public void postModel(String url, Type type, Model body,
                              ModelListener<T> listeners, Map<String, String> headers) {
        postModel(url, type, body == null ? null : body.toJson(), listeners, headers);
    }

    /**
     * Uses only the given headers; the authorized headers read at construction are not added.
     */
    public void postModel(String url, Type type, String body,
                          ModelListener<T> listeners, Map<String, String> headers) {
        checkForArguments(url, listeners);

        BasicJsonRequest<T> jsonRequest = new BasicJsonRequest<T>(
                Request.Method.POST, url, type, body, listeners);
        jsonRequest.setHeaders(headers);
        make(jsonRequest);
    }

    /**
     * Both checks run on the caller's thread, so a bad argument throws there instead of reaching
     * the error listener.
     */
    private void checkForArguments(String url, Response.Listener listeners) {
        // Do the validation checking
        if (TextUtils.isEmpty(url))
            throw new IllegalArgumentException("Request url can not be empty");
        if (listeners == null)
            throw new IllegalArgumentException(
                    "Volley Rest listeners can not be null");
    }

	/**
	 * Method used by the other method to make the request queue to execute it.
	 * 
	 * @param request
	 *            Instance of Request class
	 */
	@SuppressWarnings("rawtypes")
	public void make(Request request) {
		// set the default retry policy of 10 seconds, 0 retries and backoff
		// multipleir of 1,
		// i.e. no retries
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
		// set the tag of that request
		request.setTag(mTag);
		// and Add request to the queue
		BrivoNexApplication.getInstance().addHttpRequest(request);
	}

	/**
	 * Util Method to cancel all the pending requests having the identifire tag
	 * 
	 * @param tag
	 *            Identifire tag used to cancel the group
	 */
	public static void cancelRequest(Object tag) {
		// Cancels every queued request whose tag equals this one, from any Rest instance. Volley
		// rejects a null tag with IllegalArgumentException.
		RequestQueue queue = BrivoNexApplication.getInstance()
				.getRequestQueue();
		queue.cancelAll(tag);
	}
}
