/*
 * Builds the app's single Redux store. AppReducer runs MapReducer on every action. It then either
 * rebuilds the user side for new game data, or passes the action to the current UserModule.
 * MapSyncMiddleware is handed to createStore along with the reducer and the initial state.
 */
package io.zaltalia.rdr2map.data.store

import app.json.MapEntry
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.model.GameData
import redux.api.Reducer
import redux.api.Store
import redux.createStore

/**
 * Empty game data, so a UserModule exists for the initial store state before any real data
 * arrives.
 */
private val noGameData = GameData(listOf(), listOf())

/**
 * The user state is reduced by a UserModule over the current game data, so new game data brings a
 * new UserModule and a user state seeded from it.
 */
private class AppReducer : Reducer<AppState> {
    // Replaced on each SetGameDataAction. The user state is always reduced by the module built
    // from the latest game data.
    var userModule = UserModule(noGameData, MapState())

    override fun reduce(state: AppState, action: Any): AppState {
        val mapState = MapReducer.reduce(state.mapState, action)
        // New game data discards the old user state and seeds a fresh one from the new module.
        // GameState and settings.maps both take the new entries. The already-reduced map state is
        // what the module is built from.
        if (action is MapActions.SetGameDataAction) {
            userModule = UserModule(action.gameData, mapState)
            return AppState(userModule.createInitialState(), mapState, GameState(action.entries),
                state.settings.copy(maps = action.entries))
        }
        // Any other action leaves gameState and settings as they were.
        return state.copy(userState = userModule.reduce(state.userState, action), mapState = mapState)
    }
}

object MapReducer : Reducer<MapState> {
    /**
     * Both SetGameDataAction and SelectMapAction clear selectedRegionId, so a region chosen on one
     * map is not kept for another. Unknown actions return the state unchanged.
     */
    override fun reduce(state: MapState, action: Any) = when (action) {
        is MapActions.SetGameDataAction -> state.copy(gameData = action.gameData, currentMapId = action.mapId,
            maps = action.entries, selectedRegionId = null)
        is MapActions.SelectMapAction -> state.copy(currentMapId = action.payload.id, selectedRegionId = null)
        is MapActions.SelectRegionAction -> state.copy(selectedRegionId = action.regionId)
        is MapActions.ToggleNotesAction -> state.copy(showNotes = !state.showNotes)
        is MapActions.ToggleFoundLocationsAction -> state.copy(showFoundLocations = !state.showFoundLocations)
        else -> state
    }
}

/** The app's one store. */
val store: Store<AppState> = AppReducer().let { reducer ->
    createStore(reducer, AppState(reducer.userModule.createInitialState(), MapState(), GameState(listOf()),
        Settings(Site(App.getApp().getString(R.string.site_url)), listOf())), MapSyncMiddleware())
}

fun Store<AppState>.setGameData(gameData: GameData, entries: List<MapEntry>, mapId: Int) {
    dispatch(MapActions.SetGameDataAction(gameData, entries, mapId))
}

/**
 * True once any SetGameDataAction has run, since the initial MapState has null game data.
 */
fun hasGameData() = store.state.mapState.gameData != null
