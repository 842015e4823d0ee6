/*
 * Pages through a list of media items, building one MediaGalleryItemView per page on demand and
 * keeping a dot indicator tied to the pager.
 */
package io.zaltalia.rdr2map.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.model.MediaItem

/** A location's images in a pager, with a dot for each. */
class MediaGalleryView(context: Context) : FrameLayout(context) {
    lateinit var viewPager: ViewPager
    lateinit var viewPagerIndicator: SpringDotsIndicator

    init {
        LayoutInflater.from(context).inflate(R.layout.view_media_gallery, this, true)
        ButterKnife.bind(this)
    }

    fun setMedia(media: List<MediaItem>) {
        // Each call installs a fresh adapter over the given list, replacing whatever pages were
        // shown before.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = media.size

            // instantiateItem returns the page view itself as the key object, so identity is the
            // whole match.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int) =
                MediaGalleryItemView(context).also {
                    it.setItem(media[position])
                    container.addView(it)
                }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        // Hooked up after the adapter is set, so the indicator reads the new page count.
        viewPagerIndicator.setViewPager(viewPager)
    }
}
