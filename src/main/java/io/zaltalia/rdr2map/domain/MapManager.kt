/*
 * Keeps the map objects drawn for locations, notes and regions, indexed by id, so they can be
 * found, removed one at a time or torn down together. Each setter tags the object with its model
 * through the setLocation, note or region extension and then stores it under the model's id. A
 * second set for the same id replaces the stored reference without taking the old object off the
 * map.
 */
package io.zaltalia.rdr2map.domain

import android.annotation.SuppressLint
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.model.Region
import io.zaltalia.rdr2map.utils.setLocation
import io.zaltalia.rdr2map.utils.note
import io.zaltalia.rdr2map.utils.region
import timber.log.Timber

class MapManager {
    @SuppressLint("UseSparseArrays")
    private val locationMarkers = HashMap<Int, Marker>(1000)
    private val noteMarkers = HashMap<String, Marker>(50)
    @SuppressLint("UseSparseArrays")
    private val locationShapes = HashMap<Int, Any>(30)
    private val regionMarkers = HashMap<Int, Marker>(50)

    fun setLocationMarker(marker: Marker, location: Location) {
        marker.setLocation(location.id)
        locationMarkers[location.id] = marker
    }

    fun setLocationCircle(circle: Circle, location: Location) {
        circle.setLocation(location.id)
        locationShapes[location.id] = circle
    }

    fun setLocationPolygon(polygon: Polygon, location: Location) {
        polygon.setLocation(location.id)
        locationShapes[location.id] = polygon
    }

    fun setNoteMarker(marker: Marker, note: Note) {
        marker.note = note
        noteMarkers[note.id] = marker
    }

    fun setRegionMarker(marker: Marker, region: Region) {
        marker.region = region
        regionMarkers[region.id] = marker
    }

    fun clear() {
        locationMarkers.forEach { it.value.remove() }
        noteMarkers.forEach { it.value.remove() }
        regionMarkers.forEach { it.value.remove() }
        // Values are typed Any, so each shape is cast to its own kind before removal, and anything
        // else is only reported.
        locationShapes.forEach {
            when (it.value) {
                is Polygon -> {
                    (it.value as Polygon).remove()
                }
                is Circle -> {
                    (it.value as Circle).remove()
                }
                else -> {
                    Timber.wtf(IllegalArgumentException("Unknown shape in map manager: " + it.value))
                }
            }
        }
        // The tables are emptied after removal so later lookups return null rather than removed
        // objects.
        locationMarkers.clear()
        noteMarkers.clear()
        regionMarkers.clear()
        locationShapes.clear()
    }

    /**
     * Returns the live values view, not a copy, so it follows later adds, removals and clear.
     */
    fun getNoteMarkers() : MutableCollection<Marker> {
        return noteMarkers.values
    }

    fun getLocationCircle(id: Int) : Circle? {
        val shape = locationShapes[id]
        // A polygon stored under this id gives null here.
        return if (shape is Circle) shape else null
    }

    fun getLocationMarker(id: Int) : Marker? {
        return locationMarkers[id]
    }

    fun getLocationPolygon(id: Int) : Polygon? {
        val shape = locationShapes[id]
        return if (shape is Polygon) shape else null
    }

    fun getNoteMarker(note: Note) : Marker? {
        return noteMarkers[note.id]
    }

    fun removeNoteMarker(note: Note) {
        // Removes the drawn marker if there is one; an unknown note id does nothing.
        noteMarkers[note.id]?.remove()
        noteMarkers.remove(note.id)
    }
}
