/*
 * Keeps per-shape data in the tag of map shapes. Circles, Markers and Polygons for locations hold
 * an Int id, which is looked up in the store's locationEntities on every read. A Marker may
 * instead carry a Note or Region object directly.
 */
package io.zaltalia.rdr2map.utils

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.model.Region

// The tag of a location shape holds the location id.
val Circle.location: Location
    get() = store.state.mapState.locationEntities[tag as Int]

fun Circle.setLocation(id: Int) {
    tag = id
}

val Marker.location: Location
    get() = store.state.mapState.locationEntities[tag as Int]

fun Marker.setLocation(id: Int) {
    tag = id
}

val Polygon.location: Location
    get() = store.state.mapState.locationEntities[tag as Int]

fun Polygon.setLocation(id: Int) {
    tag = id
}

/**
 * A marker's tag holds one kind at a time, so reading note from a marker tagged with an Int id or
 * a Region throws ClassCastException.
 */
var Marker.note: Note
    get() = tag as Note
    set(value) {
        tag = value
    }

var Marker.region: Region
    get() = tag as Region
    set(value) {
        tag = value
    }
