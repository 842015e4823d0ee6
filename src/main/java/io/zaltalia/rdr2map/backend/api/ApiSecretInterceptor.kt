/*
 * Adds fixed build and version headers, the device SDK level, a secret header and a JSON Accept
 * header to each outgoing OkHttp request, then passes it down the chain.
 */
package io.zaltalia.rdr2map.backend.api

import android.os.Build
import io.zaltalia.rdr2map.utils.SecretCipher
import okhttp3.Interceptor
import okhttp3.Response

class ApiSecretInterceptor : Interceptor {

    /**
     * These bytes become a String and are passed with 5 to SecretCipher.decrypt, whose result is
     * the X-Api-Secret value.
     */
    private val secret = byteArrayOf(
        0x50,
        0x4C,
        0x41,
        0x43,
        0x45,
        0x48,
        0x4F,
        0x4C,
        0x44,
        0x45,
        0x52
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value with the same name, so these values override ones
        // the caller set.
        val request = chain.request()
            .newBuilder()
            .header("X-App-Build", "63")
            .header("X-App-Version", "63-1.8.29")
            .header("X-App-Platform", "android")
            .header("X-App-Platform-Version", Build.VERSION.SDK_INT.toString())
            .header("X-Api-Secret", SecretCipher.decrypt(String(secret), 5))
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
