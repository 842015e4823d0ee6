/*
 * Serves Google Mobile Ads banners through AdBanner: initializeAds starts the SDK,
 * createBannerView builds a full-width, 50 dp high banner for the footer ad unit, and loadBanner
 * then destroyBanner act on that view.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import io.zaltalia.rdr2map.utils.dpToPx

class AdMobBanner(private val footerAdUnitId: String) : AdBanner {

    override fun initializeAds(context: Context) {

        MobileAds.initialize(context)
    }

    override fun createBannerView(context: Context): View {

        return AdView(context)
                .apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50.dpToPx)
                    adUnitId = this@AdMobBanner.footerAdUnitId
                    adSize = AdSize.SMART_BANNER
                }
    }

    /**
     * Casts back to AdView, so passing any view not built by createBannerView throws.
     */
    override fun destroyBanner(adView: View) {

        (adView as AdView).destroy()
    }

    override fun loadBanner(adView: View) {

        // Each load sends a new default request with no extra targeting.
        val adRequest = AdRequest.Builder().build()
        (adView as AdView).loadAd(adRequest)
    }
}
