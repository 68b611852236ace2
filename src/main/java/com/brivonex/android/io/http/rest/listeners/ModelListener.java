package com.brivonex.android.io.http.rest.listeners;

import com.android.volley.Response;

/**
 * Callback listeners used with for POJO Class Type that will be used in the
 * request. It can be any type that can be parsed using GSON, POJO are one
 * example.
 * 
 *
 */
public interface ModelListener<T> extends Response.Listener<T>,
		Response.ErrorListener {
}
