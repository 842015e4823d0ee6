/*
 * Derives values from an AppState: the notes for the map selected in the global store, the number
 * of found locations across all maps, and the found location ids of the current map, with a
 * membership check on those ids.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.Note

object StateSelectors {

    fun getNotesForCurrentUser(state: AppState): List<Note> {
        // The map id is read from the global store, not from the given state
        val mapId = store.state.mapState.currentMapId
        return state.userState.notes.filter { it.mapId == mapId }
    }

    fun countFoundLocations(state: AppState): Int {
        return state.userState.foundLocations.values.sumBy { set -> set.size }
    }

    fun isTracked(state: AppState, locationId: Int): Boolean {
        return locationId in getAllTrackedIds(state)
    }

    fun getAllTrackedIds(state: AppState): Set<Int> {
        // getValue throws NoSuchElementException when the current map id has no entry, so
        // isTracked throws in that case too.
        return state.userState.foundLocations.getValue(state.mapState.currentMapId)
    }
}
