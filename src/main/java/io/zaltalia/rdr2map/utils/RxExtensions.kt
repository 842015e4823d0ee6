/*
 * Rx helpers. applySchedulers runs upstream work on the io scheduler and delivers results on the
 * Android main thread. delayIfNecessary enforces a minimum duration. withLoadingSpinner shows a
 * progress dialog while the stream runs.
 */
package io.zaltalia.rdr2map.utils

import android.app.ProgressDialog
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun Completable.applySchedulers() = this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.applySchedulers() = this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.applySchedulers() = this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> io.reactivex.Observable<T>.applySchedulers() = this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.delayIfNecessary(delay: Long, unit: TimeUnit): Single<T> =
        Single.zip(this, Single.timer(delay, unit), BiFunction<T, Long, T> { right, _ -> right })

fun Completable.withLoadingSpinner(context: Context, message: String = "Please wait..."): Completable {
    // The dialog appears as soon as this is called, before any subscription, and is dismissed only
    // by the stream's callbacks below.
    val dialog = ProgressDialog.show(context, "", message, true)
    return this
            .doOnTerminate {
                dialog.dismiss()
            }
}

fun <T> Single<T>.withLoadingSpinner(context: Context, message: String = "Please wait..."): Single<T> {
    val dialog = ProgressDialog.show(context, "", message, true)
    return this
            .doOnSuccess {
                dialog.dismiss()
            }
            .doOnError {
                dialog.dismiss()
            }
}
