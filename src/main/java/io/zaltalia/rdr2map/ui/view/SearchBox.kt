/*
 * A search field for map locations. Pressing the keyboard's action runs search, which normalizes
 * the query and picks the first location on the current map whose lowercased title contains it. It
 * then asks MapActivity to open that location, or toasts when none fits.
 */
package io.zaltalia.rdr2map.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.text.Strings
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.ui.MapActivity
import io.zaltalia.rdr2map.utils.hideKeyboard
import io.zaltalia.rdr2map.utils.showToast

/** Finds a location of the current map by its title and opens it. */
class SearchBox(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setSingleLine()
        setOnEditorActionListener { _, _, _ ->
            search(text.toString())
            true
        }
    }

    fun search(query: String) {
        val wanted = Strings.trimLowerCase(query)
        // A query that normalizes to empty does nothing, not even hiding the keyboard.
        if (wanted.isEmpty()) return
        val mapState = store.state.mapState
        val location = mapState.locations.filter { it.mapId == mapState.currentMapId }
            .firstOrNull { Strings.toLowerCaseOrEmpty(it.title).contains(wanted) }
        hideKeyboard()
        if (location == null) context.showToast("Nothing found for \"$query\"")
        else (context as MapActivity).openLocation(location.id)
    }
}
