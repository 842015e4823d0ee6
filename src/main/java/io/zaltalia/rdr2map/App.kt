/*
 * Sets up app-wide services when the app process starts: Crashlytics-backed logging, an optional
 * default font for inflated views, in-app billing, an ad banner provider and analytics. The
 * instance is kept in a companion field so other code can reach it through getApp().
 */
package io.zaltalia.rdr2map

import app.ads.AdBanner
import android.app.Application
import config.AdConfig
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.utils.CrashlyticsTree
import io.zaltalia.rdr2map.utils.AnalyticsTracker
import org.solovyev.android.checkout.Billing
import timber.log.Timber

class App : Application() {

    lateinit var billing: Billing
    lateinit var adProvider: AdBanner

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so getApp() already works during the steps below;
        // calling getApp() before onCreate throws, because the lateinit field is still unset.
        app = this@App

        Timber.plant(CrashlyticsTree())

        val fontPath = getString(R.string.font_default)
        // An empty font resource skips ViewPump setup entirely, so no Calligraphy interceptor
        // touches view inflation.
        if (fontPath.isNotEmpty()) {
            ViewPump.init(
                ViewPump.builder()
                    .addInterceptor(
                        CalligraphyInterceptor(
                            CalligraphyConfig.Builder()
                                .setDefaultFontPath(fontPath)
                                .build()
                        )
                    )
                    .build()
            )
        }

        billing =
            Billing(this, object : Billing.DefaultConfiguration() {
                // Billing reads the public key from a string resource each time it asks for it.
                override fun getPublicKey(): String {
                    return getString(R.string.iab_key)
                }
            })

        // The banner from AdConfig is initialized with the application before it is stored in
        // adProvider.
        adProvider = AdConfig
            .createAdBanner()
            .also {
                it.initializeAds(this)
            }

        AnalyticsTracker.start()
    }

    companion object {
        private lateinit var app: App

        fun getApp(): App {
            return app
        }
    }
}
