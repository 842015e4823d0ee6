package io.zaltalia.rdr2map.data.store

import android.util.SparseArray
import app.json.MapEntry
import io.zaltalia.rdr2map.model.GameData
import io.zaltalia.rdr2map.model.Location

data class AppState(val userState: UserState,
                    val mapState: MapState,
                    val gameState: GameState,
                    val settings: Settings)

/**
 * The game data and the map on show. The location members are derived from the game data: every
 * map's locations, so that found ids of each map can be looked up.
 */
data class MapState(val gameData: GameData? = null,
                    val currentMapId: Int = 0,
                    val maps: List<MapEntry> = listOf(),
                    val selectedRegionId: Int? = null,
                    val showNotes: Boolean = true,
                    val showFoundLocations: Boolean = true) {
    val locations: List<Location> = gameData?.locations ?: listOf()
    val locationIds: List<Int> get() = locations.map { it.id }
    val locationsById: Map<Int, Location> = locations.associateBy { it.id }
    val locationEntities = SparseArray<Location>().also { array -> locations.forEach { array.put(it.id, it) } }

    /** The number of locations on the current map. */
    val totalCount: Int get() = locations.count { it.mapId == currentMapId }
}

data class GameState(val entries: List<MapEntry>)

data class Settings(val site: Site, val maps: List<MapEntry>)

data class Site(val baseUrl: String)
