package io.zaltalia.rdr2map

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.json.MapEntry
import backend.BackendServer
import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.data.store.MapActions
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.setGameData
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.GameData
import io.zaltalia.rdr2map.model.User
import io.zaltalia.rdr2map.ui.MapActivity
import io.zaltalia.rdr2map.utils.MapHolder
import network.ApiProvider
import java.time.Duration
import java.util.UUID
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Points the app at the backend stand-in and waits for the app's background work. */
object TestSupport {
    val server get() = BackendServer.instance

    fun pointAtServer() {
        PreferenceManager.getDefaultSharedPreferences(App.getApp()).edit()
            .putString(ApiProvider.BASE_URL_SETTING, server.url).commit()
        BackendServices.instance.reset()
    }

    /** Stores the stand-in's game data with its enabled maps, the first one current, as the splash does. */
    fun loadGame(data: GameData = ApiProvider.api.getGameData().blockingGet()): GameData {
        val game = data.copy(maps = data.maps.filter { it.enabled == true })
        val entries = game.maps.map { MapEntry(it.id, it.title, it.url, it.available, it.enabled, it.workInProgress, it.config) }
        store.setGameData(game, entries, entries[0].id)
        MapHolder.setCurrentMap(entries[0])
        // What earlier tests switched off in the shared store and map comes back on.
        if (!store.state.mapState.showNotes) store.dispatch(MapActions.ToggleNotesAction)
        if (!store.state.mapState.showFoundLocations) store.dispatch(MapActions.ToggleFoundLocationsAction)
        MapHolder.updateLocations(game.locations.map { it.id }, false)
        MapHolder.setAllCategoriesVisible(true)
        return game
    }

    /** Opens the map screen, with the link when one is given, and shows it. */
    fun openMap(link: String? = null): MapActivity = Robolectric.buildActivity(MapActivity::class.java,
        Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).setup().visible().get()

    /** Registers a new user on the stand-in, logs in and puts the user in the store. */
    fun logIn(pro: Boolean = false): User {
        val name = "user" + UUID.randomUUID().toString().take(8)
        BackendServices.instance.register(name, "$name@example.com", "secret").blockingGet()
        if (pro) server.makePro("$name@example.com")
        return BackendServices.instance.login("$name@example.com", "secret").blockingGet()
            .also { store.dispatch(StoreActions.SetUserAction(it)) }
    }

    /** Runs the main looper, its clock too, until the condition holds, while io threads work. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting")
    }

    /** The text of every TextView under the view that shows on the screen. */
    fun visibleText(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString())
        else -> listOf()
    }
}
