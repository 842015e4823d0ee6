/*
 * Hosts the map screen. It sends the user to the splash when the store has no game data. Otherwise
 * it binds the views, wires marker clicks and long presses on the Google map, adds the footer
 * banner and follows any deep link. Locations and notes open in the sliding InfoPanel through
 * showInfo. The panel, note dialogs and user views call back in for upgrade prompts, note dialogs,
 * redraws and user refreshes. onDestroy releases the banner and any pending link subscription.
 */
package io.zaltalia.rdr2map.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.base.BaseActivity
import butterknife.ButterKnife
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.App
import io.zaltalia.rdr2map.data.store.hasGameData
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.ui.fragment.AddNoteFragment
import io.zaltalia.rdr2map.ui.fragment.UpgradeFragment
import io.zaltalia.rdr2map.ui.view.InfoPanel
import io.zaltalia.rdr2map.ui.view.NavigationView
import io.zaltalia.rdr2map.ui.view.SearchBox
import io.zaltalia.rdr2map.ui.view.UserPanelView
import io.zaltalia.rdr2map.utils.DeepLinkResolver
import io.zaltalia.rdr2map.utils.LocationDeepLink
import io.zaltalia.rdr2map.utils.MapDeepLink
import io.zaltalia.rdr2map.utils.MapHolder
import io.zaltalia.rdr2map.utils.OtherMapLocationDeepLink
import io.zaltalia.rdr2map.utils.location
import io.zaltalia.rdr2map.utils.region
import redux.asObservable

class MapActivity : BaseActivity() {
    /**
     * Set by ButterKnife.bind in onCreate. Reading these before then throws.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var searchBox: SearchBox
    lateinit var navigationView: NavigationView
    lateinit var userPanel: UserPanelView
    lateinit var slidingPanel: SlidingUpPanelLayout
    lateinit var infoPanel: InfoPanel
    lateinit var adViewContainer: FrameLayout
    lateinit var layersButton: FloatingActionButton

    /**
     * Stays null when onCreate leaves early for the splash, so onDestroy then skips destroyBanner.
     */
    private var adView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasGameData()) {
            // A link that starts the app goes through the splash, which loads the game data.
            startActivity(Intent(this, SplashScreenActivity::class.java).setData(intent.data))
            // Finishing and returning keeps the layout and listeners from being set up without
            // game data.
            finish()
            return
        }
        setContentView(R.layout.activity_map)
        ButterKnife.bind(this)

        // The map arrives asynchronously. The listeners and MapHolder.attach run only in this
        // callback, so MapHolder.googleMap can be null for a while after onCreate.
        findViewById<MapView>(R.id.map)!!.getMapAsync { map ->
            map.setOnMarkerClickListener { marker ->
                when (val tag = marker.tag) {
                    is Int -> openLocation(marker.location.id)
                    is Note -> showInfo { infoPanel.showNote(tag) }
                    else -> marker.region.computeCenter()?.let { MapHolder.moveCamera(it) }
                }
                // Returning true consumes the click, so the map's default centering and info
                // window do not run.
                true
            }
            // A long press opens the note dialog at the pressed point.
            map.setOnMapLongClickListener { setAddNotePosition(it) }
            MapHolder.attach(map)
        }
        // The panel stays hidden until a location or note is shown.
        hideMarkerEditor()
        layersButton.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        userPanel.setAddNoteClickListener {
            drawerLayout.closeDrawers()
            // Uses the camera's center as the note position. Nothing happens while the map is not
            // attached.
            MapHolder.googleMap?.cameraTarget?.let { setAddNotePosition(it) }
        }

        val ads = App.getApp().adProvider
        // Kept so onDestroy can hand the same view back to destroyBanner.
        adView = ads.createBannerView(this).also {
            adViewContainer.addView(it)
            ads.loadBanner(it)
        }
        // The launch link is handled only after the views are bound, since it may open the panel.
        handleLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links delivered to the already-running activity take the same path as the launch link.
        handleLink(intent)
    }

    override fun onDestroy() {
        // Releases the banner and drops any wait for a map switch that is still pending.
        adView?.let { App.getApp().adProvider.destroyBanner(it) }
        subscription.clear()
        super.onDestroy()
    }

    private fun handleLink(intent: Intent) {
        // Intents without data are ignored, and unrecognised links fall through to Unit.
        val uri = intent.data ?: return
        when (val link = DeepLinkResolver().toDeepLink(uri)) {
            is LocationDeepLink -> openLocation(link.locationId)
            is OtherMapLocationDeepLink -> {
                // Example: a link for location 7 on map 2 while map 1 shows selects map 2. It
                // waits for the first state with currentMapId 2, opens 7, and take(1) then ends
                // the subscription.
                navigationView.selectMap(link.mapId)
                // The picker switches the map later, on its layout, and hides the panel then; the
                // location opens once that switch has run.
                subscription.add(store.asObservable().filter { it.mapState.currentMapId == link.mapId }.take(1)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { openLocation(link.locationId) })
            }
            is MapDeepLink -> navigationView.selectMap(link.mapId)
            else -> Unit
        }
    }

    fun openLocation(locationId: Int) {
        // Ids missing from the loaded locations return quietly without moving the camera.
        val location = store.state.mapState.locationsById[locationId] ?: return
        MapHolder.moveCamera(LatLng(location.latitude, location.longitude))
        showInfo { infoPanel.showLocation(location) }
    }

    private fun showInfo(show: () -> Unit) {
        show()
        // The panel slides to the height it had at its last layout, so it opens after the new
        // content's layout, which runs before the posted call.
        slidingPanel.post { slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED }
    }

    /** Opens the note dialog at the position; null closes it. */
    fun setAddNotePosition(position: LatLng?) {
        AddNoteFragment.dismissExisting(supportFragmentManager)
        position?.let { AddNoteFragment.newInstance(it).show(supportFragmentManager, AddNoteFragment.TAG) }
    }

    fun hideMarkerEditor() {
        slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
    }

    fun showUpgradeDialog() {
        UpgradeFragment().show(supportFragmentManager, UpgradeFragment.TAG)
    }

    /**
     * Redrawing is left entirely to MapHolder.reload.
     */
    fun redrawMap() = MapHolder.reload()

    /**
     * Refreshes the category list and the found chip after the user changes.
     */
    fun onUserUpdated() {
        userPanel.refreshCategoryAdapter()
        infoPanel.refresh()
    }
}
