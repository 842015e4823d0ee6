/*
 * Holds one map's JSON description as parsed by Moshi, including its category groups, remote
 * config and optional regions.
 */
package io.zaltalia.rdr2map.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails when id, title, url, groups or config is missing or null, while
 * the three flags and regions may be absent and then read as null.
 */
@JsonClass(generateAdapter = true)
data class MapData(
        @Json(name = "id") val id: Int,
        @Json(name = "title") val title: String,
        @Json(name = "url") val url: String,
        @Json(name = "groups") val groups: List<CategoryGroup>,
        @Json(name = "available") val available: Boolean?,
        @Json(name = "enabled") val enabled: Boolean?,
        @Json(name = "work_in_progress") val workInProgress: Boolean?,
        @Json(name = "config") val config: RemoteMapConfig,
        @Json(name = "regions") val regions: List<Region>?
)
