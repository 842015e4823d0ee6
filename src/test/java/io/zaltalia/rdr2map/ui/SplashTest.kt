/*
 * Checks SplashScreenActivity. A link opened while the store holds no game data is handed from
 * MapActivity to the splash, which loads the game and reopens the map with the same link. A saved
 * login of a pro user is restored. A server error shows a message that a tap retries, and game
 * data with no enabled map shows its own message. tearDown restores the server's game data and
 * clears any failure, because the server is shared between tests.
 */
package io.zaltalia.rdr2map.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.data.store.MapState
import io.zaltalia.rdr2map.data.store.MapStateSelectors
import io.zaltalia.rdr2map.data.store.store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val server = TestSupport.server
    /**
     * The JSON is kept when the test is built, so tearDown can restore it after
     * noEnabledMapShowsTheNoMapsError rewrites it.
     */
    private val gameData = server.gameData

    @Before
    fun setUp() = TestSupport.pointAtServer()

    @After
    fun tearDown() {
        server.failure = null
        server.gameData = gameData
    }

    private fun splash() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

    /**
     * Waits for the error view and checks that the logo is gone once the error shows.
     */
    private fun SplashScreenActivity.waitForError(): String {
        TestSupport.waitUntil { errorView.visibility == View.VISIBLE }
        assertEquals(View.GONE, logoView.visibility)
        return errorView.text.toString()
    }

    @Test
    fun splashLoadsEnabledMapsAndOpensTheMapWithTheLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://map.zaltalia.io/coast?locationIds=202"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // A browsable VIEW intent for the link resolves to MapActivity, so links enter the app at
        // the map screen.
        val resolved = App.getApp().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MapActivity::class.java.name, resolved.name)
        // As in a fresh process, there is no game data, so the map screen hands the link to the splash.
        store.javaClass.getDeclaredField("current").apply { isAccessible = true }
            .set(store, store.state.copy(mapState = MapState()))
        // Only create runs, since the screen starts the splash and finishes from there.
        val map = Robolectric.buildActivity(MapActivity::class.java, link).create().get()
        val toSplash = shadowOf(map).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, toSplash.component!!.className)
        assertEquals(link.data, toSplash.data)
        assertTrue(map.isFinishing)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, toSplash).setup().get()
        // The game loads while the looper is run, and the splash starts the next activity only
        // after that.
        TestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MapActivity::class.java.name, next.component!!.className)
        assertEquals(link.data, next.data)
        // Back from the map screen leaves the app instead of coming back to the splash.
        assertTrue(splash.isFinishing)
        // Only maps 1 and 2 are enabled on the server, and the first one becomes current.
        assertEquals(listOf(1, 2), store.state.mapState.maps.map { it.id })
        assertEquals(1, store.state.mapState.currentMapId)
        val relics = MapStateSelectors.categoryById(store.state, 11)!!
        // Without a pro user the category's icon list is empty. The pro test below finds the icon
        // kept.
        assertEquals(listOf<String>(), relics.categoryIcons)
    }

    @Test
    fun proUserKeepsPremiumIconsAndSavedLoginLogsIn() {
        TestSupport.logIn(pro = true)
        // Only the session is reset, and the saved login survives it, so the splash logs the pro
        // user back in.
        BackendServices.instance.reset()
        val splash = splash()
        TestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(true, store.state.userState.user?.isPro)
        assertEquals(listOf("icons/relic.png"), MapStateSelectors.categoryById(store.state, 11)!!.categoryIcons)
    }

    @Test
    fun serverErrorShowsTheUnknownErrorAndATapRetries() {
        server.failure = 503 to "down"
        val splash = splash()
        assertEquals(App.getApp().getString(R.string.error_splash_unknown), splash.waitForError())
        server.failure = null
        // Tapping the error retries the load, which now succeeds and starts the next activity.
        splash.errorView.performClick()
        TestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
    }

    @Test
    fun noEnabledMapShowsTheNoMapsError() {
        // Every enabled flag in the game JSON is turned off.
        server.gameData = gameData.replace("\"enabled\": true", "\"enabled\": false")
        assertEquals(App.getApp().getString(R.string.error_splash_no_maps), splash().waitForError())
    }
}
