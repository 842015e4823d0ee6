/*
 * Wraps the API's Nazar cycles request and records whether the returned locations are valid for
 * today. It also formats the current date in UTC. The companion holds one shared instance built
 * from ApiProvider.api, along with the formatter. isLocationsValidForToday stays false until a
 * fetchTagFilters Single is subscribed and succeeds.
 */
package io.zaltalia.rdr2map.repository

import android.annotation.SuppressLint
import io.zaltalia.rdr2map.model.TagFilters
import io.reactivex.Single
import network.ApiProvider
import network.ApiService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class NazarRepository constructor(
        val api: ApiService
) {

    /**
     * Only the success callback in fetchTagFilters writes this flag, so it keeps its last value
     * when a fetch fails.
     */
    var isLocationsValidForToday = false
        private set

    val currentDateUtc: Date
        get() {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            return calendar.time
        }

    fun formatNazarDate(): String {
        return dateFormat.format(currentDateUtc)
    }

    fun fetchTagFilters(): Single<TagFilters> {
        // doOnSuccess runs only when a caller subscribes and the request succeeds, so nothing is
        // stored on error or without a subscriber.
        return api.getNazarCycles().doOnSuccess {
            this.isLocationsValidForToday = it.validForToday
        }
    }

    companion object {

        val instance: NazarRepository = NazarRepository(ApiProvider.api)

        /**
         * "d MMMM" gives the UTC day and the full month name, e.g. "7 June", in the device's
         * default locale.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("d MMMM").apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
