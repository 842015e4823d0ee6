/*
 * Reads polygons.json from the app assets and parses it into PolygonData with Moshi; any failure,
 * including a missing file or a null parse result, is logged and yields empty PolygonData.
 */
package io.zaltalia.rdr2map.domain

import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.utils.MoshiProvider
import okio.buffer
import okio.source
import timber.log.Timber
import java.util.concurrent.Callable

object PolygonLoader : Callable<PolygonData> {
    override fun call(): PolygonData {
        return try {
            val assets = App.getApp().assets
            val fileOpen = assets.open("polygons.json")
            val source = fileOpen.source().buffer()
            // use closes the buffered source after parsing, even when parsing throws.
            source.use { MoshiProvider.moshi.adapter(PolygonData::class.java).fromJson(it)!! }
        } catch (e: Throwable) {
            Timber.i("No polygons found for map")
            PolygonData(emptyMap())
        }
    }
}
