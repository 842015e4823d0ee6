/*
 * Adds a Location companion factory that builds a fresh LocationJsonAdapter on the supplied Moshi
 * per call.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.LocationJsonAdapter

fun Location.Companion.createLocationAdapter(moshi: Moshi): JsonAdapter<Location> {

    return LocationJsonAdapter(moshi)
}
