package io.zaltalia.rdr2map.utils

import android.app.Activity
import android.content.Context
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase

object UpgradeHelper {
    /**
     * Starts the pro subscription's (R.string.sku_pro) purchase through the app's Billing, with the
     * given developer payload. Pro comes from the backend's user only, so a finished purchase
     * changes nothing here until the backend says so.
     */
    fun showSubscription(context: Context, payload: String) {
        val checkout = Checkout.forActivity(context as Activity, App.getApp().billing)
        checkout.start()
        checkout.startPurchaseFlow(ProductTypes.SUBSCRIPTION, context.getString(R.string.sku_pro), payload, object : EmptyRequestListener<Purchase>() {
            override fun onSuccess(purchase: Purchase) {
                context.showToast("Thank you! Your upgrade shows once the server confirms it.")
                checkout.stop()
            }

            override fun onError(response: Int, e: Exception) {
                context.showToast("The purchase was not completed")
                checkout.stop()
            }
        })
    }
}
