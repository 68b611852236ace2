/*
 * Builds Retrofit clients for the app's API on an OkHttp stack that adds logging, profiling,
 * Chucker inspection, a shared disk cache and header injection. Both authenticatedClient and
 * generalClient go through retroFitInstance, which calls httpClient, so every access builds a new
 * OkHttpClient and a new Retrofit. The Gson instance, the Chucker collector and interceptor, and
 * the cache are created once, when the object is first touched, so BrivoNexApplication must
 * already be available at that point.
 */
package com.brivonex.android.io.http.rest.listeners

import com.brivonex.android.io.http.Backend
import android.util.Log
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.brivonex.android.app.BrivoNexApplication
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var gson: Gson

    private var chuckInterceptor: ChuckerInterceptor
    /**
     * Holds only the most recently built instance, because each retroFitInstance call overwrites
     * it.
     */
    private var retrofit: Retrofit? = null
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache in the app's cacheDir, shared by every
     * client built here.
     */
    private var cacheSize = 10 * 1024 * 1024
    private var cache = Cache(BrivoNexApplication.getInstance().cacheDir, cacheSize.toLong())
    private val collector = ChuckerCollector(
        context = BrivoNexApplication.getInstance().applicationContext,
        // Toggles visibility of the push notification
        showNotification = true,
        // Allows to customize the retention period of collected data
        retentionPeriod = RetentionManager.Period.ONE_HOUR
    )

    init {
        gson =
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
        // A single interceptor instance, bound to the shared collector, is reused by every
        // OkHttpClient built below.
        chuckInterceptor = ChuckerInterceptor.Builder(BrivoNexApplication.getInstance().applicationContext)
            .collector(collector)
            .maxContentLength(120_000L) // The content max length to show in the tool in bytes, above that it will be truncated
            .redactHeaders(setOf()) // Headers to redact in the exported content
            .alwaysReadResponseBody(false) // If you should always read the response body in order to log it
            .build()
    }

    /**
     * Reads the current user's apiToken from app state on each access, so a changed token is
     * picked up on the next get, and each get builds a new client.
     */
    @JvmStatic
    val authenticatedClient: Retrofit
        get() {
            val apiToken = BrivoNexApplication.getInstance().appState.user.apiToken
            return retroFitInstance(apiToken)
        }

    /**
     * Passes a null token and, like authenticatedClient, rebuilds the client on every access.
     */
    val generalClient: Retrofit
        get() = retroFitInstance(null)


    /**
     * The base URL is fixed, and responses are parsed with the shared snake_case Gson.
     */
    fun retroFitInstance(apiToken: String?): Retrofit {
        retrofit = Retrofit.Builder()
            .baseUrl("https://app.example/api/")
            .client(httpClient(apiToken))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit!!
    }


    fun httpClient(apiToken: String?): OkHttpClient {
        val interceptors = HttpLoggingInterceptor()
        interceptors.setLevel(HttpLoggingInterceptor.Level.BASIC)
        val networkInterceptor = NoConnectionInterceptor()

        // Application interceptors run in the order they are added, so HeaderInterceptor, added
        // last, attaches its headers only after the Backend, logging, profiler and Chucker
        // interceptors have handled the request. NoConnectionInterceptor is a network interceptor,
        // so it runs after the cache and only when a request actually goes to the network. Read
        // and connect timeouts are 60 seconds each.
        val httpClient = OkHttpClient.Builder().addInterceptor(Backend.interceptor()).addInterceptor(interceptors).addInterceptor(OkHttpProfilerInterceptor()).addInterceptor(chuckInterceptor).addInterceptor(OkHttpProfilerInterceptor())
                .cache(cache).addNetworkInterceptor(networkInterceptor)
                .addInterceptor(HeaderInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build()
        // Logs the client's toString at error level every time a client is built.
        Log.e("request", httpClient.toString())

        return httpClient

    }

}
