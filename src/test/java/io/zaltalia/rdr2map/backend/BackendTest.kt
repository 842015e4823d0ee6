/*
 * Runs the network layer against the backend server that TestSupport.pointAtServer sets as the
 * base URL. The tests cover game data, registering and logging in, notes in the profile, tag
 * filters, the HTTP codes returned for failed login and registration, and the headers the
 * interceptors add. pointAtServer also resets BackendServices, so every test starts with no
 * session.
 */
package io.zaltalia.rdr2map.backend

import api.SpringApi
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.repository.NazarRepository
import io.zaltalia.rdr2map.utils.MapHolder
import network.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    /**
     * This is the same BackendServices instance that pointAtServer resets, so its login state is
     * shared with TestSupport.logIn.
     */
    private val services = BackendServices.instance

    @Before
    fun setUp() = TestSupport.pointAtServer()

    @Test
    fun clientTalksToTheBackend() {
        val game = ApiProvider.api.getGameData().blockingGet()
        assertEquals(listOf(1, 2, 3), game.maps.map { it.id })
        TestSupport.loadGame(game)
        val user = TestSupport.logIn()
        assertTrue(services.isLoggedIn())
        assertTrue(services.hasSavedLogin())
        // The note is added through SpringApi, a separate client. It must then appear in the
        // profile fetched through ApiProvider with the user's token, so both clients reach the
        // same server.
        val note = SpringApi.create().addNote("Camp", "by the river", "ff0000", 1.5, 2.5, user.username).blockingGet()
        assertEquals(listOf(note), ApiProvider.api.getProfile(user.token!!).blockingGet().notes)
        val filters = NazarRepository.instance.fetchTagFilters().blockingGet()
        assertEquals(setOf(10, 12), filters.cycles.keys)
        assertTrue(NazarRepository.instance.isLocationsValidForToday)
    }

    @Test
    fun loginErrorsComeBackAsHttpCodes() {
        val user = TestSupport.logIn()
        // This drops the session that logIn created, so isLoggedIn stays false only because the
        // wrong password failed.
        services.reset()
        assertEquals(401, (services.login(user.email, "wrong").blockingGet2() as HttpException).code())
        assertFalse(services.isLoggedIn())
        // This reuses the existing username with a fresh email, so the 409 comes from the name
        // clash. The server's error text reaches the client unchanged in the error body.
        val taken = services.register(user.username, "other@example.com", "x").blockingGet2() as HttpException
        assertEquals(409, taken.code())
        assertEquals("That username is already taken", taken.response()!!.errorBody()!!.string())
    }

    @Test
    fun interceptorsSendAppGameAndMapHeaders() {
        TestSupport.loadGame()
        ApiProvider.api.getGameData().blockingGet()
        // The last recorded request is the getGameData call just made, stored as a map of its
        // headers.
        val headers = TestSupport.server.requests.last()
        listOf("x-app-build", "x-app-version", "x-app-platform", "x-app-platform-version").forEach { assertNotNull(headers[it]) }
        assertEquals("PLACEHOLDER", headers["x-api-secret"])
        // The game and map headers follow what loadGame stored, and x-map-id matches whichever map
        // MapHolder holds as current.
        assertEquals("5", headers["x-game-id"])
        assertEquals(MapHolder.currentMap!!.id.toString(), headers["x-map-id"])
    }

    /**
     * Runs the Single expecting it to fail and returns the cause of the RuntimeException that
     * blockingGet throws, or that exception itself when it has no cause. AssertionError is an
     * Error, not a RuntimeException, so a success escapes the catch and fails the test.
     */
    private fun <T> io.reactivex.Single<T>.blockingGet2(): Throwable = try {
        blockingGet()
        throw AssertionError("no error")
    } catch (e: RuntimeException) {
        e.cause ?: e
    }
}
