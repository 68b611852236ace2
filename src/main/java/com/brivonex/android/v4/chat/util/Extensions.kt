/*
 * Collects small helpers for a chat feature: a dp-to-pixel conversion, two ways of running a
 * Retrofit Call on a background coroutine and publishing the outcome into a
 * MutableNetworkLiveData, a connectivity check, LiveData operators that turn a NetworkResource
 * stream into one-shot Event streams, and view helpers for bottom navigation badges and the status
 * bar. Each request helper returns its LiveData at once and fills it later with either the
 * response body or a NetworkError. It calls the optional callbacks on the IO thread after posting.
 * fireRequestV2 adds a connectivity check before the call and a 30 second cancel timer around it.
 */
package com.brivonex.android.v4.chat.util

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.other.setStatusBarUiTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call

import java.net.SocketTimeoutException

/**
 * Scales by the system display density and truncates, so on a 1.5 density screen 3.dp() computes
 * 4.5 and returns 4.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Starts a new IO scope for each call and returns the LiveData before the request finishes;
 * execute blocks on the IO pool, so observers get the result through postValue.
 */
fun <T> Call<T>.fireRequest(
    onSuccessRequest: ((response: T?) -> Unit)? = null,
    onFailedRequest: ((failedReason: Throwable) -> Unit)? = null
): NetworkLiveData<T> {
    val mutableLiveData = MutableNetworkLiveData<T>()
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    coroutineScope.launch {
        withContext(Dispatchers.IO) {
            try {
                val response = execute()
                // Only 200 and 201 count as success; a 204 falls into the else branch, where
                // errorBody is null for a successful response, so it posts a NetworkError with an
                // empty message and code 204.
                if ((response.isSuccessful && response.code() == 200) || (response.isSuccessful && response.code() == 201)) {
                    mutableLiveData.postValue(response.body())
                    onSuccessRequest?.invoke(response.body())
                } else {
                    val errorText = response.errorBody()?.string() ?: ""
                    mutableLiveData.postValue(
                        NetworkError.create(
                            message = errorText,
                            code = response.code()
                        )
                    )
                    // The failure callback gets an UnknownError wrapping the error body text,
                    // while the LiveData gets the HTTP code.
                    onFailedRequest?.invoke(UnknownError(errorText))
                }
            } catch (exception: Exception) {
                // Any exception from execute, such as an IOException, is reported with code 999 to
                // keep it apart from real HTTP codes.
                mutableLiveData.postValue(
                    NetworkError.create(
                        message = exception.message ?: exception.localizedMessage
                        ?: "Undefined error",
                        code = 999
                    )
                )
                onFailedRequest?.invoke(exception)
            }
        }
    }
    return mutableLiveData
}

/**
 * Same contract as fireRequest, except failures reach the callback as text, and the call is
 * guarded by a connectivity check and a timer.
 */
fun <T> Call<T>.fireRequestV2(
    onSuccessRequest: ((response: T?) -> Unit)? = null,
    onFailedRequest: ((failedReason: String?) -> Unit)? = null
): NetworkLiveData<T> {
    val mutableLiveData = MutableNetworkLiveData<T>()
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    coroutineScope.launch {
        withContext(Dispatchers.IO) {
            val context = BrivoNexApplication.getInstance().applicationContext
            // Posts code 0 and returns without calling execute, so nothing is sent while offline.
            if (!isNetworkAvailable(context)) {
                mutableLiveData.postValue(
                    NetworkError.create(
                        message = "No internet connection available",
                        code = 0
                    )
                )
                onFailedRequest?.invoke("No internet connection available")
                return@withContext
            }

            try {
                // Child coroutine in the same scope; if execute is still blocked after 30 seconds
                // it cancels the Call, which makes execute throw and lands in one of the catch
                // branches.
                val watchdog = launch {
                    delay(30_000)
                    this@fireRequestV2.cancel()
                }
                val response = try {
                    execute()
                } finally {
                    // Cancelling in finally stops the timer on both return and throw; otherwise
                    // withContext would wait up to 30 seconds for this child before completing.
                    watchdog.cancel()
                }
                if ((response.isSuccessful && response.code() == 200) || (response.isSuccessful && response.code() == 201)) {
                    mutableLiveData.postValue(response.body())
                    onSuccessRequest?.invoke(response.body())
                } else {
                    val errorText = response.errorBody()?.string()
                    mutableLiveData.postValue(
                        NetworkError.create(
                            message = errorText ?: "",
                            code = response.code()
                        )
                    )
                    // Unlike fireRequest, the callback gets the raw body text, which is null when
                    // no error body exists.
                    onFailedRequest?.invoke(errorText)
                }
            } catch (exception: SocketTimeoutException) {
                // Timeouts raised by the HTTP client get code 999 like other exceptions; only the
                // fallback message differs.
                mutableLiveData.postValue(
                    NetworkError.create(
                        message = exception.message ?: exception.localizedMessage ?: "Timeout error",
                        code = 999
                    )
                )
                onFailedRequest?.invoke(exception.message)
            } catch (exception: Exception) {
                mutableLiveData.postValue(
                    NetworkError.create(
                        message = exception.message ?: exception.localizedMessage
                        ?: "Undefined error",
                        code = 999
                    )
                )
                onFailedRequest?.invoke(exception.message.toString())
            }
        }
    }
    return mutableLiveData
}

