/*
 * OkHttp interceptor that refuses to send a request when the device has no active Wi-Fi or
 * cellular network, and throws an IOException subclass whose message comes from a string resource.
 * The connectivity check runs again on every request through the application's
 * ConnectivityManager. On Android M and later it uses NetworkCapabilities; on older versions it
 * uses NetworkInfo.
 */
package com.brivonex.android.io.http.rest.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NoConnectionInterceptor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before proceeding, so an offline call fails at once instead of going to the
        // network. Because the exception extends IOException, OkHttp reports it like any other I/O
        // failure.
        if (!isConnectionOn)
            throw NoConnectivityException()
        val request = chain.request()
        return chain.proceed(request)
    }

    private val isConnectionOn: Boolean
        get() {
            val connectivityManager = BrivoNexApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only Wi-Fi and cellular transports count, so a network that reports only another
            // transport, such as Ethernet, gives false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)))
            } else {
                // A null activeNetworkInfo means no active network and gives false.
                val networkInfo = connectivityManager.activeNetworkInfo
                (networkInfo?.let { it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE }
                    ?: false)
            }
        }

    /**
     * The message is read from a string resource through the application instance each time it is
     * accessed.
     */
    class NoConnectivityException : IOException() {
        override val message: String
            get() {
                return BrivoNexApplication.getInstance().getString(R.string.no_network_connection)
            }
    }

    class NoInternetException : IOException() {
        override val message: String
            get() {
                return BrivoNexApplication.getInstance().getString(R.string.no_internet_connection)
            }
    }
}
