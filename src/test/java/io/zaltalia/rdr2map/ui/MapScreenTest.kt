/*
 * Checks the map screen against the loaded game. It covers the markers, polygons and circles drawn
 * for map 1, the info panel after a marker tap or a search, and the add-note dialog on a long
 * press. It also covers switching maps from a link, how DeepLinkResolver classifies links, and how
 * MapManager keeps one shape of each kind per location and note. MapHolder.googleMap is the map
 * the screen drew on, and its getShapes, clickMarker and longClick let the test inspect and drive
 * it.
 */
package io.zaltalia.rdr2map.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.domain.MapManager
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.ui.fragment.AddNoteFragment
import io.zaltalia.rdr2map.utils.DeepLinkResolver
import io.zaltalia.rdr2map.utils.LocationDeepLink
import io.zaltalia.rdr2map.utils.MapDeepLink
import io.zaltalia.rdr2map.utils.MapHolder
import io.zaltalia.rdr2map.utils.OtherMapLocationDeepLink
import io.zaltalia.rdr2map.utils.UnknownDeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    @Before
    fun setUp() {
        TestSupport.pointAtServer()
        TestSupport.loadGame()
    }

    @Test
    fun mapScreenDrawsTheMapAndOpensWhatIsTapped() {
        val activity = TestSupport.openMap()
        val map = MapHolder.googleMap!!
        // Markers are keyed by title, so the seven titles must differ for associateBy to keep them
        // all.
        val markers = map.getShapes(Marker::class.java).associateBy { it.title }
        assertEquals(setOf("Old Chest", "Sunken Chest", "Golden Relic", "Rebel Camp", "Port Town", "North Bay", "South Hills"),
            markers.keys)
        assertEquals(1, map.getShapes(Polygon::class.java).size)
        assertEquals(1, map.getShapes(Circle::class.java).size)
        map.clickMarker(markers.getValue("Old Chest"))
        assertEquals("Old Chest", activity.infoPanel.titleView.text)
        // The image arrives after Glide loads it, so the test waits until a GlideBitmapDrawable is
        // set.
        TestSupport.waitUntil { activity.infoPanel.imageView.drawable is GlideBitmapDrawable }
        assertEquals("Chests", activity.infoPanel.categoryView.text)
        // A padded, lower-case query still matches and opens Sunken Chest.
        activity.searchBox.search(" sunken ")
        assertEquals("Sunken Chest", activity.infoPanel.titleView.text)
        // A long press at a point opens the add-note dialog, which can be found by its tag once
        // the fragment transaction has run.
        map.longClick(LatLng(1.0, 2.0))
        TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag(AddNoteFragment.TAG) != null }
    }

    @Test
    fun linkToAnotherMapSwitchesAndOpensTheLocation() {
        // The screen opens without a link. The link then arrives through newIntent, as it would
        // for a screen that is already running.
        val controller = Robolectric.buildActivity(MapActivity::class.java).setup().visible()
        val activity = controller.get()
        // Location 202 lies on map 2, so the screen first makes map 2 current.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://map.zaltalia.io/coast?locationIds=202")))
        TestSupport.waitUntil { store.state.mapState.currentMapId == 2 }
        // The panel slides as the view tree draws, which Robolectric does only when asked.
        val root = activity.window.decorView
        // The bitmap is the size of the decor view, so the whole tree is drawn on each round.
        TestSupport.waitUntil {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            activity.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
        }
        assertEquals("Dune Cache", activity.infoPanel.titleView.text)
        // After the switch, only map 2's markers remain on the map.
        assertEquals(setOf("Cliff Cache", "Dune Cache"), MapHolder.googleMap!!.getShapes(Marker::class.java).map { it.title }.toSet())
    }

    @Test
    fun deepLinksResolveByMapAndLocation() {
        val resolver = DeepLinkResolver()
        fun resolve(link: String) = resolver.toDeepLink(Uri.parse(link))
        // When several ids are given, only the first one, 102, is used.
        assertEquals(LocationDeepLink(102), resolve("https://map.zaltalia.io/island?locationIds=102,5"))
        // Location 201 lies on map 2, not the current map 1, so the link carries both the location
        // and its map.
        assertEquals(OtherMapLocationDeepLink(201, 2), resolve("https://map.zaltalia.io/coast?locationIds=201"))
        assertEquals(MapDeepLink(2), resolve("https://map.zaltalia.io/coast"))
        assertEquals(UnknownDeepLink(Uri.parse("https://example.com/island")), resolve("https://example.com/island"))
        // Ids that are not numbers, or a path naming no loaded map, resolve to null.
        assertNull(resolve("https://map.zaltalia.io/island?locationIds=abc"))
        assertNull(resolve("https://map.zaltalia.io/caves"))
    }

    @Test
    fun mapManagerReplacesByIdAndClearsWhatItKeeps() {
        // A bare map and a new MapManager are used, apart from MapHolder and the screen.
        val map = GoogleMap()
        val manager = MapManager()
        val location = store.state.mapState.locationsById.getValue(101)
        val first = map.addMarker(MarkerOptions())
        manager.setLocationMarker(first, location)
        val second = map.addMarker(MarkerOptions())
        // A second marker for the same location replaces the first in the manager, but the first
        // stays on the map.
        manager.setLocationMarker(second, location)
        assertSame(second, manager.getLocationMarker(101))
        val polygon = map.addPolygon(PolygonOptions())
        manager.setLocationPolygon(polygon, location)
        manager.setLocationCircle(map.addCircle(CircleOptions()), location)
        // Setting a circle for location 101 drops the polygon the manager held for it.
        assertNull(manager.getLocationPolygon(101))
        assertNotNull(manager.getLocationCircle(101))
        val note = Note("n", 1, "Note", null, null, 0.0, 0.0)
        manager.setNoteMarker(map.addMarker(MarkerOptions()), note)
        // clear removes from the map only the shapes the manager still holds: the second marker,
        // the circle and the note marker. The first marker and the polygon are left on the map.
        manager.clear()
        assertEquals(listOf(first, polygon), map.getShapes(GoogleMap.Shape::class.java))
        assertNull(manager.getNoteMarker(note))
    }
}
