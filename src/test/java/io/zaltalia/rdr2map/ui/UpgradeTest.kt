/*
 * Drives the map screen through both upgrade entry points and checks that neither makes the user
 * pro. After setup, it checks that the first banner in the ad container was asked to load an ad.
 * It then opens the upgrade dialog and waits for its fragment. Next it clicks the dialog's upgrade
 * button and then the drawer's. Each click must raise the toast "The purchase was not completed".
 */
package io.zaltalia.rdr2map.ui

import com.google.android.gms.ads.AdView
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.ui.fragment.UpgradeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    @Test
    fun purchaseFromTheDialogAndTheDrawerEndsUnpaid() {
        TestSupport.pointAtServer()
        TestSupport.loadGame()
        TestSupport.logIn()
        val activity = TestSupport.openMap()
        assertTrue((activity.adViewContainer.getChildAt(0) as AdView).lastRequest != null)
        activity.showUpgradeDialog()
        TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag(UpgradeFragment.TAG) != null }
        val upgrade = activity.supportFragmentManager.findFragmentByTag(UpgradeFragment.TAG) as UpgradeFragment
        // Clearing the recorded toasts before each click means the wait below ends only on a toast
        // raised by that click, not on an earlier one.
        ShadowToast.reset()
        upgrade.upgradeButton.performClick()
        TestSupport.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        activity.navigationView.upgradeButton.performClick()
        TestSupport.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast())
        assertFalse(store.state.userState.user!!.isPro)
    }
}
