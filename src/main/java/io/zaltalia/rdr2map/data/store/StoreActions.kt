/*
 * Actions for the user, found locations and notes, sent through store.dispatch. AppReducer passes
 * each of them to the current UserModule.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.model.User

object StoreActions {
    data class SetUserAction(val user: User?)
    /**
     * found is the wanted new state, not a flip. InfoPanel computes it as the opposite of the
     * tracked state.
     */
    data class ToggleLocationAction(val locationId: Int, val found: Boolean)
    data class RemoveLocationsAction(val locations: List<Location>)
    data class MarkFoundAction(val categoryId: Int)
    data class UnmarkFoundAction(val categoryId: Int)
    data class AddNoteAction(val note: Note)
    data class UpdateNoteAction(val note: Note)
    data class RemoveNoteAction(val note: Note)
}
