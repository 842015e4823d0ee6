/*
 * Fills the sliding detail panel for either a location or a note: each show method sets one and
 * clears the other. A location gets its category icon from assets, its first image via Glide, its
 * first video, a share link and a found chip. A note keeps only its texts and an edit chip. The
 * found chip changes state through the store, and refresh keeps it matched to the logged-in user.
 */
package io.zaltalia.rdr2map.ui.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.signature.SignatureCache
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.data.store.EntityLookup
import io.zaltalia.rdr2map.data.store.MapStateSelectors
import io.zaltalia.rdr2map.data.store.StateSelectors
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.domain.FreeTierLimits
import io.zaltalia.rdr2map.model.Location
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.ui.MapActivity
import io.zaltalia.rdr2map.ui.fragment.EditNoteFragment
import io.zaltalia.rdr2map.ui.gallery.YouTubePlayerFragment

/** The sliding panel's details of the selected location or note. */
class InfoPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var categoryView: TextView
    lateinit var descriptionView: TextView
    lateinit var imageView: ImageView
    lateinit var videoPlayButton: ImageView
    lateinit var foundView: Chip
    lateinit var editButton: Chip
    lateinit var shareButton: View

    /**
     * Set by showLocation and cleared by showNote. The click handlers return early while it is
     * null.
     */
    var location: Location? = null
        private set
    /**
     * Non-null only while a note is shown, which is also the only time the edit chip is visible.
     */
    private var note: Note? = null

    init {
        orientation = VERTICAL
        // Inflates the layout into this panel, so the bound views are its children.
        LayoutInflater.from(context).inflate(R.layout.view_info_panel, this, true)
        ButterKnife.bind(this)
        foundView.setOnClickListener { toggleFound() }
        editButton.setOnClickListener {
            // Casts context to MapActivity, so the panel only works inside that activity.
            EditNoteFragment.newInstance(note!!).show((context as MapActivity).supportFragmentManager, EditNoteFragment.TAG)
        }
        shareButton.setOnClickListener { share() }
    }

    fun showLocation(location: Location) {
        this.location = location
        note = null
        titleView.text = location.title
        descriptionView.text = location.description
        val category = MapStateSelectors.categoryById(store.state, location.categoryId)
        categoryView.text = category?.title
        val icon = category?.categoryIcons?.firstOrNull()
        // An unknown category, or one without icons, clears the icon.
        iconView.setImageBitmap(icon?.let { BitmapFactory.decodeStream(context.assets.open(it)) })
        val image = location.media.firstOrNull { !it.isVideo }
        imageView.visibility = if (image == null) GONE else VISIBLE
        image?.let {
            // The signature becomes part of Glide's cache key, so cached images stop matching when
            // it changes.
            Glide.with(context.applicationContext).load(it.url).signature(SignatureCache.getVersionSignature(context)).into(imageView)
        }
        imageView.setOnClickListener { showGallery() }
        val video = location.media.firstOrNull { it.isVideo }
        videoPlayButton.visibility = if (video == null) GONE else VISIBLE
        // The listener is set even without a video, but the button is gone then. video!! is
        // therefore only reached when a video exists.
        videoPlayButton.setOnClickListener {
            YouTubePlayerFragment.newInstance(video!!.url)
                .show((context as MapActivity).supportFragmentManager, YouTubePlayerFragment.TAG)
        }
        // Whether the found chip shows is decided by refresh, from the login state.
        editButton.visibility = GONE
        shareButton.visibility = VISIBLE
        refresh()
    }

    fun showNote(note: Note) {
        this.note = note
        location = null
        titleView.text = note.title
        descriptionView.text = note.description
        categoryView.setText(R.string.info_note)
        // Every location-only control is hidden. Since location is now null, refresh leaves the
        // found chip hidden.
        listOf(iconView, imageView, videoPlayButton, foundView, shareButton).forEach { it.visibility = GONE }
        editButton.visibility = VISIBLE
    }

    /** Found marks are for logged-in users. */
    fun refresh() {
        // Does nothing while a note is shown.
        val location = location ?: return
        val loggedIn = store.state.userState.user != null
        foundView.visibility = if (loggedIn) VISIBLE else GONE
        // The checked state is only written while the chip is visible.
        if (loggedIn) foundView.isChecked = StateSelectors.isTracked(store.state, location.id)
    }

    private fun toggleFound() {
        val location = location ?: return
        val found = !StateSelectors.isTracked(store.state, location.id)
        // Only marking found is limited; unmarking always goes through. Over the limit, the chip
        // is unchecked again because the tap has already checked it, and the upgrade dialog opens.
        if (found && !FreeTierLimits.isUnderMapLimit(location.mapId)) {
            foundView.isChecked = false
            (context as MapActivity).showUpgradeDialog()
            return
        }
        store.dispatch(StoreActions.ToggleLocationAction(location.id, found))
        // refresh re-reads the tracked state from the store, so the chip shows the result of the
        // dispatch.
        refresh()
    }

    private fun showGallery() {
        // Only images are passed to the gallery, which opens in a plain Dialog.
        val media = location?.media?.filterNot { it.isVideo } ?: return
        Dialog(context).apply { setContentView(MediaGalleryView(context).apply { setMedia(media) }) }.show()
    }

    private fun share() {
        val location = location ?: return
        // The link is the url of the entry found for the location's map, plus the location id. An
        // entry url ending in /map and id 42 give /map?locationIds=42.
        val link = EntityLookup.findEntityById(store.state, location.mapId).url + "?locationIds=" + location.id
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${location.title}: $link")
        context.startActivity(Intent.createChooser(send, context.getString(R.string.info_share)))
    }
}
