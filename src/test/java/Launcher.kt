/*
 * Drives the app's first two screens under Robolectric, which records startActivity calls instead
 * of performing them. The test therefore reads the splash screen's next intent from its shadow and
 * builds that activity itself. Afterwards it lists the titles of the visible markers on
 * MapHolder's map.
 */
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.TestSupport
import io.zaltalia.rdr2map.utils.MapHolder
import com.google.android.gms.maps.model.Marker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user does: the manifest's launcher activity against the backend stand-in,
 * on to the map screen. Prints each screen's visible text and saves a PNG of it under target/.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        TestSupport.pointAtServer()
        val app = App.getApp()
        // The double-bang fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splashClass = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(splashClass, launch).setup().visible().get()
        show("splash", splash)
        // peek only checks for an intent without consuming it; the next line then takes it.
        TestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val mapClass = Class.forName(next.component!!.className) as Class<Activity>
        val map = Robolectric.buildActivity(mapClass, next).setup().visible().get()
        TestSupport.waitUntil { true }
        show("map", map)
        val markers = MapHolder.googleMap!!.getShapes(Marker::class.java).filter { it.isVisible }
        println("  on the map (the stand-in draws nothing): " + markers.joinToString { it.title })
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName})")
        TestSupport.visibleText(root).forEach { println("  $it") }
        // The decor view is drawn onto a bitmap of its own laid-out size, so nothing outside it is
        // captured.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-$name.png")
        // PNG is lossless, so the quality argument of 100 has no effect; the file path is relative
        // to the working directory.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.absolutePath}")
    }
}
