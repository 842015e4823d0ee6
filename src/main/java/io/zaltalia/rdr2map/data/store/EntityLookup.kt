/*
 * Resolves map entries in the game state by id, including the entry for the current map id.
 */
package io.zaltalia.rdr2map.data.store

import app.json.MapEntry

object EntityLookup {
    fun findEntityById(state: AppState, id: Int): MapEntry {
        // first throws NoSuchElementException when no entry has this id, so callers must pass an
        // id that exists.
        return state.gameState.entries.first { it.id == id }
    }

    fun findCurrentEntity(state: AppState): MapEntry {
        return findEntityById(state, state.mapState.currentMapId)
    }
}
