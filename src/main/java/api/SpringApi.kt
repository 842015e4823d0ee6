/*
 * Wraps the backend's note calls by forwarding fields to ApiService.
 */
package api

import io.zaltalia.rdr2map.model.Note
import network.ApiProvider
import network.ApiService

/** The notes calls of the backend. */
class SpringApi(private val api: ApiService) {
    fun addNote(title: String, description: String?, color: String?, latitude: Double, longitude: Double,
                username: String?) = api.addNote(title, description, color, latitude, longitude, username)

    /**
     * Only id, title, description and color are sent. The note's map id and position are not part
     * of this call.
     */
    fun updateNote(note: Note) = api.updateNote(note.id, note.title, note.description, note.color)

    fun removeNote(note: Note) = api.removeNote(note.id)

    companion object {
        fun create() = SpringApi(ApiProvider.api)
    }
}
