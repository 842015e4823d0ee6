/*
 * Both properties are getters, so each access builds a new builder or Moshi instance with the
 * LatLng adapter and the generated factory registered.
 */
package io.zaltalia.rdr2map.utils

import com.squareup.moshi.Moshi
import io.zaltalia.rdr2map.model.LatLngJsonAdapter
import json.MoshiJsonAdapterFactory

object MoshiProvider {
    val moshiBuilder: Moshi.Builder
        get() = Moshi.Builder()
            .add(LatLngJsonAdapter())
            .add(MoshiJsonAdapterFactory())

    val moshi: Moshi
        get() = moshiBuilder.build()
}
