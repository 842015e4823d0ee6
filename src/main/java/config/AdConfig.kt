/*
 * Builds the footer banner from the ad unit id in string resources.
 */
package config

import app.ads.AdBanner
import app.ads.AdMobBanner
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App

object AdConfig {
    fun createAdBanner(): AdBanner = AdMobBanner(App.getApp().getString(R.string.ad_unit_footer))
}
