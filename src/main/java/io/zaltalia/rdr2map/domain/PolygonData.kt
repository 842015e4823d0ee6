package io.zaltalia.rdr2map.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.zaltalia.rdr2map.model.LocationPolygon

/** Polygons keyed by location id, for locations whose data carries none. */
@JsonClass(generateAdapter = true)
data class PolygonData(@Json(name = "polygons") val polygons: Map<Int, LocationPolygon>)
