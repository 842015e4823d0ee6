/*
 * Shape of the game data as parsed by Moshi. Maps hold groups of categories, while locations sit
 * in one flat list covering every map. The adapters are generated from the annotations.
 */
package io.zaltalia.rdr2map.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameData(
    @Json(name = "maps") val maps: List<MapData>,
    @Json(name = "locations") val locations: List<Location>
)

@JsonClass(generateAdapter = true)
data class CategoryGroup(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "categories") val categories: List<Category>
)

/** categoryIcons are asset paths; the first one is the marker icon. */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "icons") val categoryIcons: List<String>,
    @Json(name = "premium") val isPremium: Boolean = false
) {
    companion object
}

@JsonClass(generateAdapter = true)
data class MediaItem(
    @Json(name = "type") val type: String,
    @Json(name = "url") val url: String
) {
    /**
     * Only the exact value "video" counts. InfoPanel treats every other type as an image.
     */
    val isVideo get() = type == "video"

    companion object
}

/** Where the camera starts on a map. */
@JsonClass(generateAdapter = true)
data class RemoteMapConfig(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "zoom") val zoom: Float
)

/**
 * Parsing points needs a LatLng adapter, such as LatLngJsonAdapter, registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class LocationPolygon(@Json(name = "points") val points: List<LatLng>) {
    fun latLngs() = points
}
