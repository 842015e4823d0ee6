package io.zaltalia.rdr2map.data.store

import app.json.MapEntry
import io.zaltalia.rdr2map.model.GameData

object MapActions {
    data class SetGameDataAction(val gameData: GameData, val entries: List<MapEntry>, val mapId: Int)
    /** payload: whether the map is drawn again after clearing. */
    data class ClearMapAction(val payload: Boolean)
    data class SetMapVisibleAction(val payload: Boolean)
    data class SelectMapAction(val payload: MapEntry)
    data class SelectRegionAction(val regionId: Int)
    /** categoryTags maps a category id to the tag its locations must carry. */
    data class AssignMapsAction(val categoryTags: Map<Int, Int>, val categoryIds: Collection<Int>)
    object ToggleNotesAction
    object ToggleFoundLocationsAction
}
