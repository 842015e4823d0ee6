/*
 * One listed map with its starting camera. toString yields only the title.
 */
package app.json

import io.zaltalia.rdr2map.model.RemoteMapConfig

data class MapEntry(
    val id: Int,
    val title: String,
    val url: String,
    val isAvailable: Boolean?,
    val enabled: Boolean?,
    val workInProgress: Boolean?,
    val config: RemoteMapConfig
) {
    override fun toString() = title
}
