/*
 * Turns each outgoing OkHttp request into a curl-style command line, prints it to standard output,
 * then passes the same request on down the chain. intercept builds the method, the quoted URL, one
 * -H entry per header name and an optional -d body. isRedactedHeader masks credential and cookie
 * header values, and bodyToString serializes the body through an okio Buffer.
 */
package com.brivonex.android.io.http.rest

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * CurlLoggingInterceptor
 *
 * Logs HTTP requests as curl commands
 */
class CurlLoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val builder = StringBuilder("curl -X ")
        builder.append(request.method)
        builder.append(" ")
        builder.append("\"")
        builder.append(request.url)
        builder.append("\"")

        for (name in request.headers.names()) {
            builder.append(" -H \"")
            builder.append(name)
            builder.append(": ")
            // Credential and cookie values are replaced by a fixed mask, so the printed command
            // keeps the header name but not its secret.
            if (isRedactedHeader(name)) {
                builder.append("██")
            } else {
                // names() gives each distinct name once and this lookup returns the last value, so
                // a header sent twice under one name is printed once, with its final value.
                builder.append(request.headers[name])
            }
            builder.append("\"")
        }

        request.body?.let {
            builder.append(" -d '")
            builder.append(bodyToString(request))
            builder.append("'")
        }

        println("RequestLogging Curl command: $builder")

        // Logging happens before proceed, so the command is printed even if the call later fails.
        return chain.proceed(request)
    }

    private fun isRedactedHeader(name: String): Boolean {
        // Matching ignores case, so "authorization" or "COOKIE" are masked just like the canonical
        // spellings.
        return name.equals("Authorization", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) ||
            name.equals("Cookie", ignoreCase = true) ||
            name.equals("Set-Cookie", ignoreCase = true)
    }

    @Throws(IOException::class)
    private fun bodyToString(request: Request): String {
        if (request.body == null) {
            return ""
        }
        val buffer = Buffer()
        val body = request.body
        // The body is written into a separate in-memory buffer and read back as UTF-8 text for the
        // log line.
        body!!.writeTo(buffer)
        return buffer.readUtf8()
    }
}
