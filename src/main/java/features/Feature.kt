package features

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A named extra of a location, such as its reward. */
@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String?
)
