/*
 * Derives data for the current map from store state. Every selector builds on selectMap.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.Category
import io.zaltalia.rdr2map.model.MapData
import io.zaltalia.rdr2map.model.Region

object MapStateSelectors {
    /**
     * Returns null when there is no game data or no map has currentMapId. The other selectors then
     * give null or an empty list.
     */
    fun selectMap(state: AppState): MapData? =
        state.mapState.gameData?.maps?.find { it.id == state.mapState.currentMapId }

    fun selectCategories(state: AppState): List<Category> =
        selectMap(state)?.groups?.flatMap { it.categories } ?: listOf()

    fun selectRegions(state: AppState): List<Region>? = selectMap(state)?.regions

    fun categoryById(state: AppState, id: Int): Category? = selectCategories(state).find { it.id == id }
}
