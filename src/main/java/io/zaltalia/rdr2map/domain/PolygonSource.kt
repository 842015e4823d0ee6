/*
 * Wraps PolygonLoader in a Single, so each subscription reloads the polygons.
 */
package io.zaltalia.rdr2map.domain

import io.reactivex.Single

class PolygonSource {
    fun loadPolygons(): Single<PolygonData> = Single.fromCallable(PolygonLoader)
}
