/*
 * Covers notes and the found chip from the map screen. The add dialog saves a note to the store,
 * the map and the server profile. The edit dialog renames the note, and its neutral button deletes
 * it everywhere. A blank title is refused with a toast and the dialog stays open. The found chip
 * in the info panel marks a location only while the free tier allows it, and otherwise opens the
 * upgrade dialog. Each test logs a user in first.
 */
package io.zaltalia.rdr2map.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.ui.fragment.AddNoteFragment
import io.zaltalia.rdr2map.ui.fragment.EditNoteFragment
import io.zaltalia.rdr2map.ui.fragment.UpgradeFragment
import io.zaltalia.rdr2map.utils.MapHolder
import network.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    private lateinit var activity: MapActivity

    @Before
    fun setUp() {
        TestSupport.pointAtServer()
        TestSupport.loadGame()
        activity = TestSupport.openMap()
    }

    /**
     * The fragment and its dialog each appear only after work on the main looper, so the helper
     * waits first for the fragment and then for the dialog to show.
     */
    private fun dialog(tag: String): AlertDialog {
        TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        TestSupport.waitUntil { dialog.isShowing }
        return dialog
    }

    /**
     * Note markers are the ones tagged with a Note.
     */
    private fun noteMarkers() = MapHolder.googleMap!!.getShapes(Marker::class.java).filter { it.tag is Note }

    @Test
    fun noteDialogSavesEditsAndDeletesANote() {
        val user = TestSupport.logIn()
        // Setting the position opens the add dialog for that point, as a long press on the map
        // does.
        activity.setAddNotePosition(LatLng(4.5, 3.5))
        val dialog = dialog(AddNoteFragment.TAG)
        val fragment = activity.supportFragmentManager.findFragmentByTag(AddNoteFragment.TAG) as AddNoteFragment
        fragment.titleInput.setText("Hidden cave")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil { !dialog.isShowing }
        // single() also fails the test unless exactly one note was saved.
        val note = store.state.userState.notes.single()
        assertEquals(listOf("Hidden cave"), noteMarkers().map { it.title })
        // The note in the store must equal the one the server returns in the profile.
        assertEquals(listOf(note), ApiProvider.api.getProfile(user.token!!).blockingGet().notes)

        EditNoteFragment.newInstance(note).show(activity.supportFragmentManager, EditNoteFragment.TAG)
        val edit = dialog(EditNoteFragment.TAG)
        (activity.supportFragmentManager.findFragmentByTag(EditNoteFragment.TAG) as EditNoteFragment).titleInput.setText("Dry cave")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil { store.state.userState.notes.single().title == "Dry cave" }
        assertEquals(listOf("Dry cave"), noteMarkers().map { it.title })

        // A new tag keeps the lookup from finding the earlier edit fragment.
        EditNoteFragment.newInstance(note).show(activity.supportFragmentManager, EditNoteFragment.TAG + 2)
        // The neutral button deletes the note from the store, the map and the server.
        dialog(EditNoteFragment.TAG + 2).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        TestSupport.waitUntil { store.state.userState.notes.isEmpty() }
        assertEquals(listOf<Marker>(), noteMarkers())
        assertEquals(listOf<Note>(), ApiProvider.api.getProfile(user.token!!).blockingGet().notes)
    }

    @Test
    fun blankTitleIsRefusedAndTheDialogStays() {
        TestSupport.logIn()
        activity.setAddNotePosition(LatLng(4.5, 3.5))
        val dialog = dialog(AddNoteFragment.TAG)
        ShadowToast.reset()
        // The positive button is clicked with the title still empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("You must add a title", ShadowToast.getTextOfLatestToast())
        // The refusal does not close the dialog, and nothing reaches the store.
        assertTrue(dialog.isShowing)
        assertEquals(listOf<Note>(), store.state.userState.notes)
    }

    @Test
    fun foundChipMarksUnderTheFreeLimitAndOffersTheUpgradePastIt() {
        TestSupport.logIn()
        activity.openLocation(101)
        activity.infoPanel.foundView.performClick()
        assertTrue(StateSelectors.isTracked(store.state, 101))
        // The chip tracks 101 and dims its marker to 0.4 alpha.
        assertEquals(0.4f, MapHolder.mapManager.getLocationMarker(101)!!.alpha)

        val game = store.state.mapState.gameData!!
        // There are 201 locations, all in category 10 on map 1.
        val many = (1..201).map { Location(it, 10, 1, "L$it", null, 0.0, 0.0, listOf(), setOf(), null, null) }
        TestSupport.loadGame(game.copy(locations = many))
        // With ids 1 to 200 already found, a click on 201 leaves it untracked and shows
        // UpgradeFragment instead.
        val user = TestSupport.logIn().copy(locations = (1..200).map { it.toString() })
        store.dispatch(StoreActions.SetUserAction(user))
        activity.openLocation(201)
        activity.infoPanel.foundView.performClick()
        assertTrue(!StateSelectors.isTracked(store.state, 201))
        TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag(UpgradeFragment.TAG) != null }
    }
}
