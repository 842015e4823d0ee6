/*
 * Adds a MediaItem companion factory that returns a new MediaItemJsonAdapter bound to the given
 * Moshi.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.zaltalia.rdr2map.model.MediaItem
import io.zaltalia.rdr2map.model.MediaItemJsonAdapter

fun MediaItem.Companion.createMediaItemAdapter(moshi: Moshi) : JsonAdapter<MediaItem> {
    return MediaItemJsonAdapter(moshi)
}
