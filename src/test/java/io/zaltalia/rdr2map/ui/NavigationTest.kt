/*
 * Drives the navigation drawer of an opened map screen. Picking a region moves the camera, and
 * picking a map swaps the category list and the location markers. Show all and hide all set every
 * location marker, and the upgrade button's text and visibility follow the user in the store. The
 * last test also checks that a recreated screen's old drawer stops reacting to store changes.
 */
package io.zaltalia.rdr2map.ui

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.ui.fragment.UpgradeFragment
import io.zaltalia.rdr2map.utils.MapHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private lateinit var activity: MapActivity

    @Before
    fun setUp() {
        TestSupport.pointAtServer()
        TestSupport.loadGame()
        activity = TestSupport.openMap()
    }

    /**
     * Location markers carry an Int tag, which sets them apart from note markers tagged with a
     * Note.
     */
    private fun locationMarkers() = MapHolder.googleMap!!.getShapes(Marker::class.java).filter { it.tag is Int }

    @Test
    fun drawerSwitchesMapAndRegion() {
        val navigation = activity.navigationView
        // Position 1 of the picker selects region 2, and the camera moves to that region's point.
        navigation.regionSelectorPicker.setSelection(1)
        TestSupport.waitUntil { store.state.mapState.selectedRegionId == 2 }
        assertEquals(LatLng(1.5, 3.0), MapHolder.googleMap!!.cameraTarget)
        navigation.mapPicker.setSelection(1)
        TestSupport.waitUntil { store.state.mapState.currentMapId == 2 }
        assertEquals(1, navigation.recyclerView.adapter!!.itemCount)
        // Map 2 has one category row and only the markers for 201 and 202.
        assertEquals(setOf(201, 202), locationMarkers().map { it.tag }.toSet())
    }

    @Test
    fun showAllAndHideAllSetEveryCategory() {
        activity.navigationView.hideAllButton.performClick()
        assertTrue(locationMarkers().none { it.isVisible })
        // Running the looper once lets the work queued by hide all finish before show all is
        // clicked.
        TestSupport.waitUntil { true }
        activity.navigationView.showAllButton.performClick()
        assertTrue(locationMarkers().all { it.isVisible })
    }

    @Test
    fun upgradeButtonFollowsTheUser() {
        val navigation = activity.navigationView
        // A logged-out user sees the not-logged-in text, and a click opens UpgradeFragment.
        TestSupport.waitUntil { navigation.upgradeButton.text == activity.getString(R.string.button_upgrade_not_logged_in) }
        navigation.upgradeButton.performClick()
        TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag(UpgradeFragment.TAG) != null }
        val user = TestSupport.logIn()
        TestSupport.waitUntil { navigation.upgradeButton.text == activity.getString(R.string.button_upgrade) }
        // For a VIP user the whole upgrade view is hidden.
        store.dispatch(StoreActions.SetUserAction(user.copy(isVip = true)))
        TestSupport.waitUntil { navigation.upgradeView.visibility == View.GONE }
        // A screen destroyed on rotation stops following the store.
        activity.recreate()
        store.dispatch(StoreActions.SetUserAction(user))
        TestSupport.waitUntil { true }
        assertEquals(View.GONE, navigation.upgradeView.visibility)
    }
}
