package gameconfig

import config.AppConfig
import io.zaltalia.rdr2map.utils.MapHolder

class GameConfigProvider {
    fun getGameId() = AppConfig.instance.gameId

    /** Null until a map is current. */
    fun getMapId(): Int? = MapHolder.getInstance().currentMap?.id
}
