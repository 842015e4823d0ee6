/*
 * Shared map state. setCurrentMap fixes the camera target, and attach receives the GoogleMap,
 * moves there and calls reload, which redraws the current map's locations, regions and notes
 * through mapManager. Each location's marker, circle and polygon take their visibility from
 * applyVisibility, which combines hidden categories, deselected ids, the found state and the
 * store's showFoundLocations flag. The setters for zones, categories and deselection re-apply it.
 * Note markers follow the store's showNotes flag and current map id.
 */
package io.zaltalia.rdr2map.utils

import app.json.MapEntry
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import config.AppConfig
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.data.store.MapStateSelectors
import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.domain.MapManager
import io.zaltalia.rdr2map.domain.PolygonData
import io.zaltalia.rdr2map.domain.PolygonSource
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.Note
import timber.log.Timber
import java.io.IOException

/**
 * Holds the map on show and draws the current map's locations, their circles and polygons, the
 * regions and the user's notes on it from the store, keeping them in a MapManager.
 */
object MapHolder {
    var googleMap: GoogleMap? = null
        private set
    var currentMap: MapEntry? = null
        private set
    /**
     * Null until setCurrentMap runs.
     */
    private var coordinates: LatLng? = null
    private var zoom = 0f
    val mapManager = MapManager()
    private val hiddenCategories = mutableSetOf<Int>()
    private val deselectedLocations = mutableSetOf<Int>()
    /**
     * Loaded on first use and awaited with blockingGet, so the first reload that reaches a
     * location without its own polygon waits for the load on the calling thread.
     */
    private val polygons: PolygonData by lazy { PolygonSource().loadPolygons().blockingGet() }

    /** The zones are the locations' circles; game 5 shows them only when switched on. */
    var showGriffithZones = false
        set(value) {
            field = value
            // Re-applies visibility to every location in the store, not just the current map's.
            store.state.mapState.locations.forEach { applyVisibility(it.id) }
        }

    fun getInstance() = this

    fun map() = this

    fun hasCoordinates() = coordinates != null

    fun setCurrentMap(entry: MapEntry) {
        currentMap = entry
        coordinates = LatLng(entry.config.latitude, entry.config.longitude)
        zoom = entry.config.zoom
    }

    fun attach(map: GoogleMap) {
        googleMap = map
        // Without a current map the elvis returns before reload, so setCurrentMap must precede
        // attach for anything to be drawn.
        moveCamera(coordinates ?: return, zoom)
        reload()
    }

