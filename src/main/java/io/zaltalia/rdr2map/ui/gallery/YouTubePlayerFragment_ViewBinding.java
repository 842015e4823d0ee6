/*
 * Binds the fragment's player view by id from a given root view into the fragment and later
 * releases it; the constructor must run before unbind, and unbind may run only once.
 */
package io.zaltalia.rdr2map.ui.gallery;

import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.zaltalia.farcry6map.R;

public final class YouTubePlayerFragment_ViewBinding implements Unbinder {
  private YouTubePlayerFragment target;

  @UiThread
  public YouTubePlayerFragment_ViewBinding(YouTubePlayerFragment target, View source) {
    this.target = target;

    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    YouTubePlayerFragment target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.youTubePlayerView = null;
  }
}
