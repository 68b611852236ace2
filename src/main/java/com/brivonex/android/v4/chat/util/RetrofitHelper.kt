/*
 * Builds the Retrofit service proxies used by chat and other features. Each service property calls
 * getRetrofitService, which builds a new Retrofit, and reading client builds a new OkHttpClient,
 * so every service gets its own client with the same timeouts and interceptor chain. The Chucker
 * collector and interceptor are shared by all of those clients. The object's properties are set in
 * source order when it is first accessed, and the application instance must exist by then.
 */
package com.brivonex.android.v4.chat.util

import com.brivonex.android.io.http.Backend
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.http.rest.listeners.HeaderInterceptor
import com.brivonex.android.v3.home.api.APIService
import com.brivonex.android.v4.chat.data.db.remote.ClearChatService
import com.brivonex.android.v4.chat.data.db.remote.IceBreakerService
import com.brivonex.android.v4.chat.data.db.remote.MessageService
import com.brivonex.android.v4.chat.data.db.remote.QuizService
import com.brivonex.android.v4.chat.data.db.remote.SparkService
import com.brivonex.android.v4.likesyou.api.LikesYouService
import com.brivonex.android.v4.me.MeProductService
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.ratingus.data.api.RatingService
import com.brivonex.android.v4.referral.api.ReferralService
import com.brivonex.android.v4.tmcafe.db.repository.TMCafeService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitHelper {


        /**
         * Keeps captured traffic for one hour and shows a notification while capturing.
         */
        private val collector =
            ChuckerCollector(
                context = BrivoNexApplication.getInstance().applicationContext,
                // Toggles visibility of the push notification
                showNotification = true,
                // Allows to customize the retention period of collected data
                retentionPeriod = RetentionManager.Period.ONE_HOUR
            )

        // Create the Interceptor
        private var chuckInterceptor: ChuckerInterceptor =
            ChuckerInterceptor.Builder(BrivoNexApplication.getInstance().applicationContext)
                // The previously created Collector
                .collector(collector)
                // The max body content length in bytes, after this responses will be truncated.
                .maxContentLength(120 * 1000L)
                // List of headers to replace with ** in the Chucker UI
                .redactHeaders(emptySet())
                // Read the whole response body even when the client does not consume the response completely.
                // This is useful in case of parsing errors or when the response body
                // is closed before being read like in Retrofit with Void and Unit types.
                .alwaysReadResponseBody(false)
                .build()

    /**
     * These services are declared after collector and chuckInterceptor. Object initializers run
     * top to bottom, so moving them above would make client read the interceptor before it is set.
     */
    val messageService: MessageService = getRetrofitService().create(MessageService::class.java)
    val quizService: QuizService = getRetrofitService().create(QuizService::class.java)
    val iceBreakerService: IceBreakerService =
        getRetrofitService().create(IceBreakerService::class.java)
    val clearChatService: ClearChatService =
        getRetrofitService().create(ClearChatService::class.java)

    val sparkService = getRetrofitService().create(SparkService::class.java)

    val ratingService = getRetrofitService().create(RatingService::class.java)

    val likesYouService: LikesYouService =
        getRetrofitService().create(LikesYouService::class.java)

    val meProductService: MeProductService =
        getRetrofitService().create(MeProductService::class.java)

    val tmCafeService: TMCafeService =
        getRetrofitService().create(TMCafeService::class.java)

    val apiService: APIService =
        getRetrofitService().create(APIService::class.java)
    val packageService: PackageService =
        getRetrofitService().create(PackageService::class.java)
    val referralService: ReferralService =
        getRetrofitService().create(ReferralService::class.java)



    /**
     * Called once per service, so each call builds a separate Retrofit. Retrofit requires the base
     * URL to end with a slash so relative endpoint paths resolve under it.
     */
    private fun getRetrofitService(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://app.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }


    private fun getHttpClientBuilder(): OkHttpClient.Builder {
        // The connect timeout of 2 minutes matches the 120-second read and write timeouts.
        return OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout((120).toLong(), TimeUnit.SECONDS)

    }

    /**
     * A getter, not a stored value, so each read builds a new client. Interceptors run in the
     * order added, so Chucker and the profiler see the request as the earlier ones left it.
     */
    private val client: OkHttpClient
        get() {
            val httpClient: OkHttpClient.Builder = getHttpClientBuilder()
            httpClient.addInterceptor(Backend.interceptor())
            httpClient.addInterceptor(HeaderInterceptor())
            httpClient.addInterceptor(chuckInterceptor)
            httpClient.addInterceptor(OkHttpProfilerInterceptor())
            return httpClient.build()
        }


}
