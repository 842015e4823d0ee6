/*
 * Keeps the user's slice of the store: the signed-in user, found location ids grouped per map,
 * tracked category ids and notes. The initial state and SetUserAction both rebuild every field
 * from a User through groupLocationsByMap. Each other handled action copies one collection, edits
 * the copy and returns a new UserState, so earlier states are never mutated. Unhandled actions
 * return the state as is.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.model.GameData
import io.zaltalia.rdr2map.model.User
import io.zaltalia.rdr2map.utils.upsert
import redux.api.Reducer

class UserModule(private val gameData: GameData, private val initialMapState: MapState) :
    Reducer<UserState> {
    /**
     * Seeds an empty set for every map in gameData, so later per-map lookups find a key. It then
     * files each stored location id under its location's map. Ids missing from
     * initialMapState.locationsById are dropped, and a null user yields only empty sets.
     */
    private fun groupLocationsByMap(user: User?): Map<Int, Set<Int>> {
        val foundLocations = gameData.maps
            .associate { it.id to mutableSetOf<Int>() }
        user?.locations?.forEach { locationIdRaw ->
            val locationId = locationIdRaw.toInt()
            val location = initialMapState.locationsById[locationId]
            if (location != null) {
                // A location whose mapId is not among gameData.maps is skipped by the safe call.
                foundLocations[location.mapId]?.add(locationId)
            }
        }
        return foundLocations
    }

    /**
     * Builds from the user BackendServices currently reports, which may be null.
     */
    fun createInitialState() = BackendServices.instance.currentUser.let { user ->
        UserState(
            user = user,
            foundLocations = groupLocationsByMap(user),
            trackedCategories = user?.trackedCategories ?: setOf(),
            notes = user?.notes ?: listOf()
        )
    }

    override fun reduce(state: UserState, action: Any) = when (action) {
        is StoreActions.SetUserAction -> {
            state.copy(
                user = action.user,
                foundLocations = groupLocationsByMap(action.user),
                trackedCategories = action.user?.trackedCategories ?: setOf(),
                notes = action.user?.notes ?: listOf()
            )
        }
        is StoreActions.ToggleLocationAction -> {
            val currentMapId = store.getState().mapState.currentMapId
            // getValue throws if currentMapId has no key, and groupLocationsByMap seeds one key
            // per game map. The set is copied so the previous state stays intact.
            val foundLocations = state.foundLocations.getValue(currentMapId).toMutableSet()
            if (action.found) {
                foundLocations.add(action.locationId)
            } else {
                foundLocations.remove(action.locationId)
            }
            state.copy(foundLocations = state.foundLocations.toMutableMap().also {
                it[currentMapId] = foundLocations
            })
        }
        is StoreActions.RemoveLocationsAction -> {
            val locationIds = action.locations.map { it.id }
            // Removed ids are dropped from every map's set, not just the current map.
            state.copy(foundLocations = state.foundLocations.mapValues { (_, values) ->
                values.toMutableSet().also { it.removeAll(locationIds) }
            })
        }
        is StoreActions.MarkFoundAction -> state.copy(
            trackedCategories = state.trackedCategories.toMutableSet().also {
                // Set semantics make repeated MarkFoundAction calls leave the content unchanged.
                it.add(action.categoryId)
            }
        )
        is StoreActions.UnmarkFoundAction -> state.copy(
            trackedCategories = state.trackedCategories.toMutableSet().also {
                it.remove(action.categoryId)
            }
        )
        is StoreActions.AddNoteAction -> state.copy(
            notes = state.notes.toMutableList().also {
                // Notes are appended without an id check, so adding the same note twice keeps two
                // copies.
                it.add(action.note)
            }
        )
        is StoreActions.UpdateNoteAction -> state.copy(
            notes = state.notes.toMutableList().also { notes ->
                notes.upsert(action.note) { a, b -> a.id == b.id }
            }
        )
        is StoreActions.RemoveNoteAction -> state.copy(
            notes = state.notes.toMutableList().also { notes ->
                notes.removeAll { it.id == action.note.id }
            }
        )
        else -> state
    }
}
