/*
 * Tags each outgoing request with the game id and, when one is set, the map id, both read from
 * GameConfigProvider on every request.
 */
package io.zaltalia.rdr2map.backend.api

import gameconfig.GameConfigProvider
import okhttp3.Interceptor
import okhttp3.Response

class GameIdInterceptor(private val gameConfigProvider: GameConfigProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("X-Game-ID", gameConfigProvider.getGameId().toString())

        // A null map id leaves X-Map-ID off the request instead of sending an empty value.
        gameConfigProvider.getMapId()?.let {
            request.header("X-Map-ID", it.toString())
        }

        return chain.proceed(request.build())
    }
}
