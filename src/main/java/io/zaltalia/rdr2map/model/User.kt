/*
 * The user as the backend sends it, with nullable lists for found locations, tracked categories
 * and notes. BackendServices saves the token after login.
 */
package io.zaltalia.rdr2map.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** locations holds the ids of the locations the user has found. */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val id: Int,
    @Json(name = "username") val username: String,
    @Json(name = "email") val email: String,
    @Json(name = "pro") val isPro: Boolean,
    @Json(name = "vip") val isVip: Boolean,
    @Json(name = "premium") val isPremium: Boolean,
    @Json(name = "locations") val locations: List<String>?,
    @Json(name = "tracked_categories") val trackedCategories: Set<Int>?,
    @Json(name = "notes") val notes: List<Note>?,
    @Json(name = "token") val token: String?
)

/**
 * EditNoteFragment finds a note in the store by id. color is hex without the leading #, so
 * "FF0000" is parsed as #FF0000.
 */
@JsonClass(generateAdapter = true)
data class Note(
    @Json(name = "id") val id: String,
    @Json(name = "map_id") val mapId: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
) {
    companion object
}
