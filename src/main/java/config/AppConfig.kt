/*
 * Holds per-build settings read from integer and boolean resources the first time instance is
 * used.
 */
package config

import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App

/** The app's build settings, read from its resources (res/values/config.xml). */
class AppConfig(val mode: Int, private val tagGenStyle: Int, val gameId: Int, val hasRegions: Boolean) {
    fun tagGenStyle() = tagGenStyle

    companion object {
        /**
         * Lazy, so App.getApp() must work at the first access. Later reads reuse the same object.
         */
        val instance: AppConfig by lazy {
            App.getApp().resources.run {
                AppConfig(getInteger(R.integer.app_mode), getInteger(R.integer.tag_gen_style),
                    getInteger(R.integer.game_id), getBoolean(R.bool.has_regions))
            }
        }
    }
}