    fun moveCamera(target: LatLng, zoom: Float = this.zoom) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
    }

    /** Draws the current map again from the store. */
    fun reload() {
        val map = googleMap ?: return
        mapManager.clear()
        val state = store.state
        val categories = MapStateSelectors.selectCategories(state).associateBy { it.id }
        // Only locations whose mapId equals the store's current map are drawn, and one whose
        // category is absent is skipped.
        state.mapState.locations.filter { it.mapId == state.mapState.currentMapId }.forEach { location ->
            val category = categories[location.categoryId] ?: return@forEach
            // A category without icons (premium for a free user) is not drawn.
            val icon = category.categoryIcons.firstOrNull() ?: return@forEach
            try {
                // Marker options are built once and kept on the location, so later reloads reuse
                // them; an IOException while building them logs a warning and skips that location.
                if (location.markerOptions == null) location.buildMarkerOptions(category, icon)
            } catch (e: IOException) {
                Timber.w(e, "No marker icon $icon")
                return@forEach
            }
            mapManager.setLocationMarker(map.addMarker(location.markerOptions!!), location)
            val position = LatLng(location.latitude, location.longitude)
            if (location.hasCircle) {
                val color = App.getApp().resources.getColor(R.color.colorZone)
                // CircleOptions takes its radius in metres, so this is 25 km, with the zone colour
                // used for both fill and stroke.
                mapManager.setLocationCircle(map.addCircle(CircleOptions().center(position).radius(ZONE_RADIUS)
                    .fillColor(color).strokeColor(color)), location)
            }
            (location.polygon ?: polygons.polygons[location.id])?.let {
                mapManager.setLocationPolygon(map.addPolygon(PolygonOptions().addAll(it.latLngs())), location)
            }
            // Runs after the shapes are added, so new markers start with the right visibility and
            // alpha.
            applyVisibility(location.id)
        }
        MapStateSelectors.selectRegions(state)?.forEach { region ->
            val center = region.computeCenter() ?: return@forEach
            val label = TextMarkerRenderer(App.getApp()).apply { setStyle(R.style.AppTheme_TextMarker_Default) }
            val options = MarkerOptions().position(center).title(region.title)
                .icon(BitmapDescriptorFactory.fromBitmap(label.renderText(region.title)))
            mapManager.setRegionMarker(map.addMarker(options), region)
        }
        setNotes(StateSelectors.getNotesForCurrentUser(state))
    }

    fun setNotes(notes: List<Note>) {
        // Removes the markers from a copy of the list and then empties mapManager's list, so no
        // removed marker stays referenced.
        mapManager.getNoteMarkers().toList().forEach { it.remove() }
        mapManager.getNoteMarkers().clear()
        notes.forEach { addNote(it) }
    }

    fun addNote(note: Note) {
        val map = googleMap ?: return
        // A note is skipped while notes are hidden or when it belongs to another map, so
        // updateNote can make a note disappear.
        if (!store.state.mapState.showNotes || note.mapId != store.state.mapState.currentMapId) return
        val options = MarkerOptions().position(LatLng(note.latitude, note.longitude)).title(note.title).snippet(note.description)
        mapManager.setNoteMarker(map.addMarker(options), note)
    }

    fun updateNote(note: Note) {
        mapManager.removeNoteMarker(note)
        addNote(note)
    }

    fun removeNote(note: Note) = mapManager.removeNoteMarker(note)

    /**
     * An explicit found overrides the default, which reads the tracked state from the store.
     */
    fun setLocationFound(locationId: Int, found: Boolean) = applyVisibility(locationId, found)

    fun removeLocations(locations: List<Location>) = locations.forEach { setLocationFound(it.id, false) }

    fun clearMap(redraw: Boolean) {
        mapManager.clear()
        if (redraw) reload()
    }

    fun setMapVisible(visible: Boolean) = if (visible) reload() else mapManager.clear()

    fun selectMap(entry: MapEntry) {
        setCurrentMap(entry)
        // coordinates were just set by setCurrentMap, so the assertion holds; unlike attach, this
        // does not redraw anything.
        moveCamera(coordinates!!, zoom)
    }

    fun selectRegion(regionId: Int) {
        MapStateSelectors.selectRegions(store.state)?.find { it.id == regionId }?.computeCenter()?.let { moveCamera(it) }
    }

    /** Flags the locations as deselected (hidden) or not. */
    fun updateLocations(locationIds: Collection<Int>, deselected: Boolean) {
        if (deselected) deselectedLocations.addAll(locationIds) else deselectedLocations.removeAll(locationIds.toSet())
        locationIds.forEach { applyVisibility(it) }
    }

    fun isCategoryVisible(categoryId: Int) = categoryId !in hiddenCategories

    fun setCategoryVisible(categoryId: Int, visible: Boolean) {
        if (visible) hiddenCategories.remove(categoryId) else hiddenCategories.add(categoryId)
        // Re-applies visibility across every map's locations in that category; the null-safe calls
        // ignore locations that have no drawn shapes.
        store.state.mapState.locations.filter { it.categoryId == categoryId }.forEach { applyVisibility(it.id) }
    }

    fun setAllCategoriesVisible(visible: Boolean) {
        MapStateSelectors.selectCategories(store.state).forEach { setCategoryVisible(it.id, visible) }
    }

    private fun applyVisibility(locationId: Int, found: Boolean = StateSelectors.isTracked(store.state, locationId)) {
        val location = store.state.mapState.locationsById[locationId] ?: return
        // For example, a found location in a visible, selected category stays shown only while
        // showFoundLocations is true, and then at 0.4 alpha; a location that is not found is shown
        // at full alpha regardless of that flag.
        val shown = isCategoryVisible(location.categoryId) && locationId !in deselectedLocations &&
            (!found || store.state.mapState.showFoundLocations)
        mapManager.getLocationMarker(locationId)?.apply {
            isVisible = shown
            alpha = if (found) FOUND_ALPHA else 1f
        }
        mapManager.getLocationPolygon(locationId)?.isVisible = shown
        // Circles stay hidden for game ZONES_GAME_ID unless showGriffithZones is on; for other
        // games they show whenever the location is shown.
        mapManager.getLocationCircle(locationId)?.isVisible =
            shown && (showGriffithZones || AppConfig.instance.gameId != ZONES_GAME_ID)
    }

    private const val ZONE_RADIUS = 25_000.0
    private const val FOUND_ALPHA = 0.4f
    const val ZONES_GAME_ID = 5
}
