/*
 * One gallery page: it inflates its layout into itself and loads a single media item's image by
 * URL with Glide.
 */
package io.zaltalia.rdr2map.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.signature.SignatureCache
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.model.MediaItem

class MediaGalleryItemView(context: Context) : FrameLayout(context) {
    lateinit var imageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_media_gallery_item, this, true)
        ButterKnife.bind(this)
    }

    fun setItem(item: MediaItem) {
        // Loading through the application context ties the request to the app rather than to a
        // screen; a changed signature alters Glide's cache key and forces a fresh fetch.
        Glide.with(context.applicationContext).load(item.url).signature(SignatureCache.getVersionSignature(context)).into(imageView)
    }
}