/**
 * Reports false when no network is active and true only for a connected one; it does not test that
 * a server is reachable.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
}

/**
 * Switches to a new LiveData for every Success value; a success with null data emits a null Event
 * rather than being skipped.
 */
fun <T> LiveData<NetworkResource<T>>.getSuccessEvent(): LiveData<Event<T>> =
    Transformations.switchMap(this.filter { it.networkStatus == NetworkStatus.Success }) { networkResource ->
        return@switchMap MutableLiveData<Event<T>>().apply {
            if (networkResource.data != null)
                postValue(Event(networkResource.data))
            else
                postValue(null)
        }
    }

/**
 * Every upstream value swaps in a new source; for values that are not failures that source never
 * emits, so observers see nothing for them.
 */
fun <T> LiveData<NetworkResource<T>>.getFailureEvent(): LiveData<Event<NetworkError>> =
    Transformations.switchMap(this) { networkResource ->
        return@switchMap MutableLiveData<Event<NetworkError>>().apply {
            if ((networkResource.networkStatus == NetworkStatus.Failure) && (networkResource.networkError != null))
                postValue(Event(networkResource.networkError))
        }
    }

fun <T> LiveData<NetworkResource<T>>.getLoadingEvent(): LiveData<Event<Boolean>> =
    Transformations.map(this) { networkResource ->
        networkResource.networkStatus
        return@map Event(false)
    }

/**
 * Passes on only values that satisfy block; nulls are dropped before block is called.
 */
fun <T> LiveData<T>.filter(block: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().also { filteredLiveData ->
    filteredLiveData.addSource(this) {
        it?.also { source -> if (block(source)) filteredLiveData.value = source }
    }
}

/**
 * Counts 1 to 99 are shown as digits, 100 or more as "99+", and zero or negatives hide the badge;
 * nothing happens if the menu item view is not found.
 */
fun BottomNavigationView.setBadge(id: Int, count: Int) {
    (this as View).getOrCreateBadge(id)?.let { tv ->
        if (count > 0) {
            if (count in 1..99) tv.text = count.toString()
            else tv.text = "99+"
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
    }
}

/**
 * Finds the menu item view by id and inflates the badge layout into it only when no menuItemBadge
 * child exists yet, so repeated calls reuse one badge.
 */
private fun View.getOrCreateBadge(id: Int): TextView? {
    val group = findViewById<ViewGroup>(id) ?: return null
    return group.findViewById(R.id.menuItemBadge) ?: run {
        LayoutInflater.from(group.context).inflate(R.layout.bottom_nav_badge, group, true)
        group.findViewById(R.id.menuItemBadge)
    }
}

/**
 * Returns false when the controller has no current destination, since a null id matches no entry.
 */
fun List<Int>.isCurrentDestinationInList(navController: NavController) =
    this.any { id -> id == navController.currentDestination?.id }

/**
 * Paired with removeTransparentBackground, which passes the opposite flag to setStatusBarUiTheme
 * and clears the translucent-status window flag again.
 */
fun FragmentActivity.setTransparentBackground() {
    setStatusBarUiTheme(this, false)
    window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}

fun FragmentActivity.removeTransparentBackground() {
    setStatusBarUiTheme(this, true)
    window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}
