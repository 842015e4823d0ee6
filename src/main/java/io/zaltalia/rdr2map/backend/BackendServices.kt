package io.zaltalia.rdr2map.backend

import android.preference.PreferenceManager
import io.reactivex.Completable
import io.reactivex.Single
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.User
import io.zaltalia.rdr2map.utils.applySchedulers
import network.ApiProvider
import timber.log.Timber

/** The user's account on the backend. A login's token is saved, so a later start logs in by itself. */
class BackendServices {
    var currentUser: User? = null
        private set
    var isLoggingIn = false
        private set
    val isAuthenticated get() = currentUser != null

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(App.getApp())
    private val savedToken get() = prefs.getString(TOKEN_SETTING, null)

    fun isLoggedIn() = isAuthenticated

    fun login(email: String, password: String): Single<User> =
        ApiProvider.api.login(email, password).doOnSuccess { onLoggedIn(it) }

    fun register(username: String, email: String, password: String): Single<User> =
        ApiProvider.api.register(username, email, password)

    /** Fetches the saved login's profile into currentUser; completes at once without a saved login. */
    fun user(): Completable =
        savedToken?.let { ApiProvider.api.getProfile(it).doOnSuccess(::onLoggedIn).ignoreElement() }
            ?: Completable.complete()

    fun hasSavedLogin() = savedToken != null

    fun autoLogin() {
        isLoggingIn = true
        user().applySchedulers()
            .doFinally { isLoggingIn = false }
            .subscribe({ store.dispatch(StoreActions.SetUserAction(currentUser)) }, { Timber.e(it) })
    }

    /** Forgets the loaded user; the saved login stays, so the splash loads it again. */
    fun reset() {
        currentUser = null
    }

    private fun onLoggedIn(user: User) {
        currentUser = user
        user.token?.let { prefs.edit().putString(TOKEN_SETTING, it).apply() }
    }

    companion object {
        private const val TOKEN_SETTING = "login_token"

        val instance = BackendServices()
    }
}
