/*
 * Immutable user data kept in AppState: found location ids keyed by map id, tracked categories,
 * notes, an optional user, and favorites and routes that default to empty.
 */
package io.zaltalia.rdr2map.data.store

import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.model.User

data class UserState(val user: User?,
                     val foundLocations: Map<Int, Set<Int>>,
                     val trackedCategories: Set<Int>,
                     val notes: List<Note>,
                     val favorites: Set<Int> = setOf(),
                     val routes: List<List<Int>> = listOf())
