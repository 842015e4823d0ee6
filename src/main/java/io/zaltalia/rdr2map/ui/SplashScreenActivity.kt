/*
 * Launch screen that loads game data, the user and, optionally, tag filters before opening the map
 * screen. loadSplashData skips the network when a map, a signed-in user and stored game data are
 * all present. Otherwise it zips three Singles, drops disabled maps and empties premium categories
 * for non-pro users. It then stores the result and selects the first map. Any failure hides the
 * logo and shows an error view that retries when tapped. onStart starts the load and may
 * auto-login, while onStop clears the subscription and so cancels a load that is still running.
 */
package io.zaltalia.rdr2map.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.maps.MapsInitializer
import config.AppConfig
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.data.store.MapActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.data.store.hasGameData
import io.zaltalia.rdr2map.data.store.setGameData
import io.zaltalia.rdr2map.model.GameData
import io.zaltalia.rdr2map.model.TagFilters
import io.zaltalia.rdr2map.repository.NazarRepository
import io.zaltalia.rdr2map.utils.AnalyticsTracker
import io.zaltalia.rdr2map.utils.Either
import io.zaltalia.rdr2map.utils.MapHolder
import io.zaltalia.rdr2map.utils.None
import io.zaltalia.rdr2map.utils.applySchedulers
import io.zaltalia.rdr2map.utils.eitherOf
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import app.json.MapEntry
import network.ApiProvider
import timber.log.Timber

class SplashScreenActivity : BaseActivity() {

    @BindView(R.id.splash_error_view)
    lateinit var errorView: TextView

    @BindView(R.id.splash_logo)
    lateinit var logoView: View

    /**
     * Assigned from BackendServices.instance in onCreate, which runs before onStart reads it.
     */
    lateinit var userManager: BackendServices

    private fun loadSplashData() {
        // Resets the views so that a retry from the error view shows the logo again.
        logoView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        // All three conditions must hold; if any one is missing, everything is reloaded.
        if (MapHolder.hasCoordinates() && BackendServices.instance.isAuthenticated && hasGameData()) {
            navigateToMap()
        } else {
            val gameData = ApiProvider.api.getGameData()

            // toSingleDefault turns completion into a Unit value so it can be zipped; the user
            // itself is read later from currentUser, not from this value.
            val userProfile = userManager.user().toSingleDefault(Unit)

            // With style 1 the filters are fetched and wrapped by eitherOf; otherwise None fills
            // the slot so the zip still has three sources.
            val tagFilters = if (AppConfig.instance.tagGenStyle() == 1) {
                NazarRepository.instance.fetchTagFilters().map { eitherOf(it) }
            } else {
                Single.just<Either<TagFilters>>(None)
            }

            // The zip emits only when every source succeeds, and any single failure fails the
            // whole load; the result nests as Pair(Pair(gameData, Unit), filters).
            val load = gameData.zipWith(userProfile)
                    .zipWith(tagFilters)


            val splashData = load.map<Pair<GameData, Either<TagFilters>>> { (first: Pair<GameData, *>, filters: Either<TagFilters>) ->
                val (gameData, _) = first
                val user = userManager.currentUser
                // Stays false when no user is signed in, so premium categories are emptied for
                // guests as well.
                var isUserPro = false
                if (user != null && user.isPro) {
                    isUserPro = true
                }


                // Only maps whose enabled is exactly true are kept; a null value counts as
                // disabled.
                val filteredMaps = gameData.maps.filter { mapData -> mapData.enabled == true }
                val mapsList = filteredMaps.map { mapData ->
                    val groupsList = mapData.groups.map { group ->
                        val categoryList = group.categories.map { category ->
                            // Premium categories are emptied for users without a pro account
                            if (category.isPremium && !isUserPro) {
                                category.copy(categoryIcons = listOf())
                            } else {
                                category
                            }
                        }
                        group.copy(categories = categoryList)
                    }
                    mapData.copy(groups = groupsList)
                }
                val newMapData = gameData.copy(maps = mapsList)
                // Checked after filtering, so data whose maps are all disabled also ends in
                // NoMapsFoundException, which reaches the error handler below.
                if (newMapData.maps.isEmpty()) {
                    throw NoMapsFoundException
                }

                Pair(newMapData, filters)
            }

            splashData
                    .applySchedulers()
                    .subscribe({ (data, filters) ->
                        val mapEntries = data.maps.map { mapData ->
                            MapEntry(mapData.id, mapData.title, mapData.url, mapData.available, mapData.enabled, mapData.workInProgress, mapData.config)
                        }

                        // The map step guarantees at least one map, so index 0 exists; the first
                        // map becomes the current one.
                        val firstMap = mapEntries[0]
                        store.setGameData(data, mapEntries, firstMap.id)
                        MapHolder.setCurrentMap(firstMap)


                        // Checking for None here keeps orNull()!! from being reached on the
                        // placeholder; the keys of the cycles map are dispatched as the assigned
                        // set.
                        if (AppConfig.instance.tagGenStyle() == 1 && filters != None) {
                            val tagFilterMap = filters.orNull()!!.cycles
                            store.dispatch(MapActions.AssignMapsAction(tagFilterMap, tagFilterMap.keys))
                        }

                        navigateToMap()
                    },
                            /* onError = */{
                        Timber.e(it)

                        logoView.visibility = View.GONE
                        // NoMapsFoundException gets its own message; every other error, network
                        // failures included, shows the generic one.
                        if (it is NoMapsFoundException) {
                            errorView.setText(R.string.error_splash_no_maps)
                        } else {
                            errorView.setText(R.string.error_splash_unknown)
                        }

                        errorView.visibility = View.VISIBLE
                    })
                    .addTo(subscription)
        }
    }

    private fun navigateToMap() {
        AnalyticsTracker.trackLaunch()
        // Passes the launching intent's data URI on to the map screen; finish removes the splash
        // from the back stack.
        startActivity(Intent(this@SplashScreenActivity, MapActivity::class.java).setData(intent.data))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ButterKnife.bind(this)

        // Play services problems only show a dialog (request code 10); loading still goes ahead in
        // onStart.
        val googlePlayAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
        if (googlePlayAvailable != ConnectionResult.SUCCESS) {
            val dialog = GooglePlayServicesUtil.getErrorDialog(googlePlayAvailable, this, 10)
            dialog.show()
        }

        userManager = BackendServices.instance

        MapsInitializer.initialize(App.getApp())

        // Tapping the error view reruns the full load.
        errorView.setOnClickListener {
            loadSplashData()
        }
    }

    override fun onStart() {
        super.onStart()

        MapsInitializer.initialize(App.getApp())
        loadSplashData()

        // Auto-login is attempted only when no login is already in progress and a saved login
        // exists.
        if (!userManager.isLoggingIn) {
            if (userManager.hasSavedLogin()) {
                userManager.autoLogin()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Disposing here stops pending callbacks from touching the views after stop; onStart loads
        // again.
        subscription.clear()
    }

    companion object Launcher {


        fun createIntent(activity: Activity): Intent {
            val intent = Intent(activity, SplashScreenActivity::class.java)
            // CLEAR_TASK together with NEW_TASK discards the existing task, so the splash becomes
            // its root.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun launch(activity: Activity) {
            activity.startActivity(createIntent(activity))
        }
    }
}
