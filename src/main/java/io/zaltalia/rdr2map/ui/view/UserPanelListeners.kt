/*
 * Click and long-click handlers for the user panel. The stateless ones are singleton objects that
 * only dispatch to the shared store or open a dialog. The ones that need a Context take it at
 * construction and use it for dialogs, intents and toasts.
 */
package io.zaltalia.rdr2map.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.data.store.MapActions
import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.utils.showToast

object RegisterClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is created before its content so the view's callback can dismiss it once
        // registration succeeds.
        val dialog = AlertDialog.Builder(view.context).setTitle(R.string.registration_title).create()
        dialog.setView(RegistrationView(view.context) { dialog.dismiss() })
        dialog.show()
    }
}

object ShowNotesClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // Only flips the store flag; MapHolder.addNote reads it and skips notes while it is off.
        store.dispatch(MapActions.ToggleNotesAction)
    }
}

object ToggleFoundLocationsClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        store.dispatch(MapActions.ToggleFoundLocationsAction)
    }
}

/** Asks first, then clears the current map's found locations. */
class ToggleFoundLocationsLongClickListener(private val context: Context) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        AlertDialog.Builder(context)
            .setMessage(R.string.reset_found_locations)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val state = store.state
                // Tracked ids without a matching location are dropped, so the removal gets only
                // locations the store knows.
                val locations = StateSelectors.getAllTrackedIds(state).mapNotNull { state.mapState.locationsById[it] }
                store.dispatch(StoreActions.RemoveLocationsAction(locations))
            }
            .show()
        // Returning true consumes the long press, so a plain click does not also fire.
        return true
    }
}

class VisitWebsiteClickListener(private val context: Context) : View.OnClickListener {
    /**
     * The website address is read from the store at click time, so a later settings change is
     * honoured.
     */
    override fun onClick(view: View) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(store.state.settings.site.baseUrl)))
}

class MoreMapsClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.more_maps_url))))
}

/** Shows the app's version. */
class TitleLongClickListener(private val context: Context) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.showToast("Version ${info.versionName} (${info.versionCode})")
        return true
    }
}
