/*
 * Decoded tag filter data, an Int-to-Int cycles map plus a flag for today.
 */
package io.zaltalia.rdr2map.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagFilters(
    @Json(name = "cycles") val cycles: Map<Int, Int>,
    @Json(name = "valid_for_today") val validForToday: Boolean
)
