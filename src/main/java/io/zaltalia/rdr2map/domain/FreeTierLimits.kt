package io.zaltalia.rdr2map.domain

import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.appStore

class FreeTierLimits {
    companion object {
        /**
         * Pro users pass every check. user!! throws when no user is loaded.
         */
        fun canAddFavorite() : Boolean {
            // With strict less-than, free users hold at most five favorites.
            return appStore().state.userState.user!!.isPro || appStore().state.userState.favorites.size < 5
        }

        fun isUnderMapLimit(mapId: Int) : Boolean {
            // Map 1 is capped at 200 of its own found locations, other maps at 100.
            if (mapId == 1) {
                return appStore().state.userState.user!!.isPro || (appStore().state.userState.foundLocations[mapId]?.size ?: 0) < 200
            }

            return appStore().state.userState.user!!.isPro || StateSelectors.countFoundLocations(appStore().state) < 100
        }

        fun canAddRoute() : Boolean {
            return appStore().state.userState.user!!.isPro || appStore().state.userState.routes.size < 2
        }
    }
}
