/*
 * Deep link kinds as a sealed hierarchy, so a when over them can be exhaustive without an else
 * branch.
 */
package io.zaltalia.rdr2map.utils

import android.net.Uri

sealed class DeepLink

data class LocationDeepLink(val locationId: Int) : DeepLink()

data class OtherMapLocationDeepLink(val locationId: Int, val mapId: Int) : DeepLink()

data class MapDeepLink(val mapId: Int) : DeepLink()

data class UnknownDeepLink(val uri: Uri) : DeepLink()
