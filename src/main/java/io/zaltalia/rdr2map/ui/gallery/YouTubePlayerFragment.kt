/*
 * Shows a YouTube player in a dialog. It loads the video id from its arguments once the player
 * reports ready, starting at second zero. The player view observes the fragment's lifecycle, so it
 * follows the fragment's lifecycle events.
 */
package io.zaltalia.rdr2map.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import butterknife.ButterKnife
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import io.zaltalia.farcry6map.R

/** Plays a location's video by its id. */
class YouTubePlayerFragment : BaseDialogFragment() {
    lateinit var youTubePlayerView: YouTubePlayerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_youtube_player, container, false)
        setUnbinder(ButterKnife.bind(this, view))
        // Registering the view as an observer ties the player to this fragment's lifecycle.
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The id is set by newInstance. A fragment created any other way throws here.
                youTubePlayer.loadVideo(requireArguments().getString(ARG_VIDEO_ID)!!, 0f)
            }
        })
        return view
    }

    companion object {
        const val TAG = "youtube_player"
        private const val ARG_VIDEO_ID = "ARG_VIDEO_ID"

        /**
         * InfoPanel passes a media item's url as this id.
         */
        fun newInstance(videoId: String) = YouTubePlayerFragment().apply {
            arguments = Bundle().apply { putString(ARG_VIDEO_ID, videoId) }
        }
    }
}
