/*
 * Applies a newly chosen user: it dispatches the user to the store, records the map opening,
 * reloads the shared map, hands it the notes for the current map and notifies the activity. In
 * mode 1, a premium user also resets the backend services and starts the splash screen.
 */
package io.zaltalia.rdr2map.domain

import android.app.Activity
import config.AppConfig
import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.User
import io.zaltalia.rdr2map.ui.MapActivity
import io.zaltalia.rdr2map.ui.SplashScreenActivity
import io.zaltalia.rdr2map.utils.AnalyticsTracker
import io.zaltalia.rdr2map.utils.MapHolder

class MapLauncher {
    companion object {
        fun openMap(mapActivity: MapActivity?, user: User) {
            store.dispatch(StoreActions.SetUserAction(user))
            AnalyticsTracker.onMapOpened()
            MapHolder.map().reload()
            // This runs after the dispatch, so the selector reads the state that SetUserAction
            // produced.
            MapHolder.map().setNotes(StateSelectors.getNotesForCurrentUser(store.state))
            mapActivity?.onUserUpdated()

            if (AppConfig.instance.mode == 1 && user.isPremium) {
                BackendServices.instance.reset()
                // The cast needs a non-null mapActivity here; with null it throws.
                SplashScreenActivity.Launcher.launch(mapActivity as Activity)
            }
        }
    }
}
