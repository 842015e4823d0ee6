/*
 * Turns an incoming URI into a DeepLink by matching its text against the site base URL and the map
 * URLs held in the global store state. Links to the site name a map and, optionally, a location on
 * it. Any other URI becomes UnknownDeepLink.
 */
package io.zaltalia.rdr2map.utils

import android.net.Uri
import io.zaltalia.rdr2map.data.store.EntityLookup
import io.zaltalia.rdr2map.data.store.store
import timber.log.Timber

class DeepLinkResolver {

    fun toDeepLink(uri: Uri): DeepLink? {
        return try {
            uri.toString().run {
                when {
                    contains(store.state.settings.site.baseUrl) -> {
                        val currentEntity = EntityLookup.findCurrentEntity(store.state)
                        // Prefers the entity shown now when its url occurs in the URI; otherwise
                        // it takes the first settings map whose url does.
                        val linkedMap = currentEntity.takeIf { contains(currentEntity.url) }
                            ?: store.state.settings.maps.find { contains(it.url) }
                        if (linkedMap == null) {
                            Timber.w("Couldn't find map for deep link: $this")
                            null
                        } else {
                            // Only the first id of the comma-separated locationIds parameter is
                            // used, so "12,40" yields 12. Without the parameter, the result falls
                            // back to MapDeepLink.
                            uri.getQueryParameter("locationIds")
                                ?.split(",")
                                ?.map(String::toInt)
                                ?.firstOrNull()
                                ?.let {
                                    // A reference check: a location on the map already shown needs
                                    // no map switch, while any other map's id travels with the
                                    // link.
                                    if (currentEntity === linkedMap)
                                        LocationDeepLink(it)
                                    else
                                        OtherMapLocationDeepLink(it, linkedMap.id)
                                }
                                ?: MapDeepLink(linkedMap.id)
                        }

                    }
                    else -> UnknownDeepLink(uri)
                }
            }
        } catch (t: Throwable) {
            // Any failure, such as toInt throwing on a non-numeric id, is logged and turned into
            // null.
            Timber.e(t)
            null
        }
    }

}
