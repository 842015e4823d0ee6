package io.zaltalia.rdr2map

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import io.zaltalia.rdr2map.backend.BackendServices
import network.ApiProvider
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Points the app at the backend stand-in and waits for the app's background work. */
object TestSupport {
    val server get() = BackendServer.instance

    fun pointAtServer() {
        PreferenceManager.getDefaultSharedPreferences(App.getApp()).edit()
            .putString(ApiProvider.BASE_URL_SETTING, server.url).commit()
        BackendServices.instance.reset()
    }

    /** Runs the main looper until the condition holds, while io threads work. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting")
    }

    /** The text of every shown TextView under the view. */
    fun visibleText(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> listOf()
    }
}
