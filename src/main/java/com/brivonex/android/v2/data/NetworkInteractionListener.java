package com.brivonex.android.v2.data;

import com.brivonex.android.v2.models.NetworkError;

/**
 * Result callback of a NetworkManager request: onSuccess with the parsed body, or onFail.
 */
public interface NetworkInteractionListener<T> {
    void onSuccess(T result);

    void onFail(NetworkError networkError);
}
