/*
 * A Moshi adapter factory that serves the app.json adapters for four model classes and returns
 * null for anything else, which lets Moshi try its other factories.
 */
package json

import app.json.createCategoryAdapter
import app.json.createLocationAdapter
import app.json.createMediaItemAdapter
import app.json.createNoteAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.zaltalia.rdr2map.model.Category
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.MediaItem
import io.zaltalia.rdr2map.model.Note
import java.lang.reflect.Type

/** Hands out the app.json adapters; other types go to Moshi's own lookup. */
class MoshiJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Requests that carry qualifier annotations are declined.
        if (annotations.isNotEmpty()) return null
        // Matching is by exact Class, so a List<Note> or a subclass is not served here.
        return when (type) {
            Category::class.java -> Category.createCategoryAdapter(moshi)
            Location::class.java -> Location.createLocationAdapter(moshi)
            MediaItem::class.java -> MediaItem.createMediaItemAdapter(moshi)
            Note::class.java -> Note.createNoteAdapter(moshi)
            else -> null
        }
    }
}
