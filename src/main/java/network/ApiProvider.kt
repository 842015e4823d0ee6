/*
 * Lazily builds a single Retrofit ApiService for the app. The base URL comes from the default
 * shared preferences or the string resource, the OkHttp client carries two interceptors, and the
 * service uses RxJava 2 call adapters and the shared Moshi converter.
 */
package network

import android.preference.PreferenceManager
import gameconfig.GameConfigProvider
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.backend.api.ApiSecretInterceptor
import io.zaltalia.rdr2map.backend.api.GameIdInterceptor
import io.zaltalia.rdr2map.utils.MoshiProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiProvider {
    /** The setting that points the app at its backend; R.string.backend_url when unset. */
    const val BASE_URL_SETTING = "backend_url"

    val api: ApiService by lazy {
        val app = App.getApp()
        // Read once on first access, so changing the setting later has no effect on this instance;
        // Retrofit rejects a base URL that does not end in a slash.
        val baseUrl = PreferenceManager.getDefaultSharedPreferences(app).getString(BASE_URL_SETTING, null)
            ?: app.getString(R.string.backend_url)
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiSecretInterceptor())
            .addInterceptor(GameIdInterceptor(GameConfigProvider()))
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
            .build()
            .create(ApiService::class.java)
    }
}
