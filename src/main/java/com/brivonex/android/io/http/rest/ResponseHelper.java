package com.brivonex.android.io.http.rest;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.JSONParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * Helper class to convert the network response from volley to response
 * objectfrom GSON.
 * 
 *
 * @param <T>
 */
public class ResponseHelper<T> {
    private static final String TAG = "ResponseHelper";

	/**
	 * Method convert the Volley Response into the POJO Model instance passed in
	 * as argument.
	 * 
	 * @param response
	 *            The raw {@link NetworkResponse} from network
	 * @param type
	 *            The Type of result
	 * @return returns pojo object of type
	 *         {@link com.android.volley.Response
	 *         <T>}
	 */
	public Response<T> parseModel(NetworkResponse response, Type type) {
		try {
			String json = jsonFromResponse(response);
			Logr.d(TAG, json);

			// fromJSON logs and returns null on bad JSON instead of throwing, so a null result
			// from a body that is neither empty nor "null" is reported as a parse error.
			T model = JSONParser.fromJSON(json, type);
			String body = json.trim();
			if (model == null && body.length() > 0 && !"null".equals(body)) {
				return Response.error(new ParseError(response));
			}
			return Response.success(model,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
        } catch (NullPointerException npe) {
			return Response.error(new ParseError(npe));
		}
	}

    /**
     * The charset comes from the Content-Type header. A null response, data or headers throws
     * NullPointerException.
     */
    public static String jsonFromResponse(NetworkResponse response)
            throws UnsupportedEncodingException, JsonSyntaxException, NullPointerException {
		return new String(response.data,
				HttpHeaderParser.parseCharset(response.headers));
	}
}
