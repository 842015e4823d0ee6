package app.ads

import android.content.Context
import android.view.View

/** The footer ad banner: the network is started once, then each screen makes, loads and destroys its view. */
interface AdBanner {
    fun initializeAds(context: Context)
    fun createBannerView(context: Context): View
    fun destroyBanner(adView: View)
    fun loadBanner(adView: View)
}
