/*
 * Answers free-tier quota checks from the global store's user state. Pro users pass every check,
 * and each call throws unless a user is set.
 */
package io.zaltalia.rdr2map.domain

import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.store

class FreeTierLimits {
    companion object {
        fun canAddFavorite() : Boolean {
            return store.state.userState.user!!.isPro || store.state.userState.favorites.size < 5
        }

        fun isUnderMapLimit(mapId: Int) : Boolean {
            if (mapId == 1) {
                // Map 1 counts only its own found list, with a missing entry treated as empty: 199
                // found passes and 200 fails.
                return store.state.userState.user!!.isPro || (store.state.userState.foundLocations[mapId]?.size ?: 0) < 200
            }

            return store.state.userState.user!!.isPro || StateSelectors.countFoundLocations(store.state) < 100
        }

        fun canAddRoute() : Boolean {
            return store.state.userState.user!!.isPro || store.state.userState.routes.size < 2
        }
    }
}
