/*
 * A vertical side panel that inflates its layout, binds its child views, and connects them to the
 * global store and the MapHolder singleton. Every constructor ends in initView, which sets up the
 * category list, the upgrade row, an optional zones switch, and the map and region spinners. A
 * store subscription starts from the current state and reacts only when the user changes, toggling
 * the upgrade row. The subscription is added to the hosting MapActivity's subscription, and the
 * context is cast to MapActivity, so the view must be inflated inside one. Outside code calls
 * refreshList and selectMap to resync the category list and the map spinner.
 */
package io.zaltalia.rdr2map.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import config.AppConfig
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.data.store.MapActions
import io.zaltalia.rdr2map.data.store.MapStateSelectors
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.Region
import io.zaltalia.rdr2map.ui.MapActivity
import io.zaltalia.rdr2map.ui.adapter.CategoryAdapter
import io.zaltalia.rdr2map.utils.MapHolder
import io.zaltalia.rdr2map.utils.UpgradeHelper
import io.zaltalia.rdr2map.utils.applySchedulers
import io.reactivex.rxkotlin.addTo
import redux.asObservable
import timber.log.Timber

/**
 * Each constructor forwards to the matching LinearLayout constructor and then runs initView, so
 * setup is the same however the view is created.
 */
class NavigationView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The four-argument LinearLayout constructor only exists from API 21.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * These lateinit fields are filled by ButterKnife.bind in initView, so reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.navigation_map_picker)
    lateinit var mapPicker: Spinner

    @BindView(R.id.navigation_region_picker)
    lateinit var regionSelectorPicker: Spinner

    @BindView(R.id.navigation_region_view)
    lateinit var regionSelectorView: View

    @BindView(R.id.list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.button_show_all)
    lateinit var showAllButton: View

    @BindView(R.id.button_hide_all)
    lateinit var hideAllButton: View

    @BindView(R.id.button_upgrade)
    lateinit var upgradeButton: TextView

    @BindView(R.id.button_upgrade_container)
    lateinit var upgradeView: View

    @BindView(R.id.button_toggle_zones)
    lateinit var zonesButton: SwitchCompat

    /**
     * Turns a region spinner pick into a store action; only the region id is dispatched, not the
     * Region object.
     */
    private class RegionSelectedListener(val regionAdapter: RegionSpinnerAdapter, val ctx: Context) : AdapterView.OnItemSelectedListener {
        private var selectedPosition: Int = 0

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The adapter item is cast to Region, so any item of another type would throw
            // ClassCastException here.
            val regionEntry = regionAdapter.getItem(position) as Region

            Timber.i("Region selected: $regionEntry")

            // Set the view to the currently selected option
            this.selectedPosition = position

            // Select the region
            store.dispatch(MapActions.SelectRegionAction(regionEntry.id))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            Timber.i("Nothing selected")
        }
    }

    private fun initView() {
        val ctx = context

        // Inflating with attachToRoot set to true makes the layout's children children of this
        // view, which ButterKnife.bind needs to find the ids on the next line.
        LayoutInflater.from(ctx).inflate(R.layout.view_navigation, this, true)
        ButterKnife.bind(this)

        this.orientation = VERTICAL

        recyclerView.layoutManager = LinearLayoutManager(ctx)
        // The adapter starts from a snapshot of the categories at construction time; later map
        // changes go through updateCategories in the map listener.
        recyclerView.adapter = CategoryAdapter.Factory.create(ctx, MapStateSelectors.selectCategories(store.state))

        upgradeButton.setOnClickListener {
            val user = store.state.userState.user

            // Logged-in users go straight to the subscription flow, while anonymous users first
            // have the marker editor closed and then get the upgrade dialog.
            if (user != null) {
                UpgradeHelper.showSubscription(ctx, "")
            } else {
                // Show user upgrade dialog for not logged in users
                (ctx as MapActivity).hideMarkerEditor()
                ctx.showUpgradeDialog()
            }
        }

        // The zones switch appears only for the one configured game id, and its checked state is
        // written straight into the MapHolder singleton.
        if (AppConfig.instance.gameId == MapHolder.ZONES_GAME_ID) {
            zonesButton.visibility = View.VISIBLE
            zonesButton.setOnCheckedChangeListener { _, isChecked ->
                MapHolder.getInstance().showGriffithZones = isChecked
            }
        } else {
            // Hide zones button
            zonesButton.visibility = View.GONE
        }

        // Update upgrade button visibility when the user changes
        store.asObservable()
                .startWith(store.state)
                .applySchedulers()
                .distinctUntilChanged { state -> state.userState.user }
                .subscribe(
                        { state ->
                            val user = state.userState.user

                            // startWith makes this run once with the current state, and
                            // distinctUntilChanged keyed on the user skips states whose user is
                            // equal. A null user shows the row with the not-logged-in label, a VIP
                            // user hides it, and any other user shows the plain upgrade label.
                            if (user == null) {
                                // Not logged in
                                upgradeView.visibility = View.VISIBLE
                                upgradeButton.setText(R.string.button_upgrade_not_logged_in)
                            } else if (user.isVip) {
                                // VIP users
                                upgradeView.visibility = View.GONE
                            } else {
                                // Default users
                                upgradeView.visibility = View.VISIBLE
                                upgradeButton.setText(R.string.button_upgrade)
                            }
                        },
                        { Timber.e(it, "Error updating user") }
                ).addTo((ctx as MapActivity).subscription)

        // Load the list of available maps into the Spinner map picker
        val mappings = store.state.mapState.maps
        val mapAdapter = MapSelectorAdapter(ctx, mappings)
        mapPicker.adapter = mapAdapter

        // With one map or none, the spinner is hidden and no selection listener is attached.
        if (mappings.size > 1) {
            // Use the default dropdown item layout
            mapAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

            // Force selection of first option
            mapPicker.setSelection(0, false)
            mapPicker.setPromptId(R.string.map_selector_title)

            // Dispatching SelectMapAction first matters, because the categories refresh below
            // reads the newly selected map from the store.
            mapPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                private var selectedPosition: Int = 0

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The !! throws if the adapter returns null for this position.
                    val mapEntry = mapAdapter.getItem(position)!!

                    // An unavailable map returns early, so nothing is dispatched and the map is
                    // not redrawn, even though the spinner now shows that entry.
                    if (mapEntry.isAvailable == false) {
                        return
                    }

                    Timber.i("Map selected: " + mapEntry)

                    // Set the view to the currently selected map
                    selectedPosition = position

                    // Select the map
                    store.dispatch(MapActions.SelectMapAction(mapEntry))

                    // Refresh the categories list
                    (recyclerView.adapter as? CategoryAdapter)?.updateCategories(MapStateSelectors.selectCategories(store.state))

                    // Hide the marker editor
                    ctx.hideMarkerEditor()

                    // Redraw the map view
                    ctx.redrawMap()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Timber.i("Nothing selected")
                }
            }
        } else {
            mapPicker.visibility = View.GONE
        }

        // The region picker is only shown and wired when the config enables regions; a null region
        // list becomes an empty adapter.
        if (AppConfig.instance.hasRegions) {
            regionSelectorView.visibility = View.VISIBLE

            val regions = MapStateSelectors.selectRegions(store.state)

            // Load the list of available regions into the Spinner region picker
            val regionAdapter = RegionSpinnerAdapter(ctx, regions ?: emptyList())
            regionSelectorPicker.adapter = regionAdapter

            // Use the default dropdown item layout
            regionAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

            // Force selection of first option
            regionSelectorPicker.setSelection(0, false)
            regionSelectorPicker.setPromptId(R.string.region_selector_dialog_title)
            regionSelectorPicker.onItemSelectedListener = RegionSelectedListener(
                    regionAdapter,
                    ctx
            )
        }
    }

    /**
     * Rebinds every category row, for example after visibility flags change in MapHolder. The !!
     * cannot fail once initView has set the adapter.
     */
    fun refreshList() {
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * Turns a map id into a spinner index. When the position changes, the spinner's listener runs
     * the same dispatch, refresh and redraw path as a manual pick.
     */
    fun selectMap(mapId: Int) {
        val mapAdapter = mapPicker.adapter as MapSelectorAdapter
        val mapIndex = mapAdapter.indexOfMapId(mapId)
        mapPicker.setSelection(mapIndex)
    }

    @OnClick(R.id.button_show_all, R.id.button_hide_all)
    fun onShowAll(view: View) {
        // Both buttons share this handler. The clicked id gives true for show all and false for
        // hide all, and refreshList then makes the rows match the new state.
        MapHolder.getInstance().setAllCategoriesVisible(view.id == R.id.button_show_all)
        refreshList()
    }

}
