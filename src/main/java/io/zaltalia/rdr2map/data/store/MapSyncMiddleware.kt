/*
 * Mirrors store actions onto the shared MapHolder map after the reducers have run. Each action
 * goes down the dispatch chain first, so any state read here already reflects it. The matching
 * MapHolder call then applies the same change to the displayed map. Actions without a branch pass
 * through untouched, and the chain's result is returned unchanged.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.utils.MapHolder
import app.middleware.StoreMiddleware
import redux.api.Dispatcher
import redux.api.Store

class MapSyncMiddleware : StoreMiddleware<AppState> {
    override fun invoke(store: Store<AppState>, next: Dispatcher, action: Any): Any {
        // Dispatching before syncing lets AssignMapsAction read the updated mapState below.
        val result = next.dispatch(action)

        when (action) {
            is StoreActions.ToggleLocationAction -> {
                MapHolder.getInstance().setLocationFound(action.locationId, action.found)
            }
            is StoreActions.RemoveLocationsAction -> {
                MapHolder.getInstance().removeLocations(action.locations)
            }
            is MapActions.ClearMapAction -> {
                MapHolder.getInstance().clearMap(action.payload)
            }
            is MapActions.SetMapVisibleAction -> {
                MapHolder.getInstance().setMapVisible(action.payload)
            }
            is StoreActions.AddNoteAction -> {
                MapHolder.getInstance().addNote(action.note)
            }
            is StoreActions.UpdateNoteAction -> {
                MapHolder.getInstance().updateNote(action.note)
            }
            is StoreActions.RemoveNoteAction -> {
                MapHolder.getInstance().removeNote(action.note)
            }
            is MapActions.SelectMapAction -> {
                MapHolder.getInstance().selectMap(action.payload)
            }
            is MapActions.SelectRegionAction -> {
                MapHolder.getInstance().selectRegion(action.regionId)
            }
            is MapActions.ToggleNotesAction, is MapActions.ToggleFoundLocationsAction -> {
                // These toggles have no targeted MapHolder call, so the whole map is reloaded.
                MapHolder.getInstance().reload()
            }
            is MapActions.AssignMapsAction -> {
                // Reset every location first, then flag those whose category maps to one of their tags
                val locationIds = store.getState().mapState.locationIds
                MapHolder.getInstance().updateLocations(locationIds, false)
                // A set keeps the membership check for each location cheap.
                val categoryIds = action.categoryIds.toSet()
                val autoDeselectLocations = store.getState().mapState.locations
                    .filter { location ->
                        val categoryId = location.categoryId
                        // categoryTags maps a category id to the tag that marks its locations, and
                        // a category with no entry never qualifies. For example, if category 5 is
                        // selected with tag 9, only category-5 locations carrying tag 9 are
                        // flagged.
                        val categoryTagId = action.categoryTags[categoryId]
                        categoryIds.contains(categoryId)
                                && categoryTagId != null
                                && location.tags.contains(categoryTagId)
                    }
                val autoDeselectIds = autoDeselectLocations.map { it.id }
                MapHolder.getInstance().updateLocations(autoDeselectIds, true)
            }
        }

        return result
    }
}
