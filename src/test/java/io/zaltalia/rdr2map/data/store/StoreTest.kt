/*
 * Drives the shared store with actions and checks both its state and, once a GoogleMap is attached
 * through MapHolder, the markers that follow it. Before each test the app is pointed at the server
 * and loadGame runs. Besides storing the game, loadGame turns notes and found locations back on
 * and makes every category visible, because the store and MapHolder carry over between tests. The
 * cases cover found and tracked ids, grouping a user's found ids by map, adding, updating and
 * removing notes, map and region selection, category assignment, and the free tier limit.
 */
package io.zaltalia.rdr2map.data.store

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.domain.FreeTierLimits
import io.zaltalia.rdr2map.model.GameData
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.utils.MapHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /**
     * Holds the game data that loadGame stored, with only its enabled maps.
     */
    private lateinit var game: GameData

    @Before
    fun setUp() {
        TestSupport.pointAtServer()
        game = TestSupport.loadGame()
    }

    /**
     * The !! fails the test unless a marker was drawn for the id, so this is only used after
     * MapHolder.attach.
     */
    private fun marker(id: Int): Marker = MapHolder.mapManager.getLocationMarker(id)!!

    @Test
    fun foundLocationReachesStoreAndMap() {
        // Without an attached map no location markers exist, and marker() would fail.
        MapHolder.attach(GoogleMap())
        store.dispatch(StoreActions.ToggleLocationAction(101, true))
        assertEquals(setOf(101), StateSelectors.getAllTrackedIds(store.state))
        // While found locations are shown, a found location's marker stays visible but is dimmed
        // to 0.4 alpha.
        assertEquals(0.4f, marker(101).alpha)
        store.dispatch(MapActions.ToggleFoundLocationsAction)
        // Hiding found locations hides marker 101 because it is now tracked.
        assertFalse(marker(101).isVisible)
    }

    @Test
    fun userModuleGroupsFoundLocationsByMapAndClearsThem() {
        // The user's found ids arrive as strings. The store turns them into Int sets keyed by the
        // map of each location, and 999 matches no loaded location, so it is dropped.
        val user = TestSupport.logIn().copy(locations = listOf("101", "201", "999"), trackedCategories = setOf(10))
        store.dispatch(StoreActions.SetUserAction(user))
        assertEquals(mapOf(1 to setOf(101), 2 to setOf(201)), store.state.userState.foundLocations)
        assertEquals(setOf(10), store.state.userState.trackedCategories)
        // Removing location 201 empties map 2's set but keeps its key.
        store.dispatch(StoreActions.RemoveLocationsAction(game.locations.filter { it.id == 201 }))
        assertEquals(mapOf(1 to setOf(101), 2 to setOf<Int>()), store.state.userState.foundLocations)
        // A null user clears every found id but keeps one empty set per loaded map.
        store.dispatch(StoreActions.SetUserAction(null))
        assertEquals(mapOf(1 to setOf<Int>(), 2 to setOf<Int>()), store.state.userState.foundLocations)
    }

    @Test
    fun userModuleUpsertsAndRemovesNotes() {
        val note = Note("n1", 1, "Camp", null, null, 1.0, 2.0)
        store.dispatch(StoreActions.AddNoteAction(note))
        // An update with a known id replaces that note in place, so n1's title becomes Fire. An
        // update with the unknown id n2 is appended after it.
        store.dispatch(StoreActions.UpdateNoteAction(note.copy(title = "Fire")))
        store.dispatch(StoreActions.UpdateNoteAction(note.copy(id = "n2")))
        assertEquals(listOf("Fire", "Camp"), store.state.userState.notes.map { it.title })
        // Removal matches n1, leaving n2, which the current-user selector still returns.
        store.dispatch(StoreActions.RemoveNoteAction(note))
        assertEquals(listOf("n2"), StateSelectors.getNotesForCurrentUser(store.state).map { it.id })
    }

    @Test
    fun mapReducerSelectsMapsAndToggles() {
        // maps[1] is the second enabled map, with id 2. Selecting it swaps the categories and the
        // total count for that map's own.
        store.dispatch(MapActions.SelectMapAction(store.state.mapState.maps[1]))
        assertEquals(2, store.state.mapState.currentMapId)
        assertEquals(listOf("Caches"), MapStateSelectors.selectCategories(store.state).map { it.title })
        assertEquals(2, store.state.mapState.totalCount)
        store.dispatch(MapActions.ToggleNotesAction)
        assertFalse(store.state.mapState.showNotes)
        store.dispatch(MapActions.SelectRegionAction(2))
        assertEquals(2, store.state.mapState.selectedRegionId)
    }

    @Test
    fun assignMapsDeselectsOnlyLocationsWithTheCategoryTag() {
        MapHolder.attach(GoogleMap())
        // Only markers whose location carries the tag change. After this dispatch 102 is hidden
        // while 101 and 104 show, and after 10 is assigned 1 instead, 101 is hidden and 102 shows.
        store.dispatch(MapActions.AssignMapsAction(mapOf(10 to 2, 214 to 7), setOf(10, 214, 954)))
        assertTrue(marker(101).isVisible)
        assertFalse(marker(102).isVisible)
        assertTrue(marker(104).isVisible)
        store.dispatch(MapActions.AssignMapsAction(mapOf(10 to 1), setOf(10)))
        assertFalse(marker(101).isVisible)
        assertTrue(marker(102).isVisible)
    }

    @Test
    fun freeTierLimitsCountFoundLocations() {
        // Two hundred locations in category 10: ids 1 to 100 sit on map 1 and ids 101 to 200 on
        // map 2.
        val many = (1..200).map { Location(it, 10, if (it <= 100) 1 else 2, "L$it", null, 0.0, 0.0, listOf(), setOf(), null, null) }
        TestSupport.loadGame(game.copy(locations = many))
        // The found ids 1 to 150 split into 100 on map 1 and 50 on map 2.
        val user = TestSupport.logIn().copy(locations = (1..150).map { it.toString() })
        store.dispatch(StoreActions.SetUserAction(user))
        assertTrue(FreeTierLimits.isUnderMapLimit(1))
        assertFalse(FreeTierLimits.isUnderMapLimit(2))
        // Marking the same user pro makes the check that failed above pass.
        store.dispatch(StoreActions.SetUserAction(user.copy(isPro = true)))
        assertTrue(FreeTierLimits.isUnderMapLimit(2))
    }
}
