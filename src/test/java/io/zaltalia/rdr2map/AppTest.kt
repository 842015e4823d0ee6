/*
 * Checks what starting the application sets up: a ViewPump with a Calligraphy interceptor, an
 * app_start analytics event, and Timber logging that passes an error's exception to Crashlytics
 * while debug messages stay out of its reports.
 */
package io.zaltalia.rdr2map

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appStartSetsUpLoggingFontAndAnalytics() {
        // Robolectric creates the application before the test body runs, so its startup work is
        // already done by this point.
        val app = App.getApp()
        assertTrue(ViewPump.get().interceptors.any { it is CalligraphyInterceptor })
        assertTrue(FirebaseAnalytics.getInstance(app).events.contains("app_start"))
        val failure = IllegalStateException("boom")
        Timber.d("quiet")
        Timber.e(failure)
        // The report list is searched for the same exception instance that was logged, and the
        // debug text must not appear among the reports.
        assertTrue(FirebaseCrashlytics.getInstance().reports.contains(failure))
        assertTrue(FirebaseCrashlytics.getInstance().reports.none { it == "quiet" })
    }
}
