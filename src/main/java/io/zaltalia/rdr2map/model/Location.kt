/*
 * Turns a map location read from JSON into Google Maps marker options. A Location is built by the
 * generated Moshi adapter, and buildMarkerOptions then fills its transient markerOptions field
 * with either a rendered text label or an icon decoded from an app asset. Asset icons go into a
 * companion cache keyed by categoryId that every instance shares. markerOptions stays null until
 * buildMarkerOptions has run.
 */
package io.zaltalia.rdr2map.model

import android.graphics.BitmapFactory
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.utils.TextMarkerRenderer
import features.Feature
import java.io.IOException

@JsonClass(generateAdapter = true)
data class Location(
        @Json(name = "id") val id: Int,
        @Json(name = "category_id") val categoryId: Int,
        @Json(name = "map_id") val mapId: Int,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String?,
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "media") val media: List<MediaItem>,
        @Json(name = "tags") val tags: Set<Int>,
        @Json(name = "polygon") val polygon: LocationPolygon?,
        @Json(name = "features") val features: List<Feature>?
) {

    companion object {
        /**
         * Because every Location shares this cache, each category's asset bitmap is decoded once
         * and reused by later locations with the same categoryId; nothing here removes entries.
         */
        var markerIconCache = mutableMapOf<Int, BitmapDescriptor>()
    }

    @Transient var markerOptions: MarkerOptions? = null
    /**
     * Set to true only when category.id is 214 and never set back to false in this class.
     */
    @Transient var hasCircle: Boolean = false

    /**
     * The IOException can only come from opening the asset in the final icon branch, so the
     * text-label categories never read markerIconPath.
     */
    @Throws(IOException::class)
    fun buildMarkerOptions(category: Category, markerIconPath: String) {
        if (category.id == 214) {
            this.hasCircle = true
        }
        // description may be null, giving a marker with no snippet.
        var markerOptions = MarkerOptions()
                .title(title)
                .snippet(description)
                .position(LatLng(latitude, longitude))

        // Some categories are drawn as text labels instead of icons
        if (categoryId == 954 || categoryId == 978) {
            with(App.getApp()) {
                val generator = IconGenerator(this)
                // An alpha of 150 out of 255 makes the label background about 59 percent opaque.
                generator.setColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.colorBackground), 150))
                generator.setTextAppearance(R.style.AppTheme_TextMarker_Default)
                markerOptions.apply {
                    icon(BitmapDescriptorFactory.fromBitmap(generator.makeIcon(markerOptions.title)))
                    // zIndex 99 draws these labels above markers left at the default zIndex of 0.
                    zIndex(99f)
                }
            }
        } else if (categoryId == 1450 || categoryId == 1896 || categoryId == 2200) {
            with(App.getApp()) {
                val renderer = TextMarkerRenderer(this)
                renderer.setStyle(R.style.AppTheme_TextMarker_Default)
                renderer.setContext(this)
                markerOptions.apply {
                    icon(BitmapDescriptorFactory.fromBitmap(renderer.renderText(markerOptions.title)))
                    zIndex(99f)
                }
            }
        } else if (categoryId == 3017) {
            with(App.getApp()) {
                val renderer = TextMarkerRenderer(this)
                renderer.setStyle(R.style.AppTheme_TextMarker_Default)
                renderer.setContext(this)
                markerOptions.apply {
                    icon(BitmapDescriptorFactory.fromBitmap(renderer.renderText(markerOptions.title)))
                    // zIndex 0 puts these labels on the same layer as ordinary markers.
                    zIndex(0f)
                }
            }
        } else if (categoryId == 3584) {
            with(App.getApp()) {
                val renderer = TextMarkerRenderer(this)
                renderer.setStyle(R.style.AppTheme_TextMarker_Default)
                renderer.setContext(this)
                markerOptions.apply {
                    // The title is upper-cased before it is rendered, unlike the label branches
                    // above.
                    icon(BitmapDescriptorFactory.fromBitmap(renderer.renderText(markerOptions.title.toUpperCase())))
                    zIndex(0f)
                }
            }
        } else if (categoryId == 4154) {
            with(App.getApp()) {
                val renderer = TextMarkerRenderer(this)
                renderer.setStyle(R.style.AppTheme_TextMarker_Default)
                renderer.setContext(this)
                markerOptions.apply {
                    icon(BitmapDescriptorFactory.fromBitmap(renderer.renderText(markerOptions.title.toUpperCase())))
                    zIndex(0f)
                }
            }
        } else {
            // On a cache miss the asset is decoded and stored; on a hit the cached descriptor is
            // reused without opening the asset again.
            val markerIcon: BitmapDescriptor? = if (!markerIconCache.containsKey(categoryId)) {
                // use closes the asset stream even if decoding throws.
                BitmapDescriptorFactory.fromBitmap(App.getApp().assets.open(markerIconPath).use { BitmapFactory.decodeStream(it) }).also {
                    markerIconCache[categoryId] = it
                }
            } else markerIconCache[categoryId]

            markerOptions = markerOptions.icon(markerIcon)
            // Icons of these categories are anchored at their center
            if (category.id == 800 || category.id == 804 || category.id == 806 || category.id == 807
                    || category.id == 798) {
                // An anchor of (0.5, 0.5) centres the icon on the position; other icons keep the
                // default bottom-centre anchor.
                markerOptions = markerOptions.anchor(0.5f, 0.5f)
            }
        }

        // Calling this again overwrites the earlier options, and hasCircle keeps whatever earlier
        // calls set.
        this.markerOptions = markerOptions
    }
}
