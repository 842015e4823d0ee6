/*
 * A Timber tree that drops anything below WARN, logs the message to Crashlytics and records any
 * attached throwable as a non-fatal exception.
 */
package io.zaltalia.rdr2map.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Reports warnings and errors to the crash-report service. */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        FirebaseCrashlytics.getInstance().log(message)
        t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
