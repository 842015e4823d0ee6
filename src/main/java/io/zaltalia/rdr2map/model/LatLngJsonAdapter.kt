/*
 * Converts map points to and from two-number JSON arrays for Moshi.
 */
package io.zaltalia.rdr2map.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A LatLng is written as [latitude, longitude]. */
class LatLngJsonAdapter {
    /**
     * Reads index 0 as latitude and 1 as longitude. A list shorter than two throws.
     */
    @FromJson
    fun fromJson(point: List<Double>) = LatLng(point[0], point[1])

    @ToJson
    fun toJson(latLng: LatLng) = listOf(latLng.latitude, latLng.longitude)
}
