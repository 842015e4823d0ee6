/*
 * A panel that inflates its own layout, binds its child views and wires the login, notes,
 * found-locations, website and more-maps buttons. The hosting context must be a MapActivity: the
 * subscriptions below cast it and add themselves to its subscription, and any other host throws
 * ClassCastException. Login goes through BackendServices and, on success, hands the user to
 * MapLauncher. Four store subscriptions keep login visibility, the pro title, button alphas, the
 * notes count and per-category progress in sync. applyProgress counts found locations per tracked
 * category and submits sorted items to the adapter.
 */
package io.zaltalia.rdr2map.ui.view

import android.app.ProgressDialog
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.data.store.AppState
import io.zaltalia.rdr2map.data.store.MapStateSelectors
import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.domain.MapLauncher
import io.zaltalia.rdr2map.model.Category
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.ui.MapActivity
import io.zaltalia.rdr2map.ui.adapter.CategoryProgressAdapter
import io.zaltalia.rdr2map.ui.adapter.CategoryProgressItem
import io.zaltalia.rdr2map.ui.adapter.ProgressOrder
import io.zaltalia.rdr2map.utils.applySchedulers
import io.zaltalia.rdr2map.utils.hideKeyboard
import io.zaltalia.rdr2map.utils.showToast
import io.reactivex.rxkotlin.addTo
import redux.asObservable
import retrofit2.HttpException
import timber.log.Timber

