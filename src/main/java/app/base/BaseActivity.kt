/*
 * Base for activities that routes the base context through ViewPump for view inflation, and gives
 * subclasses one shared CompositeDisposable for Rx subscriptions.
 */
package app.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity() {

    val subscription = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
