/*
 * Sends named analytics events with no parameters, fetching the Firebase instance for the
 * application on every call.
 */
package io.zaltalia.rdr2map.utils

import com.google.firebase.analytics.FirebaseAnalytics
import io.zaltalia.rdr2map.App

object AnalyticsTracker {
    private fun log(event: String) = FirebaseAnalytics.getInstance(App.getApp()).logEvent(event, null)

    fun start() = log("app_start")
    fun onMapOpened() = log("map_opened")
    fun trackLaunch() = log("launch")
    fun trackNoteCreated() = log("note_created")
}