class UserPanelView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * All of these are filled by ButterKnife.bind in init; reading one before that throws.
     */
    @BindView(R.id.user_panel_logged_out_view) lateinit var loggedOutView: View
    @BindView(R.id.user_panel_logged_in_view) lateinit var loggedInView: View
    @BindView(R.id.user_panel_title) lateinit var titleView: TextView
    @BindView(R.id.user_panel_title_pro) lateinit var proTitleView: TextView
    @BindView(R.id.user_panel_button_account) lateinit var accountButton: TextView
    @BindView(R.id.user_panel_button_toggle_found_locations) lateinit var toggleFoundLocationsButton: TextView
    @BindView(R.id.user_panel_button_show_notes) lateinit var showNotesButton: TextView
    @BindView(R.id.user_panel_notes_enabled_switch) lateinit var notesEnabledSwitch: SwitchCompat
    @BindView(R.id.user_panel_button_visit_website) lateinit var visitWebsiteButton: TextView
    @BindView(R.id.user_panel_button_more_maps) lateinit var moreMapsButton: TextView
    @BindView(R.id.user_panel_button_add_note) lateinit var addNoteButton: View
    @BindView(R.id.user_panel_button_register) lateinit var registerButton: View
    @BindView(R.id.user_panel_button_login) lateinit var loginButton: View
    @BindView(R.id.user_panel_email_input) lateinit var emailInput: EditText
    @BindView(R.id.user_panel_password_input) lateinit var passwordInput: EditText
    @BindView(R.id.user_panel_recycler) lateinit var recyclerView: RecyclerView

    init {
        // Inflating must come before ButterKnife.bind, because binding looks these ids up among
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_user_panel, this, true)
        ButterKnife.bind(this)

        registerButton.setOnClickListener(RegisterClickListener)

        // applyProgress later casts recyclerView.adapter back to CategoryProgressAdapter, so
        // swapping in another adapter type would break that cast.
        val adapter = CategoryProgressAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        loginButton.setOnClickListener {
            it.hideKeyboard()
            // The dialog is indeterminate and is dismissed in both the success and the error
            // branch.
            val progressDialog = ProgressDialog.show(context, "", "Logging in...", true)
            BackendServices.instance.login(emailInput.text.toString(), passwordInput.text.toString())
                .applySchedulers()
                .subscribe({ user ->
                    progressDialog.dismiss()
                    MapLauncher.openMap(context as? MapActivity, user)
                }, { error ->
                    progressDialog.dismiss()
                    Timber.e(error)
                    if (error is HttpException) {
                        // A 401 or 403 shows the wrong-credentials message; any other HTTP code,
                        // e.g. 500, shows "Couldn't log in: 500".
                        if (error.code() != 401 && error.code() != 403)
                            context.showToast("Couldn't log in: ${error.code()}")
                        else
                            context.showToast("Incorrect login details")
                    } else
                        context.showToast("Couldn't log in :(")
                })
        }
        showNotesButton.setOnClickListener(ShowNotesClickListener)
        toggleFoundLocationsButton.setOnClickListener(ToggleFoundLocationsClickListener)
        toggleFoundLocationsButton.setOnLongClickListener(ToggleFoundLocationsLongClickListener(context))
        visitWebsiteButton.setOnClickListener(VisitWebsiteClickListener(context))
        moreMapsButton.setOnClickListener(MoreMapsClickListener(context))

        passwordInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // The GO key on the password field runs the same path as tapping the login button.
                // Returning false leaves the editor's default handling in place.
                loginButton.performClick()
            }
            false
        }

        titleView.setOnLongClickListener(TitleLongClickListener(context))

        // This fills the list at once. The first subscription below replays store.state through
        // startWith, so progress is applied a second time straight away.
        store.state.applyProgress()
        store.asObservable()
            .startWith(store.state)
            .distinctUntilChanged { state: AppState -> state.userState }
            .subscribe({
                applyLoginVisibility(it)
                it.applyProgress()
                // Comparing with true treats a null user the same as a non-pro user.
                if (it.userState.user?.isPro == true)
                    proTitleView.visibility = View.VISIBLE
                else
                    proTitleView.visibility = View.GONE
            }, { Timber.e(it) }).addTo((context as MapActivity).subscription)
        store.asObservable()
            .startWith(store.state)
            .subscribe({
                // There is no distinctUntilChanged here, so this runs on every store emission. It
                // reads store.state directly instead of the emitted value.
                showNotesButton.alpha = if (store.state.mapState.showNotes) 1f else 0.3f
                toggleFoundLocationsButton.alpha = if (store.state.mapState.showFoundLocations) 1f else 0.3f
            }, { Timber.e(it) }).addTo(context.subscription)
        store.asObservable()
            .startWith(store.state)
            .distinctUntilChanged { state: AppState -> StateSelectors.getNotesForCurrentUser(state) }
            .subscribe({
                // Because of the distinctUntilChanged above, the label is rebuilt only when the
                // current user's notes differ by equals.
                val notesCount = StateSelectors.getNotesForCurrentUser(it).size
                showNotesButton.text = context.getString(R.string.user_panel_button_show_notes, notesCount)
            }, { Timber.e(it) })
            .addTo(context.subscription)

        // Without startWith, this reacts only to later changes in the tracked ids; the initial
        // fill happens above.
        store.asObservable()
            .distinctUntilChanged { state: AppState -> StateSelectors.getAllTrackedIds(state) }
            .subscribe({
                it.applyProgress()
            }, { Timber.e(it) })
            .addTo(context.subscription)
    }

    /**
     * Each call replaces the add-note button's previous listener.
     */
    fun setAddNoteClickListener(listener: OnClickListener) {
        addNoteButton.setOnClickListener(listener)
    }

    private fun applyLoginVisibility(state: AppState) {
        // Visibility follows BackendServices' login status; the state parameter is not read.
        if (BackendServices.instance.isLoggedIn()) {
            loggedInView.visibility = View.VISIBLE
            loggedOutView.visibility = View.GONE
        } else {
            loggedInView.visibility = View.GONE
            loggedOutView.visibility = View.VISIBLE
        }
    }

    private fun AppState.applyProgress() {
        val foundIds: Set<Int> = StateSelectors.getAllTrackedIds(this)
        val enabledCategories = ArrayList<Category>()
        // Categories keep the order of trackedCategories. Ids that categoryById cannot resolve are
        // dropped.
        userState.trackedCategories.forEach { id -> MapStateSelectors.categoryById(this, id)?.let { enabledCategories.add(it) } }
        val foundByCategory = LinkedHashMap<Int?, Int>()
        val locations: SparseArray<Location> = mapState.locationEntities
        foundIds.forEach { id ->
            val location = locations.get(id) ?: return@forEach
            // Example: found ids 3, 7 and 9, where 3 and 7 lie in category 2 and 9 in category 5,
            // give {2=2, 5=1}.
            foundByCategory[location.categoryId] = (foundByCategory[location.categoryId] ?: 0) + 1
        }
        // totalCount comes from the live store state, not the receiver, and every item gets the
        // same value.
        val totalCount = store.state.mapState.totalCount
        val progressItems = enabledCategories.map {
            // A tracked category with no found locations gets 0. The list is then sorted by
            // ProgressOrder.
            CategoryProgressItem(totalCount, it, foundByCategory[it.id] ?: 0)
        }.sortedWith(compareBy(ProgressOrder))
        (recyclerView.adapter as CategoryProgressAdapter).submit(progressItems)
        // The label counts all found ids, including those skipped above for having no location.
        toggleFoundLocationsButton.text = context.getString(R.string.user_panel_button_toggle_found_locations, foundIds.size)
    }

    fun refreshCategoryAdapter() {
        // This rebinds the existing items without submitting new data.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
