/*
 * Gives Note a companion factory that creates a new NoteJsonAdapter from the passed Moshi.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.model.NoteJsonAdapter

fun Note.Companion.createNoteAdapter(moshi: Moshi) : JsonAdapter<Note> {
    return NoteJsonAdapter(moshi)
}
