/*
 * Tests the user panel of an opened map screen. It covers logging in through the panel's inputs,
 * and the toasts for a wrong password, a server error and an unreadable reply. It also covers the
 * registration view's error for a taken username, and the progress rows and button counts derived
 * from the user in the store. Each test loads the game and opens MapActivity first. tearDown
 * clears any failure set on the server, so later tests get normal replies.
 */
package io.zaltalia.rdr2map.ui

import android.view.View
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.ui.adapter.CategoryProgressAdapter
import io.zaltalia.rdr2map.ui.view.RegistrationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var activity: MapActivity
    /**
     * Read through the activity on each use, so it always refers to the current screen's panel.
     */
    private val panel get() = activity.userPanel

    @Before
    fun setUp() {
        TestSupport.pointAtServer()
        TestSupport.loadGame()
        activity = TestSupport.openMap()
    }

    @After
    fun tearDown() {
        TestSupport.server.failure = null
    }

    private fun logIn(email: String, password: String) {
        panel.emailInput.setText(email)
        panel.passwordInput.setText(password)
        // The toast is reset before the click, so a toast from an earlier attempt cannot satisfy
        // waitForToast.
        ShadowToast.reset()
        panel.loginButton.performClick()
    }

    private fun waitForToast(): String {
        // The toast appears only after the login reply is handled, so the main looper is run until
        // one shows.
        TestSupport.waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun panelLogsInAndShowsTheUser() {
        val user = TestSupport.logIn()
        // logIn set both the BackendServices session and the store's user. Both are undone so the
        // panel starts in its logged-out view.
        BackendServices.instance.reset()
        store.dispatch(StoreActions.SetUserAction(null))
        assertEquals(View.VISIBLE, panel.loggedOutView.visibility)
        logIn(user.email, "secret")
        TestSupport.waitUntil { panel.loggedInView.visibility == View.VISIBLE }
        assertEquals(View.GONE, panel.loggedOutView.visibility)
        assertEquals(user.username, store.state.userState.user?.username)
    }

    @Test
    fun loginErrorsSayWhatWentWrong() {
        val user = TestSupport.logIn()
        logIn(user.email, "wrong")
        assertEquals("Incorrect login details", waitForToast())
        // The server now answers with status 503, whose code appears in the toast. The next
        // setting gives a 200 with a body that is not JSON, which gets the generic message.
        TestSupport.server.failure = 503 to "down"
        logIn(user.email, "secret")
        assertEquals("Couldn't log in: 503", waitForToast())
        TestSupport.server.failure = 200 to "not json"
        logIn(user.email, "secret")
        assertEquals("Couldn't log in :(", waitForToast())
    }

    @Test
    fun registeringATakenNameShowsTheServersError() {
        val user = TestSupport.logIn()
        // The registration view is built directly on the activity with an empty callback, and only
        // its error view is checked.
        val registration = RegistrationView(activity) {}
        registration.usernameInput.setText(user.username)
        registration.emailInput.setText("new@example.com")
        registration.passwordInput.setText("pw")
        registration.registerButton.performClick()
        TestSupport.waitUntil { registration.errorView.visibility == View.VISIBLE }
        assertEquals("That username is already taken", registration.errorView.text)
    }

    @Test
    fun progressAndCountsFollowTheStore() {
        val note = Note("n", 1, "Camp", null, null, 0.0, 0.0)
        // Of the found ids, 101, 102 and 105 lie on map 1 and 201 on map 2. One note is on each of
        // maps 1 and 2.
        val user = TestSupport.logIn().copy(locations = listOf("101", "102", "105", "201"), trackedCategories = setOf(10, 954, 12),
            notes = listOf(note, note.copy(id = "m", mapId = 2)))
        store.dispatch(StoreActions.SetUserAction(user))
        // A condition that is already true runs the looper once, so the views catch up with the
        // dispatched user.
        TestSupport.waitUntil { true }
        val rows = (panel.recyclerView.adapter as CategoryProgressAdapter).items
        assertEquals(listOf("Chests" to 2, "Towns" to 1), rows.map { it.category.title to it.foundCount })
        assertEquals(listOf(5, 5), rows.map { it.totalCount })
        // The counts cover only the current map 1: three found ids, and one note because the note
        // on map 2 is left out.
        assertEquals("Found (3)", panel.toggleFoundLocationsButton.text)
        assertEquals("Notes (1)", panel.showNotesButton.text)
        panel.showNotesButton.performClick()
        // Tapping the button hides notes, which the button shows by fading to 0.3 alpha.
        TestSupport.waitUntil { panel.showNotesButton.alpha == 0.3f }
    }
}
