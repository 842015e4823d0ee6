/*
 * Holds a map region decoded from JSON by a generated Moshi adapter, and works out its center and
 * bounds on first request, keeping them in transient fields.
 */
package io.zaltalia.rdr2map.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Region(
    @Json(name = "id") val id: Int,
    @Json(name = "parent_region_id") val parentRegionId: Int?,
    @Json(name = "title") val title: String,
    @Json(name = "polygon") val polygon: LocationPolygon?,
    @Json(name = "center_x") val centerX: Double?,
    @Json(name = "center_y") val centerY: Double?
) {
    /**
     * Transient keeps this cache out of serialization, and it stays null when neither a center nor
     * a polygon exists, so such regions recompute on every call.
     */
    @Transient
    var cachedCenterLatLng: LatLng? = null

    // Uses the explicit center when given, otherwise the center of the polygon's bounds.
    fun computeCenter(): LatLng? {
        if (cachedCenterLatLng == null) {
            if (centerX != null && centerY != null) {
                // Y becomes latitude and X longitude, so center_x 10 and center_y 20 give
                // LatLng(20, 10).
                cachedCenterLatLng = LatLng(
                    centerY,
                    centerX
                )
            } else if (polygon != null) {
                cachedCenterLatLng = computeLatLngBounds()?.center
            }
        }
        return cachedCenterLatLng
    }

    @Transient
    var cachedLatLngBounds: LatLngBounds? = null

    fun computeLatLngBounds(): LatLngBounds? {
        if (cachedLatLngBounds == null) {
            if (polygon != null) {
                // The bounds are the smallest box holding every polygon point, and computeCenter
                // reuses this cache.
                cachedLatLngBounds = LatLngBounds.builder().apply {
                    polygon.latLngs().forEach {
                        include(it)
                    }
                }.build()
            }
        }
        return cachedLatLngBounds
    }
}
