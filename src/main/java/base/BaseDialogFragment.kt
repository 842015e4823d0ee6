/*
 * Gives dialogs a shared teardown. Subclasses pass their ButterKnife binding to setUnbinder and
 * add subscriptions to compositeDisposable, and onDestroy releases both.
 */
package base

import androidx.fragment.app.DialogFragment
import butterknife.Unbinder
import io.reactivex.disposables.CompositeDisposable

/** Unbinds its views and disposes its subscriptions when destroyed. */
open class BaseDialogFragment : DialogFragment() {
    val compositeDisposable = CompositeDisposable()
    private var unbinder: Unbinder? = null

    fun setUnbinder(unbinder: Unbinder) {
        this.unbinder = unbinder
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        unbinder = null
        // clear disposes every held subscription but leaves the container usable.
        compositeDisposable.clear()
    }
}
